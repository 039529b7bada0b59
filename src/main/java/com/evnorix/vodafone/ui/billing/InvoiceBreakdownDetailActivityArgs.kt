/*
 * Carries what the invoice breakdown detail screen needs, as a Parcelable: a position, an optional
 * price segment with icon and icon background resources, and optional usage data. A parcel holds
 * an unnamed sequence of values, so writeToParcel and CREATOR must stay field-for-field in the
 * same order.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class InvoiceBreakdownDetailActivityArgs : ActivityArgs<InvoiceBreakdownDetailActivity> {

    val invoicePosition: Int

    val invoiceSegment: InvoiceBreakdownPriceJson?

    @DrawableRes
    val iconRes: Int?

    @ColorRes
    val iconBackgroundRes: Int?

    val invoiceUsage: InvoiceBreakdownUsageJson?

    constructor(
        invoicePosition: Int,
        invoiceSegment: InvoiceBreakdownPriceJson?,
        @DrawableRes iconRes: Int?,
        @ColorRes iconBackgroundRes: Int?,
        invoiceUsage: InvoiceBreakdownUsageJson?
    ) {
        this.invoicePosition = invoicePosition
        this.invoiceSegment = invoiceSegment
        this.iconRes = iconRes
        this.iconBackgroundRes = iconBackgroundRes
        this.invoiceUsage = invoiceUsage
    }

    /**
     * Usage-only entry: the segment and both icon resources are null, so the parcel carries a
     * single 0 flag for each icon.
     */
    constructor(
        invoicePosition: Int,
        invoiceUsage: InvoiceBreakdownUsageJson
    ) {
        this.invoicePosition = invoicePosition
        this.invoiceSegment = null
        this.iconRes = null
        this.iconBackgroundRes = null
        this.invoiceUsage = invoiceUsage
    }

    // region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(invoicePosition)
        // writeSerializable requires the price and usage models to be Serializable, and a null
        // value is read back as null.
        parcel.writeSerializable(invoiceSegment)
        // Nullable ints use a presence flag: null writes a single 0, while a resource id such as 5
        // writes 1 then 5, so the reader knows whether a second int follows.
        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }
        if (iconBackgroundRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconBackgroundRes)
        }
        parcel.writeSerializable(invoiceUsage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceBreakdownDetailActivityArgs> {
            override fun createFromParcel(parcel: Parcel): InvoiceBreakdownDetailActivityArgs {
                // Arguments are evaluated in the order written here, which matches the write
                // order, so each read consumes the right slot.
                return InvoiceBreakdownDetailActivityArgs(
                    invoicePosition = parcel.readInt(),
                    invoiceSegment = parcel.readSerializable() as InvoiceBreakdownPriceJson?,
                    iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    iconBackgroundRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    invoiceUsage = parcel.readSerializable() as InvoiceBreakdownUsageJson?
                )
            }

            override fun newArray(size: Int): Array<InvoiceBreakdownDetailActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
    // endregion
}
