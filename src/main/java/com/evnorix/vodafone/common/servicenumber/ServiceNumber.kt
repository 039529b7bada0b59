package com.evnorix.vodafone.common.servicenumber

import android.os.Parcelable
import java.io.Serializable

/**
 * Number of a service, keeping the string it was parsed from
 */
abstract class ServiceNumber : Serializable, Parcelable {

    abstract fun getOriginalString(): String

    abstract fun getNumber(): String

    /**
     * Returns the original string rather than getNumber().
     */
    override fun toString(): String {
        return getOriginalString()
    }


}
