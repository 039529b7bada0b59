/*
 * Builds service-state records on API 30 and later, taking the cell identity directly from the
 * service state's network registration list. It passes each record straight to recordIfNew with no
 * delay. The base constructor runs first, registering metadata and the flush schedule, before this
 * class adds itself as a QoS listener.
 */
package com.tm.qos.service

import android.annotation.TargetApi
import android.os.Build
import com.tm.apis.TimeSource
import com.tm.cell.rocellidentity.RoCellIdentity
import com.tm.monitoring.Monitor
import com.tm.qos.QosInfo

/**
 * Special implementation to listen and record [QosInfo]
 * changes on API30.
 */
@TargetApi(Build.VERSION_CODES.R)
internal class Api30ServiceStateTrace : ServiceStateTrace() {

    init {
        Monitor.getInstance().observer.addQosListener(this)
    }

    override fun createRecord(serviceState: QosInfo, subscriptionId: Int): Record {
        var cellIdentity = RoCellIdentity.defaultIdentity()
        // Every registered entry overwrites the last one, so the last registered entry in the list
        // wins; with none, the default identity stays.
        serviceState.serviceState.networkRegistrationInfoList.forEach { networkRegistrationInfo ->
            if (networkRegistrationInfo.isRegistered) {
                cellIdentity = RoCellIdentity.buildFromCellIdentity(networkRegistrationInfo.cellIdentity)
            }
        }

        return Record(
                ts = TimeSource.now(),
                subscriptionId = subscriptionId,
                serviceState = serviceState,
                cellIdentity = cellIdentity
        )
    }

    override fun dispatchRecord(record: Record) {
        recordIfNew(record)
    }
}
