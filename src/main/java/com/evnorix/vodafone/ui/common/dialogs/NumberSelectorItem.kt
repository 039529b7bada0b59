/*
 * A selectable entry made of a display name, a numeric id and a short name, which can be passed
 * either as a Serializable or as a Parcelable. equals and hashCode compare all three fields as a
 * value.
 */
package com.evnorix.vodafone.ui.common.dialogs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class NumberSelectorItem(
    val displayName: String?,
    val id: Int,
    val shortName: String? = ""
) : Serializable, Parcelable {
    /**
     * Reads in the order writeToParcel writes: displayName, id, shortName; a null shortName read
     * back stays null, because the "" default applies only when the argument is omitted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeInt(id)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return (other is NumberSelectorItem) && displayName == other.displayName && id == other.id && shortName == other.shortName
    }

    override fun hashCode(): Int {
        // Combines the fields with the factor 31 and counts null as 0, which keeps the hash
        // consistent with equals; for example, null name, id 5 and null shortName give
        // (0*31+5)*31+0 = 155.
        return ((displayName?.hashCode() ?: 0) * 31 + id) * 31 + (shortName?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NumberSelectorItem(displayName=${this.displayName}, id=${this.id}, shortName=${this.shortName})"
    }

    companion object CREATOR : Parcelable.Creator<NumberSelectorItem> {
        override fun createFromParcel(parcel: Parcel): NumberSelectorItem {
            return NumberSelectorItem(parcel)
        }

        override fun newArray(size: Int): Array<NumberSelectorItem?> {
            return arrayOfNulls(size)
        }
    }
}
