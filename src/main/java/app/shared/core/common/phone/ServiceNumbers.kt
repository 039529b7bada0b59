package app.shared.core.common.phone

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import mobile.core.app.common.phone.ServiceNumberParser

/** The phone number this text holds; null for null or text that is no phone number. */
fun String?.toServiceNumber(): ServiceNumber? = ServiceNumberParser.parse(this)

/** The number for display, without country code in groups of three ("601 123 456"). */
fun ServiceNumber.format(): String = ServiceNumberParser.format(this)
