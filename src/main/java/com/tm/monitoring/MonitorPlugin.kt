package com.tm.monitoring

/**
 * A part of the monitor that contributes a block to each transmission: the block's name, its
 * format version and the factory that writes its content.
 */
interface MonitorPlugin {

    /** Writes the plugin's block content; null when it has nothing to send. */
    fun interface PluginFactory {
        fun build(): StringBuilder?
    }

    fun getName(): String

    fun getVersion(): String

    /** Null when the plugin sends no block of its own. */
    fun getFactory(): PluginFactory?
}
