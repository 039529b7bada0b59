package com.tm.observer

import com.tm.cell.RoCellLocation

/** Receives the cell location of one subscription whenever the platform reports a change. */
interface SignalListener2 {
    fun onCellLocationUpdated(roCellLocation: RoCellLocation, subscriptionId: Int)
}
