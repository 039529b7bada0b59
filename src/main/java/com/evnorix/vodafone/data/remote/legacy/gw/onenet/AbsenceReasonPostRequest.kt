/*
 * Builds the JSON body for the OneNet "setAbsenceReasonStatus" POST from an edited
 * AbsenceReasonGet. The init block marks the request as POST and takes the customer id from the
 * privilege info. It builds the body once through RequestData.create and then sets the service
 * number as msisdn. While create fills the fields, it also records each field that carries a value
 * on the inherited oneNetOmniture, so building the request also fills that object. The base class
 * gets the body from getRequestData and "serviceNumber" from getMsisdnKey.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet

import app.binding.domain.session.PrivilegeInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.DateTimeUtils
import com.evnorix.vodafone.common.utils.Msisdn

class AbsenceReasonPostRequest(changed: AbsenceReasonGet, val privilegeInfo: PrivilegeInfo?, number: ServiceNumber?) : OneNetPostRequest("setAbsenceReasonStatus") {

    val reguestData: RequestData

    init {
        isPOST = true
        val customerId = privilegeInfo?.customer?.customerId
        val oneNetOmniture = this.oneNetOmniture
        // oneNetOmniture is read from the base class, so it must already exist when this init
        // block runs.
        reguestData = RequestData.create(changed, customerId, oneNetOmniture)
        msisdn = number
    }

    @JsonClass(generateAdapter = false)
    class RequestData(@Json(name = "customerId") val customerId: String? = null, @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null,
                      @Json(name = "absenceReasonType") val absenceReasonType: String? = null, @Json(name = "defaultAction") val defaultAction: String? = null,
                      @Json(name = "divertToServiceNumber") val divertToServiceNumber: String? = null, @Json(name = "endDate") val endDate: String? = null,
                      @Json(name = "enabled") val enabled: Boolean? = null) {
        companion object {
            fun create(changed: AbsenceReasonGet, customerId: String?, oneNetOmniture: OneNetOmniture): RequestData {
                val isDefaultActionDivertToColleague= changed.isDefaultActionDivertToColleague
                val divertNumber = changed.divertToServiceNumber
                // A divert number is sent only when the default action is divert to colleague and
                // a number is set; it is converted to its country-code form by Msisdn. Otherwise
                // the field stays null.
                val divertToVoiceNumber: String? = if (isDefaultActionDivertToColleague && divertNumber != null)  Msisdn(divertNumber).toStringWithCountryCode() else  null

                // The end date is dropped when the date layout is disabled for posting or the
                // reason is not enabled, even if the model still holds a date.
                val endDateForDateLayout = if (changed.isDateLayoutDisabledForPost || !changed.enabled) null else changed.endDate
                // The end time passes through OneNetDelegate.correctEndTimeIfLessThan5Minutes
                // before DateTimeUtils formats it.
                val endDateFormatted = endDateForDateLayout?.let { DateTimeUtils.formatDateWithTime(OneNetDelegate.correctEndTimeIfLessThan5Minutes(it))  }

                // Tracking follows the values that are actually sent: a divert number or end date
                // dropped above records no change.
                changed.enabled?.let {   oneNetOmniture.addActivateOrDeactive(it, "Absence Reason Enabled")  }
                changed.absenceReasonType?.let {  oneNetOmniture.addChange("Absence Reason Reason Type")  }
                changed.defaultAction?.let {  oneNetOmniture.addChange("Absence Reason Default Action")  }
                divertToVoiceNumber?.let {  oneNetOmniture.addChange("Absence Reason Divert To Voice Number")  }
                endDateFormatted?.let {  oneNetOmniture.addChange("Absence Reason End Date")  }

                return RequestData(customerId, changed.productInstanceSettingId, changed.absenceReasonType, changed.defaultAction, divertToVoiceNumber, endDateFormatted, changed.enabled)
            }
        }
    }

    override fun getRequestData(): Any {
        return reguestData
    }

    override fun getMsisdnKey(): String {
        return "serviceNumber"
    }
}
