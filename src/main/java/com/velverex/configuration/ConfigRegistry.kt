package com.velverex.configuration

/**
 * The configuration keys registered per app package. The entries are part of the SDK's hidden
 * configuration, which this build does not carry: the registry is empty.
 */
object ConfigRegistry {

    /** The production and pre-production configuration keys of one registered package. */
    class ConfigEntry(val prodConfig: String, val preProdConfig: String) {
        companion object {
            /** Entries keyed by encoded package name. */
            @JvmStatic
            fun getConfigs(): Map<String, ConfigEntry> = emptyMap()
        }
    }
}
