package com.lanberio.runtime

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.view.Display
import android.view.WindowManager
import com.tm.runtime.interfaces.DisplayProvider

/** The default display and the alarm manager, both taken from the context as passed. */
@SuppressLint("SystemServiceDetected")
class DisplaySource(private val context: Context) : DisplayProvider {
    private val windowManager: WindowManager? by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }
    private val alarmManager: AlarmManager? by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
    }

    override fun getDefaultDisplay(): Display? = windowManager?.defaultDisplay

    /** A one-shot alarm on the elapsed-realtime clock that wakes the device. */
    override fun setAlarm(pendingIntent: PendingIntent, triggerAtElapsedMs: Long) {
        alarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtElapsedMs, pendingIntent)
    }

    override fun cancelAlarm(pendingIntent: PendingIntent) {
        alarmManager?.cancel(pendingIntent)
    }
}
