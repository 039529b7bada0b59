/*
 * Parcelable and Serializable arguments for the credit status dialog, carrying two optional
 * amounts and two optional dates. Each nullable Double is written as a presence flag followed by
 * the value. The dates go through writeSerializable, which accepts null. createFromParcel must
 * read the fields in exactly the order writeToParcel writes them, or every value after a mismatch
 * is misread.
 */
package com.evnorix.vodafone.ui.billing.credit

import android.os.Parcel
import android.os.Parcelable
import app.shared.core.ui.screens.credit.CreditStatus
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import java.io.Serializable
import java.util.Date

class StatusCreditDialogFragmentArgs(
    val creditAmount: Double?,
    val extraCreditAmount: Double?,
    val creditValidity: Date?,
    val extraCreditValidity: Date?
) : DialogFragmentArgs<CreditStatus>, Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only 0. For example, 12.5 writes 1, then 12.5, so the reader knows
        // whether a double follows.
        if (creditAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(creditAmount)
        }

        if (extraCreditAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(extraCreditAmount)
        }

        // Date is Serializable, so each date is written whole, and null is written as null.
        parcel.writeSerializable(creditValidity)
        parcel.writeSerializable(extraCreditValidity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCreditDialogFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): StatusCreditDialogFragmentArgs {

            // readInt consumes the flag first. readDouble runs only when the flag is non-zero,
            // matching what the writer emitted.
            val creditAmount = if (parcel.readInt() == 0) null else parcel.readDouble()

            val extraCreditAmount = if (parcel.readInt() == 0) null else parcel.readDouble()

            // The nullable cast lets a null written date come back as null instead of failing.
            val creditValidity = parcel.readSerializable() as Date?
            val extraCreditValidity = parcel.readSerializable() as Date?

            return StatusCreditDialogFragmentArgs(creditAmount, extraCreditAmount, creditValidity, extraCreditValidity)
        }

        override fun newArray(size: Int): Array<StatusCreditDialogFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
