/*
 * Migration status response holding account number, first and last name, and a nested status
 * object; every field is null when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class GetUpcMigrationStatusResponseJson(
    @Json(name = "accountNumber") val accountNumber: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "status") val status: MigrationStatusJson? = null
) : BaseResponseJson() {


    /**
     * Both dates are java.util.Date, so the Moshi instance needs a Date adapter; statusType stays
     * a raw string, not mapped to an enum.
     */
    @JsonClass(generateAdapter = true)
    class MigrationStatusJson(
        @Json(name = "installationDate") val installationDate: Date? = null,
        @Json(name = "statusDate") val statusDate: Date? = null,
        @Json(name = "statusType") val statusType: String? = null,
    )
}
