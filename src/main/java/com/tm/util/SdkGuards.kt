package com.tm.util

/** [block] on the receiver when the device runs [minSdk] or newer, else [defaultValue]. */
fun <T, R> T?.getIfMinSdk(minSdk: Int, defaultValue: R, block: T.() -> R): R =
    mapIfSdkAtLeast(this, minSdk, defaultValue) { it!!.block() }

/** Runs [block] on the receiver when the device runs [minSdk] or newer. */
fun <T> T?.runIfMinSdk(minSdk: Int, block: T.() -> Unit) =
    runIfSdkAtLeast(this, minSdk) { it?.block() }

/** [block] on the receiver when [flag] holds, else [defaultValue]. */
fun <T, R> T?.getSafe(flag: Boolean, defaultValue: R, block: T.() -> R): R =
    mapIfEnabled(flag, defaultValue, this, block)

/** Runs [block] on the receiver when [flag] holds. */
fun <T> T?.runSafe(flag: Boolean, block: T.() -> Unit) =
    runIfEnabled(flag, this, block)
