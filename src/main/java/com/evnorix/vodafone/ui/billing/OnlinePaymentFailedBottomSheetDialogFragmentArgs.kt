/*
 * Parcelable arguments for the online payment failed bottom sheet: a failure type plus an optional
 * message, given either as a resource id or as text.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Parcel
import android.os.Parcelable
import app.shared.core.ui.billing.OnlinePaymentFailedBottomSheetDialogFragment
import app.shared.core.ui.billing.PaymentFailedType
import com.evnorix.vodafone.ui.common.navigation.FragmentArgs

class OnlinePaymentFailedBottomSheetDialogFragmentArgs(
    val paymentFailedType: PaymentFailedType,
    val messageRes: Int?,
    val messageText: String?
) : FragmentArgs<OnlinePaymentFailedBottomSheetDialogFragment> {

    // region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by constant name and rebuilt with valueOf, which throws if the name
        // no longer matches a PaymentFailedType constant.
        parcel.writeString(paymentFailedType.name)
        // The presence flag comes first, then the value: a messageRes of 7 writes 1 and 7, and
        // null writes only 0, matching the read in createFromParcel.
        if (messageRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageRes)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so a missing text comes back as
        // null.
        parcel.writeString(messageText)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OnlinePaymentFailedBottomSheetDialogFragmentArgs> {
                override fun createFromParcel(parcel: Parcel):
                    OnlinePaymentFailedBottomSheetDialogFragmentArgs {
                    return OnlinePaymentFailedBottomSheetDialogFragmentArgs(
                        PaymentFailedType.valueOf(parcel.readString() as String),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int):
                    Array<OnlinePaymentFailedBottomSheetDialogFragmentArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
    // endregion
}
