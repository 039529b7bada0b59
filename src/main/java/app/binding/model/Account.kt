package app.binding.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The billing account (payer) of the signed-in user.
 */
@Parcelize
class Account(
    val accountNumber: String?,
    val customerId: String?,
    val status: String?,
    val isPrepaid: Boolean
) : Parcelable
