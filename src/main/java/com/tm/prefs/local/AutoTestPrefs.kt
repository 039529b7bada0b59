/*
 * Auto-test configuration text and opt-in flag, stored in shared preferences with empty and false
 * defaults.
 */
package com.tm.prefs.local

object AutoTestPrefs {
    private val autoTestConfigPref = PreferenceDelegate("KEY_AUTOTEST_CFG", "")
    var autoTestConfig: String by autoTestConfigPref

    private val autoTestOptInPref = PreferenceDelegate("KEY_AUTOTEST_OPT_IN", false)
    var autoTestOptIn: Boolean by autoTestOptInPref
}
