/*
 * Counts app uptime, app and device restarts and memory-pressure events between profile
 * transmissions. Uptime builds up from elapsed realtime against a moving update mark. appendTo
 * writes the counts plus the not-yet-added uptime, then clears them and stamps the transmission
 * time, so each report covers only the period since the previous one.
 */
package com.tm.monitoring

import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.prefs.local.LocalPrefs
import com.tm.prefs.local.PrefsStore

class AppProfile(
  var lastAppProfileTransmissionTs: Long = 0L,
  var uptimeInSeconds: Int = 0,
  var appRestartCount: Int = 0,
  internal var lastAppProfileUpdateRealTime: Long = 0L,
  var deviceRestartCount: Int = 0,
  internal var memoryPressureEventCount: Int = 0,
  var lastMessagePackedTs: Long = 0L
) {
  // Kept in the SDK's preferences by PrefsStore together with the uptime and transmission time.
  var lastDailyRecordTime: Long = 0L
  var recordsSentAmount: Int = 0
  var recordsSentDuration: Int = 0
  var monitoredPackets: Int = 0
  var aggregatedMonitoredPackets: Long = 0L

  /** Starts the profile over, as after a clock that went back before the last daily record. */
  fun reset() {
    reset(TimeSource.now(), TimeSource.elapsedRealtime())
    // Unlike the private reset, this one also zeroes the record and packet counters.
    recordsSentAmount = 0
    recordsSentDuration = 0
    monitoredPackets = 0
    aggregatedMonitoredPackets = 0L
  }

  fun updateUptime() {
    val nowRealtime = TimeSource.elapsedRealtime()
    // Example: mark at 10_000 ms and now at 12_500 ms adds 2 seconds; the 500 ms remainder is
    // dropped because the mark moves to now.
    uptimeInSeconds += secondsSinceLastUpdate(nowRealtime).toInt()
    lastAppProfileUpdateRealTime = nowRealtime
  }

  /**
   * Yields 0 while no mark is set or when the current realtime is not past the mark.
   */
  private fun secondsSinceLastUpdate(nowRealtime: Long): Long =
    if (lastAppProfileUpdateRealTime > 0 && nowRealtime > lastAppProfileUpdateRealTime) (nowRealtime - lastAppProfileUpdateRealTime) / 1000 else 0L

  fun incrementDeviceRestarts() {
    deviceRestartCount++
  }

  fun incrementMemoryPressure() {
    memoryPressureEventCount++
  }

  fun incrementAppRestarts() {
    appRestartCount++
  }

  fun appendTo(stringBuilder: StringBuilder, dtNow: Long, rtNow: Long) {
    val builder = MessageBuilder()
    if (lastAppProfileTransmissionTs > 0) {
      builder.put("ptt", ((dtNow- lastAppProfileTransmissionTs) / 1000))
    }
    builder.put("paut", uptimeInSeconds + secondsSinceLastUpdate(rtNow))
    builder.put("pars", appRestartCount)
    builder.put("pdrs", deviceRestartCount)
    builder.put("pmp", memoryPressureEventCount)
    builder.putLong("plm", lastMessagePackedTs)
    builder.put("preb", LocalPrefs.getPrebootCount())
    builder.putLong("pldm", PrefsStore.lastDailyMessagePackedTs)
    stringBuilder.append(builder.toString())
    // Counters are cleared only after they are serialized, including the preboot count kept in
    // LocalPrefs.
    reset(dtNow, rtNow)
  }

  private fun reset(dtNow: Long, rtNow: Long) {
    lastAppProfileTransmissionTs = dtNow
    lastAppProfileUpdateRealTime = rtNow
    uptimeInSeconds = 0
    appRestartCount = 0
    deviceRestartCount = 0
    memoryPressureEventCount = 0
    LocalPrefs.setPrebootCount(0)
  }
}
