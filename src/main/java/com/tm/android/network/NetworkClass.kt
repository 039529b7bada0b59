package com.tm.android.network

/** Generation of a connection, as the SDK groups radio technologies. */
enum class NetworkClass {
    UNKNOWN,
    CLASS_2G,
    CLASS_3G,
    CLASS_4G,
    CLASS_5G,
    CLASS_WIFI
}
