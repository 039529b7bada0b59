/*
 * Holds the setup for a number selector: the items, payer number, default selection, a
 * whole-account flag, display texts and an optional callback that takes the chosen item. Every
 * field except the callback is written to a Parcel, so a config rebuilt from a Parcel always has a
 * null callback. equals and hashCode do include the callback, so a parcelled copy equals the
 * original only when the original had none.
 */
package com.evnorix.vodafone.ui.common.dialogs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Holds selector configuration.
 * @param numbersList          list of selection items available
 * @param defSelected          current default selected item
 */
class SelectorConfig(
    val numbersList: List<NumberSelectorItem>?,
    val payerNumber: String? = null,
    var defSelected: String? = null,
    val useWholeAccount: Boolean = false,
    val title: String? = null,
    val subTitle: String? = null,
    val confirmButtonLabel: String? = null,
    val greenSubLabel: String? = null,
    val callback: ((NumberSelectorItem) -> Unit)? = null
) : Serializable, Parcelable {
    /**
     * Reads in the order writeToParcel writes; createTypedArrayList uses the NumberSelectorItem
     * companion as its creator, and a list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(NumberSelectorItem),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null
    )

    /**
     * The callback is a function and is not written, so the field order here must match the parcel
     * constructor, which passes null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(numbersList)
        parcel.writeString(payerNumber)
        parcel.writeString(defSelected)
        // The Boolean is stored as a single byte, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (useWholeAccount) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(confirmButtonLabel)
        parcel.writeString(greenSubLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return (other is SelectorConfig) && numbersList == other.numbersList && payerNumber == other.payerNumber && defSelected == other.defSelected && useWholeAccount == other.useWholeAccount && title == other.title && subTitle == other.subTitle && confirmButtonLabel == other.confirmButtonLabel && greenSubLabel == other.greenSubLabel && callback == other.callback
    }

    override fun hashCode(): Int {
        // The hash folds each field into the result with the factor 31, in declaration order, and
        // counts null fields and a false flag as 0.
        var result = numbersList?.hashCode() ?: 0
        result = result * 31 + (payerNumber?.hashCode() ?: 0)
        result = result * 31 + (defSelected?.hashCode() ?: 0)
        result = result * 31 + (if (useWholeAccount) 1 else 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (subTitle?.hashCode() ?: 0)
        result = result * 31 + (confirmButtonLabel?.hashCode() ?: 0)
        result = result * 31 + (greenSubLabel?.hashCode() ?: 0)
        result = result * 31 + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectorConfig(numbersList=${this.numbersList}, payerNumber=${this.payerNumber}, defSelected=${this.defSelected}, useWholeAccount=${this.useWholeAccount}, title=${this.title}, subTitle=${this.subTitle}, confirmButtonLabel=${this.confirmButtonLabel}, greenSubLabel=${this.greenSubLabel}, callback=${this.callback})"
    }

    companion object CREATOR : Parcelable.Creator<SelectorConfig> {
        override fun createFromParcel(parcel: Parcel): SelectorConfig {
            return SelectorConfig(parcel)
        }

        override fun newArray(size: Int): Array<SelectorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
