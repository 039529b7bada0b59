package com.velverex.configuration

/** Source of remote config payloads. */
interface ConfigRepository {
    /**
     * Loads the encoded payload of the config with the given id.
     *
     * @return the payload bytes, or null when it could not be loaded
     */
    fun load(configId: Long): ByteArray?
}
