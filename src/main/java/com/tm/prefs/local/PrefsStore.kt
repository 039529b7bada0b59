/*
 * Persists the transmission counters and the app-profile statistics in shared preferences under
 * short fixed keys, and restores them on load. Loading the profile also rolls it forward. It
 * resets the profile when the clock is behind the stored daily record time, stamps the current
 * time and writes part of the profile back before returning it.
 */
package com.tm.prefs.local

import com.tm.apis.TimeSource
import com.tm.monitoring.AppProfile

object PrefsStore {

    private val lastDailyMessageDelegate = PreferenceDelegate("KEY_LAST_DAILY_MSG_PACKED", 0L)
    @JvmStatic
    var lastDailyMessagePackedTs:Long by lastDailyMessageDelegate

    /**
     * A missing key reads as 0, so a fresh install yields four zero counts.
     */
    @JvmStatic
    fun loadTxCounter(): TxCounter {
        val prefs = getSharedPreferences()
        return TxCounter(
                prefs.getInt("tx.number", 0),
                prefs.getInt("tx.success", 0),
                prefs.getInt("tx.failed", 0),
                prefs.getInt("tx.dropped", 0)
        )
    }

    @JvmStatic
    fun saveStats(txCounter: TxCounter?, appProfile: AppProfile?) {
        if (txCounter == null && appProfile == null) {
            return
        }

        // One editor collects every write, so all keys go out together in the single apply below.
        val editor = PrefsEditor()

        if (txCounter != null) {
            editor.putInt("tx.number", txCounter.number())
            editor.putInt("tx.success", txCounter.success())
            editor.putInt("tx.failed", txCounter.failed())
            editor.putInt("tx.dropped", txCounter.dropped())
        }

        if (appProfile != null) {
            // These key strings must match the ones read in loadAppProfile, or the saved values
            // come back as 0.
            editor.putLong("prf.lt", appProfile.lastAppProfileTransmissionTs)
            editor.putLong("prf.ldrt", appProfile.lastDailyRecordTime)
            editor.putInt("prf.ut", appProfile.uptimeInSeconds)
            editor.putInt("prf.rsa", appProfile.recordsSentAmount)
            editor.putInt("prf.rsd", appProfile.recordsSentDuration)
            editor.putInt("prf.mp", appProfile.monitoredPackets)
            editor.putLong("tx.l.aggmp", appProfile.aggregatedMonitoredPackets)
        }
        editor.apply()
    }

    @JvmStatic
    fun loadAppProfile(): AppProfile {
        val appProfile = AppProfile()

        val prefs = getSharedPreferences()
        appProfile.lastAppProfileTransmissionTs = prefs.getLong("prf.lt", 0)
        appProfile.uptimeInSeconds = prefs.getInt("prf.ut", 0)
        appProfile.recordsSentAmount = prefs.getInt("prf.rsa", 0)
        appProfile.recordsSentDuration = prefs.getInt("prf.rsd", 0)
        appProfile.monitoredPackets = prefs.getInt("prf.mp", 0)
        appProfile.lastDailyRecordTime = prefs.getLong("prf.ldrt", 0)
        appProfile.aggregatedMonitoredPackets = prefs.getLong("tx.l.aggmp", 0)

        val now = TimeSource.timestampSeconds()
        // Example: with a stored record time of 1000 and now at 900, the clock moved back, so the
        // profile is reset; with now at 1100, the stored values are kept.
        if (now < appProfile.lastDailyRecordTime) {
            appProfile.reset()
        }
        appProfile.lastDailyRecordTime = now
        appProfile.updateUptime()

        // Only the two sent counters and the new record time are written back here; the other
        // fields wait for saveStats.
        val editor = PrefsEditor()
        editor.putInt("prf.rsa", appProfile.recordsSentAmount)
        editor.putInt("prf.rsd", appProfile.recordsSentDuration)
        editor.putLong("prf.ldrt", appProfile.lastDailyRecordTime)
        editor.apply()

        return appProfile
    }
}
