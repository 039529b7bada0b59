/*
 * Keeps the user's opt-in choice in LocalPrefs and reports opt-in and opt-out events as
 * pipe-joined OptInOut messages. The stored Boolean maps to OptState, with null meaning UNKNOWN.
 * The stored opt timestamp stays at -1 while no opt-in has been reported, so recordOptInTimestamp
 * sends once and sendOptOut re-arms it.
 */
package com.tm.util

import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.ConfigVersionListener
import com.tm.monitoring.Monitor
import com.tm.prefs.local.LocalPrefs
import com.tm.transmission.TransmissionListener
import com.tm.util.time.TimeFormat

class OptInManager : ConfigVersionListener{
	fun initOptInState() {
        // Only a never-set state is defaulted, and only when configuration enables opt-in, so an
        // explicit opt-out is left alone here.
        if (
            getState() == OptState.UNKNOWN &&
            Monitor.getConfiguration().isOptInEnabled()
        ) {
            setOptIn()
        }
	}
	
	fun recordOptInTimestamp() {
        if (LocalPrefs.optTimestamp() < 0) {
            val ts = TimeSource.now()
            Monitor.getInstance()
                .sendMessage(buildStateMessage(OptState.OPT_IN, ts, 0))
            LocalPrefs.setOptTimestamp(ts)
        }
	}
	
	fun setOptIn() {
        if (!isOptedIn()) {
            LocalPrefs.setOptInState(OptState.OPT_IN.value)
        }
    }
	
	fun setOptOut() {
		// From UNKNOWN nothing is written, so the state stays unknown rather than becoming opted
		// out.
		if (isOptedIn()) {
            LocalPrefs.setOptInState(OptState.OPT_OUT.value)
		}
	}

	fun optOut() {
		sendOptOut()
	}

	fun sendOptOut(listener: TransmissionListener? = null) {
        Monitor.getInstance().sendMessageTo(
            buildStateMessage(OptState.OPT_OUT, 0, TimeSource.now()),
            listener
        )
        // The stored opt state is not changed here; only the timestamp is reset, so the next
        // recordOptInTimestamp sends again.
        LocalPrefs.setOptTimestamp(-1)
	}

    override fun onVersionChanged(oldVersion: Int, newVersion: Int) {
        if (oldVersion < 724) {
            // Setting a non-negative timestamp makes recordOptInTimestamp skip its message
            // afterwards.
            LocalPrefs.setOptTimestamp(TimeSource.now())
        }
    }

    enum class OptState(val value: Int) {
        OPT_IN(1),
        OPT_OUT(0),
        UNKNOWN(-1)
    }

    companion object {
        @JvmStatic
        fun isOptedIn(): Boolean = LocalPrefs.optIn() == true

        private fun getState(): OptState {
            return when (LocalPrefs.optIn()) {
                true -> OptState.OPT_IN
                false -> OptState.OPT_OUT
                null -> OptState.UNKNOWN
            }
        }

        private fun buildStateMessage(
            state: OptState,
            timestampIn: Long,
            timestampOut: Long
        ): MessageBuilder {
            return MessageBuilder().addJoined(
                "OptInOut", "|",
                listOf(
                    state.value,
                    TimeFormat.format(timestampIn),
                    TimeFormat.format(timestampOut)
                )
            )
        }
    }
}
