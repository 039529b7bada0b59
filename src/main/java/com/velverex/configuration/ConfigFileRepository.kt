/*
 * Fetches a configuration file by id: the URL is the app's collection URL joined with "<id>.cfg",
 * and the bytes are downloaded in a single call.
 */
package com.velverex.configuration

import androidx.annotation.VisibleForTesting
import com.tm.transmission.FileStore
import com.tm.util.ByteUtils

class ConfigFileRepository(private val config: AppConfig) : ConfigRepository {

    override fun load(configId: Long): ByteArray? {
        val url = urlFactory.buildUrl(config, configId)
        return ByteUtils.download(url)
    }

    class ConfigUrlBuilder() {

        @VisibleForTesting
        fun buildUrl(
            config: AppConfig,
            configId: Long
        ): String {

            val collectionUrl = config.collectionUrl
            // Example: id 42 gives the file name "42.cfg", joined onto collectionUrl by
            // FileStore.concatUrlParts.
            return FileStore.concatUrlParts(collectionUrl, "$configId.cfg")

        }

    }

    companion object {

        @JvmStatic
        private val urlFactory = ConfigUrlBuilder()

    }

}
