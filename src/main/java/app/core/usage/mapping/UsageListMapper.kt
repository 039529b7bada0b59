package app.core.usage.mapping

import app.usage.detail.ProgressItem

/** Turns a section's progress rows into the list it shows, in order; later rows are appended to it. */
object UsageListMapper {
    fun map(items: List<ProgressItem>): MutableList<ProgressItem> = items.toMutableList()
}
