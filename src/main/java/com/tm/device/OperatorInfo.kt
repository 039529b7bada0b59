package com.tm.device

/**
 * An operator as the device reports it, either the network it is registered to or the one of its
 * SIM: the numeric code (MCC followed by MNC, e.g. "23003"), the name and the country ISO code.
 */
class OperatorInfo(val operatorType: OperatorType) {

    /** Whether the values were read from the network the device uses or from the SIM. */
    enum class OperatorType { NETWORK, SIM }

    private var operatorCode = ""
    private var name = ""
    private var country = ""

    /** MCC and MNC as one numeric string; empty when unknown. */
    val networkOperator: String
        get() = operatorCode

    /** The mobile country code: the first three digits of [networkOperator], -1 when unknown. */
    val mcc: Int
        get() = if (operatorCode.length >= 5) operatorCode.substring(0, 3).toIntOrNull() ?: -1 else -1

    /** The mobile network code: the digits after the MCC, -1 when unknown. */
    val mnc: Int
        get() = if (operatorCode.length >= 5) operatorCode.substring(3).toIntOrNull() ?: -1 else -1

    fun setNetworkOperator(networkOperator: String?): OperatorInfo = apply { operatorCode = networkOperator.orEmpty() }

    fun setOperatorName(operatorName: String?): OperatorInfo = apply { name = operatorName.orEmpty() }

    fun setCountryCode(countryCode: String?): OperatorInfo = apply { country = countryCode.orEmpty() }

    override fun equals(other: Any?): Boolean =
        other is OperatorInfo && operatorType == other.operatorType && operatorCode == other.operatorCode &&
                name == other.name && country == other.country

    override fun hashCode(): Int = ((operatorType.hashCode() * 31 + operatorCode.hashCode()) * 31 + name.hashCode()) * 31 + country.hashCode()

    override fun toString(): String = "$operatorCode|$name|$country"
}
