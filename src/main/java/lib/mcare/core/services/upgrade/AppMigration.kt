package lib.mcare.core.services.upgrade

import lib.mcare.core.data.persistence.Persistence

/**
 * Moves stored data written by an earlier version of the app to the current one. Runs at every
 * start; it does its work only when the stored data version is older than [DATA_VERSION], then
 * records the current version.
 */
class AppMigration(private val persistence: Persistence, private val widgetRefresher: WidgetRefresher) {

    fun run() {
        if (persistence.getDataVersion() >= DATA_VERSION) return
        // Widgets placed before the update still show what the old version drew.
        widgetRefresher.refresh()
        persistence.setDataVersion(DATA_VERSION)
    }

    companion object {
        const val DATA_VERSION = 1
    }
}
