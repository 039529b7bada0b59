package app.shared.core.data.repository

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.servicenumber.ServiceNumberManager
import com.evnorix.vodafone.data.remote.model.EnumerationsCountryJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import lib.mcare.core.domain.session.SessionService
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The countries of the roaming calculator: loaded for a number, then kept until the next load.
 */
class RoamingRepository(
    private val api: Lazy<SelfcareApi>,
    private val sessionState: SessionState,
    private val sessionService: SessionService
) {

    private var countries: List<EnumerationsCountryJson> = emptyList()

    /** Loads the countries for [serviceNumber], or for the session's default number when null. */
    suspend fun loadCountries(serviceNumber: ServiceNumber?) {
        val number = serviceNumber ?: ServiceNumberManager(sessionService).getDefaultNumber()
        countries = api.value.roamingCountries(sessionState.authorization(), number?.let(ServiceNumberParser::asString).orEmpty())
            .countries.orEmpty()
    }

    /** The countries of the last load, empty before any. */
    fun getCountries(): List<EnumerationsCountryJson> = countries

    /** The roaming page of the loaded country [code], null for a code not loaded. */
    fun getCountryUrl(code: String): String? =
        if (countries.any { it.code == code }) ROAMING_COUNTRY_URL + code.lowercase() else null

    companion object {
        private const val ROAMING_COUNTRY_URL = "https://www.operator.example/roaming-2017/"
    }
}
