/*
 * Moshi model of bank transfer payment instructions: account code and number, IBAN, the variable
 * and specific symbols, total amount with currency code, payment method and payment date. Every
 * field is nullable and defaults to null when its key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BankTransferPaymentPrescriptionJson {
    @Json(name = "bankAccountCode")
    var bankAccountCode: String? = null

    @Json(name = "bankAccountNumber")
    var bankAccountNumber: String? = null

    @Json(name = "ibanCode")
    var ibanCode: String? = null

    @Json(name = "variableSymbol")
    var variableSymbol: String? = null

    @Json(name = "specificSymbol")
    var specificSymbol: String? = null

    @Json(name = "totalAmount")
    var totalAmount: Double? = null

    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "paymentMethod")
    var paymentMethod: String? = null

    @Json(name = "paymentDate")
    var paymentDate: Date? = null
}
