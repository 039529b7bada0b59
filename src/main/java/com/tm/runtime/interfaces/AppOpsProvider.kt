package com.tm.runtime.interfaces

/** Access to the app-ops state of a package. */
interface AppOpsProvider {
    fun checkOp(op: String, uid: Int, packageName: String): Int
}
