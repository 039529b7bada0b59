package core.model.config.usage

/** Which traffic a usage figure counts. */
enum class UsageTechnology { MOBILE_AND_WIFI, MOBILE_ONLY }
