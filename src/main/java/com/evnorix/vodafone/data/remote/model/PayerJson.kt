/*
 * Decodes a payer account: contact and address details, billing setup, current and last
 * billing-cycle bounds as Joda DateTime values, and migration data.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * billingType falls back to BillingTypeJson.POSTPAID and withContract to false when missing, and
 * every other field defaults to null; Moshi has no built-in DateTime adapter, so one must be
 * registered on the Moshi instance. The capitalised keys UPCBAid and UPCMigrationType map to
 * camel-case Kotlin names.
 */
@JsonClass(generateAdapter = true)
class PayerJson(
        @Json(name = "payerNumber") val payerNumber: String? = null,
        @Json(name = "contactPhone") val contactPhone: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "email") val email: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "billingDay") val billingDay: Int? = null,
        @Json(name = "withContract") val withContract: Boolean = false,
        @Json(name = "billingType") val billingType: BillingTypeJson = BillingTypeJson.POSTPAID,
        @Json(name = "address") val address: AddressJson? = null,
        @Json(name = "invoiceReceiving") val invoiceReceiving: InvoiceReceivingTypeJson? = null,
        @Json(name = "currentBillingCycleStartDate") val currentBillingCycleStartDate: DateTime? = null,
        @Json(name = "currentBillingCycleEndDate") val currentBillingCycleEndDate: DateTime? = null,
        @Json(name = "lastBillingCycleStartDate") val lastBillingCycleStartDate: DateTime? = null,
        @Json(name = "lastBillingCycleEndDate") val lastBillingCycleEndDate: DateTime? = null,
        @Json(name = "UPCBAid") val upcBaId: String? = null,
        @Json(name = "UPCMigrationType") val upcMigrationType: String? = null,
        @Json(name = "migrationDate") val migrationDate: MigrationDateJson? = null
)
