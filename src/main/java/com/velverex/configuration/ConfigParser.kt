package com.velverex.configuration

import com.tm.monitoring.Monitor
import com.tm.util.ByteUtils
import com.tm.util.Logger
import org.json.JSONObject

/**
 * Applies the entries of a decoded config [JSONObject] to an [AppConfig] instance.
 *
 * The `core.permissions` and `core.st.config` objects are handed to their own parsers,
 * keys registered in [AppConfig.typeMap] are stored with their declared type, and any
 * other key not starting with "header." is logged as unknown.
 *
 * | Symbol | Signature | Description |
 * |--------|-----------|-------------|
 * | [parse] | `(json: JSONObject, tmConfiguration: AppConfig = AppConfig()): AppConfig` | Applies each key of json to tmConfiguration and returns it. |
 */
class ConfigParser {
    companion object Companion

    fun parse(json: JSONObject, tmConfiguration: AppConfig = AppConfig()): AppConfig {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    when {
                        key == "core.permissions" -> tmConfiguration.getFeatureFlags().applyJson(json.getJSONObject(key))
                        key == "core.st.config" -> tmConfiguration.getStConfig().parse(json.getJSONObject(key))
                        AppConfig.typeMap.containsKey(key) -> applyTypedValue(key, tmConfiguration, json)
                        !key.startsWith("header.") -> Logger.Sink.log(Logger.Sink.Level.DEBUG, "Found unknown key: $key.")
                    }
                } catch (e: Exception) {
                    Monitor.logException(e)
                }
            }
        return tmConfiguration
        }

    /**
     * Reads the value for [key] from [json] as the type registered in [AppConfig.typeMap]
     * and writes it into [tmConfiguration]. Unknown types are logged.
     *
     * @param key The config key to read and apply.
     */
    private fun applyTypedValue(key: String, tmConfiguration: AppConfig, json: JSONObject) {
            val type = AppConfig.typeMap[key]
            when (type) {
                AppConfig.ValueType.STRING -> tmConfiguration.put(key, json.getString(key))
                AppConfig.ValueType.BOOLEAN -> tmConfiguration.put(key, json.getInt(key) != 0)
                AppConfig.ValueType.INT -> tmConfiguration.put(key, json.getInt(key))
                AppConfig.ValueType.LONG -> tmConfiguration.put(key, json.getLong(key))
                AppConfig.ValueType.DOUBLE -> tmConfiguration.put(key, json.getDouble(key))
                AppConfig.ValueType.STRING_ARRAY -> {
                    val arr = ByteUtils.optStringArray(json, key, null)
                    arr?.let { tmConfiguration.put(key, it) }
                }
                else -> Logger.Sink.log(Logger.Sink.Level.DEBUG, "Found unknown data type in config: $type.")
            }
        }

}
