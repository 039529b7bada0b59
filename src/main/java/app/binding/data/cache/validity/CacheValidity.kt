package app.binding.data.cache.validity

/**
 * Whether cached data is still fresh.
 */
object CacheValidity {

    /**
     * True while [createdTimeMillis] plus [validityMillis] lies in the future.
     */
    fun isValid(createdTimeMillis: Long, validityMillis: Long): Boolean =
        createdTimeMillis + validityMillis > System.currentTimeMillis()
}
