/*
 * Callback given a non-null QosInfo together with an integer data state.
 */
package com.tm.observer;

import androidx.annotation.NonNull;

import com.tm.qos.QosInfo;

public interface QosListener {
    void onQosChanged(@NonNull QosInfo qosInfo, int dataState);
}
