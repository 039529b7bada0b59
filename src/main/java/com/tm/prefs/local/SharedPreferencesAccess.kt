package com.tm.prefs.local

import android.content.SharedPreferences

/** The SDK's preferences, as [SharedPrefsProvider] selected them. */
internal fun getSharedPreferences(): SharedPreferences = SharedPrefsProvider.sharedPreferences
