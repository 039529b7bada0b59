/*
 * A notification click action made of an action type and a string argument, which can be sent
 * through an Android Parcel. The secondary constructor and writeToParcel must keep the same field
 * order. CREATOR rebuilds instances from a parcel.
 */
package com.tm.tasks.config

import android.os.Parcel
import android.os.Parcelable

class NotificationAction(
    val actionType: NotificationTypes,
    val action: String
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them, type first and then string. A null
     * string becomes an empty string.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readValue(NotificationTypes::class.java.classLoader) as NotificationTypes,
        parcel.readString() ?: "",
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes through writeValue, which stores it as a Serializable value.
        dest.writeValue(actionType)
        dest.writeString(action)
    }

    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<NotificationAction> {
        override fun createFromParcel(parcel: Parcel): NotificationAction {
            return NotificationAction(parcel)
        }
        override fun newArray(size: Int): Array<NotificationAction?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused")
    enum class NotificationTypes(val key: String) {
        OPEN_URL("url"),
        OPEN_APP("app"),
        SEND_MAIL("mail"),
        NONE("");
        companion object {
            /**
             * Matches the key without regard to case, so "URL" gives OPEN_URL. An empty name
             * matches NONE's key, and any unknown name also falls back to NONE.
             */
            fun fromName(name: String): NotificationTypes {
                for (type in values()) {
                    if (name.equals(type.key, ignoreCase = true)) {
                        return type
                    }
                }
                return NONE
            }
        }
    }
}
