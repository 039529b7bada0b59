package com.tm.speedtest.utils

/**
 * Counts values under a label: [count] is the number of values added, [total] their sum. Labels
 * added later are joined to the first with ", ".
 */
class Tally {
    var label: String = ""
        private set
    var count: Int = 0
    var total: Int = 0
        private set

    fun addLabel(label: String?) {
        if (label.isNullOrEmpty()) return
        this.label = if (this.label.isEmpty()) label else "${this.label}, $label"
    }

    fun addValue(value: Int) {
        count++
        total += value
    }
}
