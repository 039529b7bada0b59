package com.tm.transmission

/** Told when a transmission starts and how it ends. */
interface TransmissionListener {
    fun onStart(result: TransmissionResult)
    fun onSuccess(result: TransmissionResult)
    fun onFailure(result: TransmissionResult)
}
