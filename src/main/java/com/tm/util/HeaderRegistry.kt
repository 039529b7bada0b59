package com.tm.util

import com.tm.monitoring.MonitorPlugin
import java.util.concurrent.CopyOnWriteArrayList

/** The monitor plugins whose blocks go into the metadata part of each report, by name. */
class HeaderRegistry {

    private val headers = CopyOnWriteArrayList<MonitorPlugin>()

    /** Adds [plugin]; a plugin of the same name is replaced. */
    fun addHeader(plugin: MonitorPlugin) {
        headers.removeAll { it.getName() == plugin.getName() }
        headers.add(plugin)
    }

    fun getHeaders(): List<MonitorPlugin> = headers

    /** The format version of the plugin named [name], or null when there is none. */
    fun getDefaultHeader(name: String): String? = find(name)?.getVersion()

    /** The block factory of the plugin named [name], or null. */
    fun getPluginFactory(name: String): MonitorPlugin.PluginFactory? = find(name)?.getFactory()

    private fun find(name: String): MonitorPlugin? = headers.firstOrNull { it.getName() == name }
}
