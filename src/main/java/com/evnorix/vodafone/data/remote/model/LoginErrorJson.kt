/*
 * Maps error code strings from JSON to enum constants, with each string bound to one constant
 * through @Json.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class LoginErrorJson {
    @FallbackEnumValue UNKNOWN,
    @Json(name = "NoPrimaryServiceNumberSelected") NO_PRIMARY_SERVICE_NUMBER_SELECTED,
    @Json(name = "UsernamePasswordMismatchException") USERNAME_PASSWORD_MISMATCH,
    @Json(name = "AccountLockedException") ACCOUNT_LOCKED,
    @Json(name = "AccountNotActiveException") ACCOUNT_NOT_ACTIVE,
    @Json(name = "PreferredRoleInvalidException") PREFERRED_ROLE_INVALID,
    @Json(name = "OldLoginDisabledByAccountException") OLD_LOGIN_DISABLED_BY_ACCOUNT,
    @Json(name = "NumericPasswordInvalidException") NUMERIC_PASSWORD_INVALID,
    @Json(name = "DigisubNotAllowed") DIGISUB_NOT_ALLOWED
}
