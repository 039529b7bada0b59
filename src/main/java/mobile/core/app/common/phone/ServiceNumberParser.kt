package mobile.core.app.common.phone

import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.common.servicenumber.MsisdnServiceNumber
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Msisdn
import com.evnorix.vodafone.common.utils.formatServiceNumber
import com.evnorix.vodafone.common.utils.removeSpaces

/**
 * Turns the text of a phone number into a ServiceNumber and back.
 */
object ServiceNumberParser {

    private val PHONE_NUMBER = Regex("^\\+?\\d+$")

    /**
     * Digits with an optional leading '+' and spaces ("+420 601 123 456", "00420601123456",
     * "601123456") give a number; a Czech one, or a bare nine-digit one, is an MsisdnServiceNumber
     * with code 420, any other a GenericServiceNumber. Null, an email or other text gives null.
     */
    @JvmStatic
    fun parse(value: String?): ServiceNumber? {
        if (value == null || !PHONE_NUMBER.matches(value.removeSpaces())) return null
        val msisdn = Msisdn(value)
        return if (msisdn.countryCode.isEmpty()) {
            GenericServiceNumber(value, msisdn.number)
        } else {
            MsisdnServiceNumber(value, msisdn.countryCode, msisdn.number)
        }
    }

    /**
     * Country code and number without separators, e.g. "420601123456", so numbers written in
     * different ways compare equal.
     */
    @JvmStatic
    fun asString(serviceNumber: ServiceNumber): String = when (serviceNumber) {
        is MsisdnServiceNumber -> serviceNumber.getCountryCode() + serviceNumber.getNumber()
        else -> serviceNumber.getNumber()
    }

    /**
     * The number without country code in groups of three for display, e.g. "601 123 456".
     */
    @JvmStatic
    fun format(serviceNumber: ServiceNumber): String = serviceNumber.getNumber().formatServiceNumber()
}
