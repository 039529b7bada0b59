/*
 * Reports a payment as complete only when result equals "completed" exactly, case included.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.PaymentTransactionCompleteResponseJson

fun PaymentTransactionCompleteResponseJson.isSuccess(): Boolean {
    return result == "completed"
}
