/*
 * Downloads a config by id only when the id is above ConfigLoader.cachedConfigId. If the decoded
 * payload's core.config.id is higher than the current config's id, it stores the raw bytes as the
 * remote config file and merges them. A version change deletes that file.
 */
package com.velverex.configuration

import android.content.Context
import com.tm.monitoring.ConfigVersionListener
import com.tm.util.FileUtil
import org.json.JSONObject

class ConfigUpdater(
    private val repository: ConfigRepository,
    private val context: Context,
    private val tmConfiguration: AppConfig
) : ConfigVersionListener {

    fun applyRemoteConfig(configId: Long) {

        // Ids at or below the cached one are skipped without a download.
        if(configId <= ConfigLoader.cachedConfigId)
            return

        val payload = repository.load(configId)

        if (payload != null && remoteConfigChecker.isNewerThan(PayloadDecoder.decodeLegacy(payload), tmConfiguration)) {
            // The raw, still encoded payload is written, replacing any earlier file.
            FileUtil.delete(context, ConfigLoader.REMOTE_CONFIG_FILE)
            FileUtil.writeBytes(context, payload, ConfigLoader.REMOTE_CONFIG_FILE, 0)
            ConfigLoader.mergeRemoteConfig(context, tmConfiguration)
        }

    }

    class RemoteConfigChecker() {

        /**
         * A missing id reads as -1, so such a payload is never newer than a config whose id is -1
         * or above. Example: remote 7 against local 5 counts as newer.
         */
        private fun readConfigId(remoteConfig: JSONObject): Long = remoteConfig.optLong("core.config.id", -1)

        fun isNewerThan(remoteConfig: JSONObject, tmConfiguration: AppConfig): Boolean {
            return readConfigId(remoteConfig) > tmConfiguration.configId
        }

    }

    @Override
    override fun onVersionChanged(fromVersion: Int, toVersion: Int) {
        FileUtil.delete(context, ConfigLoader.REMOTE_CONFIG_FILE)
    }

    companion object {

        @JvmStatic
        val remoteConfigChecker = RemoteConfigChecker()

    }

}
