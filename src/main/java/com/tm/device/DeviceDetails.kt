package com.tm.device

/**
 * Details of the device the monitor keeps for its lifetime (Monitor.getDeviceDetails()); no part
 * of the SDK reads any yet.
 */
class DeviceDetails
