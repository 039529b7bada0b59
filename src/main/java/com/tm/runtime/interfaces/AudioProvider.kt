package com.tm.runtime.interfaces

/** Access to the audio manager. */
interface AudioProvider {
    val mode: Int
    fun setStreamVolume(stream: Int, volume: Int, flags: Int)
}
