/*
 * Builds an AppConfig from an encoded payload taken either from the remote config source's key for
 * an environment or from a local file. Each payload is decoded with decodeLegacy, checked for OS
 * and SDK version, and parsed. The result is then overlaid with the stored core config if that
 * config carries a higher id. cachedConfigId keeps the id of the last config produced, and
 * ConfigUpdater compares against it before fetching.
 */
package com.velverex.configuration

import android.content.Context
import androidx.annotation.VisibleForTesting
import ixnebex.IxneBexException
import ixnebex.IxneBexContext.Environment
import com.tm.monitoring.Monitor
import com.tm.util.FileUtil
import org.json.JSONObject

object ConfigLoader{

    const val REMOTE_CONFIG_FILE = "ro_core_rem.cfg"

    @JvmStatic
    var cachedConfigId : Long = 0
        private set

    @JvmStatic
    private val remoteConfig = RemoteConfigSource()

    @JvmStatic
    @Throws(Exception::class)
    fun loadForEnvironment(context: Context, environment: Environment) : AppConfig?{

        var encoded : String? = remoteConfig.getConfigKey(context, environment)

        // A missing or empty key means no config, not an error.
        if (encoded == null || encoded.isEmpty()) {
            return null
        }

        return parseAndApply(
            context,
            PayloadDecoder.decodeLegacy(encoded.toByteArray())
        )
    }

    @JvmStatic
    @Throws(Exception::class)
    fun loadFromFile(context: Context, fileName: String) : AppConfig?{

        // A missing file reads as an empty array and so returns null.
        val fileAsString : String = String(FileUtil.readBytes(context, fileName) ?: ByteArray(0))

        if (fileAsString.isEmpty()) {
            return null
        }

        return parseAndApply(
            context,
            PayloadDecoder.decodeLegacy(fileAsString.toByteArray())
        )
    }

    private fun readHeaderVersion(json: JSONObject): Int {
        // The dotted key is read as one flat key; optInt gives 0 when it is absent, which then
        // fails the OS check.
        return json.optInt("header.version")
    }

    private fun parseAndApply(context: Context, json: JSONObject): AppConfig {
        val loaded = parseConfig(json)
        // Set before merging, so it holds the base id even when no newer core config exists.
        cachedConfigId = loaded.configId
        val merged : AppConfig = mergeRemoteConfig(context, loaded)
        return merged
    }

    fun mergeRemoteConfig(context: Context, initialConfig: AppConfig): AppConfig {
        var merged: AppConfig = initialConfig

        val json = remoteConfig.loadCoreConfig(context)
        // The core config replaces values only when its core.config.id is strictly higher than the
        // initial config's id.
        if (json != null && ConfigUpdater.remoteConfigChecker.isNewerThan(json, initialConfig)) {
            merged = ConfigParser().parse(json, initialConfig)
            cachedConfigId = merged.configId
        }

        return merged
    }

    @VisibleForTesting
    @JvmStatic
    @Throws(IxneBexException::class)
    fun parseConfig(jsonObject: JSONObject): AppConfig {

        // A payload that failed to decode arrives as an empty JSONObject, so version is 0 and the
        // invalid OS exception is thrown.
        val version = readHeaderVersion(jsonObject)

        if(!isOsSupported(jsonObject, version)){
            throw IxneBexException("Invalid OS for config.")
        }

        val configuration = ConfigParser().parse(jsonObject)

        if(isVersionCompatible(version, configuration)){
            return configuration
        } else {
            throw IxneBexException("Invalid config file version for IxneBex SDK")
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun isVersionCompatible(headerVersion: Int, cfg: AppConfig): Boolean {

        // Headers below 3 are always rejected. From 3 on, the SDK version must start with a
        // non-empty trimmed matcher; for example, "4." accepts "4.2.1" but not "14.0".
        if (headerVersion >= 3) {
            try {
                val configSDKMatcher = cfg.configSDKMatcher.trim()
                val sdkVersion = cfg.sdkVersion.trim()
                return configSDKMatcher.isNotEmpty() && sdkVersion.startsWith(configSDKMatcher)
            } catch (ex: Exception) {
                // The exception is logged and the check then returns false.
                Monitor.logException(ex)
            }

        }

        return false

    }

    @VisibleForTesting
    @JvmStatic
    fun isOsSupported(cfgLocal: JSONObject, headerVersion: Int): Boolean{

        // Headers below 2 are rejected; otherwise header.os must equal "android", ignoring case
        // and surrounding spaces.
        if(headerVersion >= 2){
            val os : String = cfgLocal.optString("header.os")
            return os.trim().equals("android", ignoreCase = true)
        }

        return false

    }

}
