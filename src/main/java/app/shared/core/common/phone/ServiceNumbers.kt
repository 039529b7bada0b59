package app.shared.core.common.phone

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import mobile.core.app.common.phone.ServiceNumberParser

/** The service number this text holds; null when it holds none. */
fun String?.toServiceNumber(): ServiceNumber? = ServiceNumberParser.parse(this)
