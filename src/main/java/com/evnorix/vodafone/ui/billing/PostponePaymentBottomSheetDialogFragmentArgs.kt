/*
 * Carries the amount, invoice date, postponement days and billing month to the postpone-payment
 * bottom sheet, written to and read from a Parcel by hand.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class PostponePaymentBottomSheetDialogFragmentArgs(
    val amount: Double,
    val invoiceDate: DateTime,
    val postponeDays: Int,
    val billingMonth: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostponePaymentBottomSheetDialogFragmentArgs> {
            // Reads the fields in the exact order writeToParcel writes them: a double, a
            // serializable date, then two ints. Changing either side alone shifts every later
            // read.
            override fun createFromParcel(parcel: Parcel): PostponePaymentBottomSheetDialogFragmentArgs =
                PostponePaymentBottomSheetDialogFragmentArgs(
                    amount = parcel.readDouble(),
                    invoiceDate = parcel.readSerializable() as DateTime,
                    postponeDays = parcel.readInt(),
                    billingMonth = parcel.readInt()
                )

            override fun newArray(size: Int): Array<PostponePaymentBottomSheetDialogFragmentArgs?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(amount)
        // The Joda DateTime goes through Java serialization, so the cast on read expects the same
        // type back.
        out.writeSerializable(invoiceDate)
        out.writeInt(postponeDays)
        out.writeInt(billingMonth)
    }

}
