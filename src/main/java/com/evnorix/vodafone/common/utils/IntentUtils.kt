package com.evnorix.vodafone.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentUtils {

    /** Starts [cls] as the only screen of a new task: every screen below it is closed. */
    fun startFirstActivity(context: Context, cls: Class<out Activity>) {
        val intent = Intent(context, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Carries the data (deep link) and the extras of [source] over to [target]. */
    fun copyData(target: Intent, source: Intent) {
        source.data?.let { target.data = it }
        source.extras?.let { target.putExtras(it) }
    }
}
