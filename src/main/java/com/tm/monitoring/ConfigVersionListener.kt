package com.tm.monitoring

/** Told when the installed SDK version differs from the one stored before. */
interface ConfigVersionListener {
    fun onVersionChanged(oldVersion: Int, newVersion: Int)
}
