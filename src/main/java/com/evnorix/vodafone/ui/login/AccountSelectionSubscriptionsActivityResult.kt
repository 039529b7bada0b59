/*
 * Parcelable result sent back from the subscriptions screen, carrying a single flag that tells the
 * caller to close as well.
 */
package com.evnorix.vodafone.ui.login

import android.os.Parcel
import android.os.Parcelable

internal class AccountSelectionSubscriptionsActivityResult(val finishActivity: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountSelectionSubscriptionsActivityResult> {
            override fun createFromParcel(parcel: Parcel): AccountSelectionSubscriptionsActivityResult =
                AccountSelectionSubscriptionsActivityResult(finishActivity = parcel.readInt() != 0)
            override fun newArray(size: Int): Array<AccountSelectionSubscriptionsActivityResult?> =
                arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (finishActivity) 1 else 0)
    }
}
