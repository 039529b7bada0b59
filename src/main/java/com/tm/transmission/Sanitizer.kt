package com.tm.transmission

import android.app.usage.UsageStatsManager
import com.lanberio.runtime.RuntimeContext
import com.lanberio.runtime.UsageStatsProvider
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.util.DnsServers

/**
 * Keeps free text from breaking the message wire format (`key{value}`), and appends the
 * report sections that are sent only now and then.
 */
object Sanitizer {

    /** The text without the format's brace characters; null gives "". */
    @JvmStatic
    fun sanitize(text: String?): String = text?.replace("{", "")?.replace("}", "") ?: ""

    /**
     * Appends the foreground time of each app used since [sinceTs] as `appsu{p{name#ms}...}`.
     * Nothing is appended when no app was used.
     */
    @JvmStatic
    fun appendTimed(sb: StringBuilder, sinceTs: Long) {
        val stats = UsageStatsProvider(RuntimeContext.getContext())
            .queryUsageStats(UsageStatsManager.INTERVAL_BEST, sinceTs, TimeSource.now())
            .filter { it.totalTimeInForeground > 0 }
        if (stats.isEmpty()) return
        val message = MessageBuilder()
        stats.forEach { message.put("p", sanitize(it.packageName) + "#" + it.totalTimeInForeground) }
        sb.append(MessageBuilder().put("appsu", message))
    }

    /** Appends the daily section: the DNS servers of the connected network. */
    @JvmStatic
    fun appendDaily(sb: StringBuilder) {
        DnsServers.appendDnsServers(sb)
    }
}
