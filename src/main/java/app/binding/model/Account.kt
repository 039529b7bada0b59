package app.binding.model

/**
 * The billing account (payer) of the signed-in user.
 */
class Account(
    val accountNumber: String?,
    val customerId: String?,
    val status: String?,
    val isPrepaid: Boolean
)
