package com.tm.permission

/** A consent the user gave: its [level], the [reason] given with it and when it was given. */
class Consent(val level: Level, val reason: String, val timestamp: Long) {

    enum class Level {
        /** No personal consent: monitoring stays anonymous. */
        NONE,

        /** The user allowed personalised monitoring. */
        USER_ONLY
    }
}
