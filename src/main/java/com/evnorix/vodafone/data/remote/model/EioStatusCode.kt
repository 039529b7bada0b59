/*
 * Maps status codes from JSON to enum constants and turns each code into what a notice shows: a
 * title, body text, up to two button labels and button actions, plus a list of item ids. Every
 * property and method is a when over the constant, so most codes give fixed localized strings.
 * IS_OUTAGE differs: its title, text and item ids are worked out from the UserModelProvider's
 * service outages, privilege info and billing details. The two top-level functions run on lists of
 * codes before display and drop codes that clash or do not apply.
 */
package com.evnorix.vodafone.data.remote.model

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import androidx.core.text.scale
import androidx.core.text.underline
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.formatServiceNumber
import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import app.mobile.core.common.localization.Localization
import app.binding.domain.session.UserModelProvider
import app.binding.ui.actions.ButtonAction

@JsonClass(generateAdapter = false)
enum class EioStatusCode {

    /**
     * UNKNOWN has no title, labels or actions, and getText gives it an empty builder.
     */
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "invoice_due")
    INVOICE_DUE,

    @Json(name = "msisdn_blocked_unpaid")
    MSISDN_BLOCKED_UNPAID,

    @Json(name = "msisdn_ptp")
    MSISDN_PTP,

    @Json(name = "out_of_data")
    OUT_OF_DATA,

    @Json(name = "low_data_shared")
    LOW_DATA_SHARED,

    @Json(name = "low_credit")
    LOW_CREDIT,

    @Json(name = "low_data")
    LOW_DATA,

    @Json(name = "msisdn_credit_expiration")
    CREDIT_EXPIRATION,

    @Json(name = "outage")
    OUTAGE,

    /**
     * Unlike OUTAGE, which always shows the same text, IS_OUTAGE builds its title and text from
     * the user's current service outages.
     */
    @Json(name = "is_outage")
    IS_OUTAGE,


    @Json(name = "weak_password")
    WEAK_PASSWORD,

    @Json(name = "msisdn_asl")
    MSISDN_ASL,

    @Json(name = "msisdn_flexi_strop")
    MSISDN_FLEXI_STROP,

    @Json(name = "msisdn_in_roaming")
    MSISDN_IN_ROAMING,

    @Json(name = "msisdn_stolen")
    MSISDN_STOLEN,

    @Json(name = "msisdn_blocked_by_user")
    MSISDN_BLOCKED_BY_USER,

    @Json(name = "sipo_error")
    SIPO_ERROR,

    @Json(name = "msisdn_port")
    MSISDN_PORT,

    /**
     * Shares the title and text of OUTAGE but has no button or second action.
     */
    @Json(name = "read_mode")
    READ_MODE_CODE,

    /**
     * Has no title, text or action, and sanitizeWrongCombination always removes it from the list.
     */
    @Json(name = "msisdn_esim_for_download")
    MSISDN_ESIM_FOR_DOWNLOAD_CODE;

    /**
     * Non-null for exactly the same codes as firstButtonAction, so a label and its action come as
     * a pair; MSISDN_IN_ROAMING reuses the flexi button text.
     */
    val actionButtonLabel: String? get() = when (this) {
        SIPO_ERROR,
        INVOICE_DUE,
        MSISDN_BLOCKED_UNPAID -> Localization.getText("eok.pay_button")
        MSISDN_PTP -> Localization.getText("eok.postpone.payment_button")
        LOW_DATA_SHARED,
        OUT_OF_DATA -> Localization.getText("eok.data.top.up_button")
        WEAK_PASSWORD -> Localization.getText("eok.change.pass_button")
        MSISDN_ASL -> Localization.getText("eok.msisdn.customer.portal")
        MSISDN_FLEXI_STROP,
        MSISDN_IN_ROAMING -> Localization.getText("eok.msisdn.flexi_button")
        MSISDN_STOLEN -> Localization.getText("eok.unblock_button")
        LOW_CREDIT,
        CREDIT_EXPIRATION -> Localization.getText("eok.recharge.credit_button")
        else -> null
    }

    /**
     * Only MSISDN_IN_ROAMING gets a second label, while secondButtonAction is also set for
     * MSISDN_PTP.
     */
    val secondActionButtonLabel: String? get() = when (this) {
        MSISDN_IN_ROAMING -> Localization.getText("eok.msisdn.asl_button")
        else -> null
    }

    /**
     * The membership checks run in order and the three arrays share no code, so each code matches
     * at most one branch. UNKNOWN and MSISDN_ESIM_FOR_DOWNLOAD_CODE give null. IS_OUTAGE gives a
     * list that may be empty but is never null.
     */
    fun getItemId(userModelProvider: UserModelProvider): List<Int>? = when {
        this in arrayOf(INVOICE_DUE, MSISDN_BLOCKED_UNPAID, MSISDN_PTP, SIPO_ERROR) -> arrayListOf(2)
        this in arrayOf(LOW_DATA_SHARED, OUT_OF_DATA, READ_MODE_CODE, OUTAGE,
                WEAK_PASSWORD, MSISDN_ASL, MSISDN_FLEXI_STROP,
                MSISDN_IN_ROAMING, MSISDN_STOLEN, MSISDN_BLOCKED_BY_USER,
                MSISDN_PORT, LOW_DATA) -> arrayListOf(1)
        this in arrayOf(LOW_CREDIT, CREDIT_EXPIRATION) -> arrayListOf(3)
        else -> when (this) {
            // 5 is added before 4, so a user with both a postponed payment and an overdue invoice
            // gets [5, 4].
            IS_OUTAGE -> arrayListOf<Int>().apply {
                // Comparing with true counts missing billing details as false.
                if (userModelProvider.billingDetails?.hasPostponedPayment() == true) {
                    add(5)
                }
                if (userModelProvider.billingDetails?.hasOverdueInvoice() == true) {
                    add(4)
                }
            }
            else -> null
        }
    }

    /**
     * MSISDN_FLEXI_STROP and MSISDN_IN_ROAMING open the same link, and MSISDN_IN_ROAMING's second
     * action opens the same link as MSISDN_ASL's first.
     */
    val firstButtonAction: ButtonAction? get() = when (this) {
        SIPO_ERROR -> ButtonAction.RetryPayment
        INVOICE_DUE,
        MSISDN_BLOCKED_UNPAID -> ButtonAction.PayNow
        MSISDN_PTP -> ButtonAction.PostponePayment
        LOW_DATA_SHARED,
        OUT_OF_DATA -> ButtonAction.TopUpData
        WEAK_PASSWORD -> ButtonAction.ChangePassword
        MSISDN_ASL -> ButtonAction.OpenLink("https://www.operator.example/pece/osobni-a-firemni/otazky/volaci-limit-jistina/volaci-limit/")
        MSISDN_FLEXI_STROP -> ButtonAction.OpenLink("https://www.operator.example/pece/osobni-a-firemni/otazky/flexilimit-flexistrop/flexistrop/")
        MSISDN_IN_ROAMING -> ButtonAction.OpenLink("https://www.operator.example/pece/osobni-a-firemni/otazky/flexilimit-flexistrop/flexistrop/")
        MSISDN_STOLEN -> ButtonAction.UnblockSim
        // Each read builds a new RechargeCredit instance.
        LOW_CREDIT, CREDIT_EXPIRATION ->
            ButtonAction.RechargeCredit()
        else -> null
    }

    val secondButtonAction: ButtonAction? get() = when (this) {
        MSISDN_PTP -> ButtonAction.PostponePaymentInfo
        MSISDN_IN_ROAMING -> ButtonAction.OpenLink("https://www.operator.example/pece/osobni-a-firemni/otazky/volaci-limit-jistina/volaci-limit/")
        else -> null
    }

    /**
     * For IS_OUTAGE the title does not depend on position: the TV title wins if any outage is on a
     * number with the VTV privilege, the internet title comes next, and otherwise the result is
     * null.
     */
    fun getTitle(userModelProvider: UserModelProvider): String? = when (this) {
        IS_OUTAGE -> {
            val vtvOutage = userModelProvider.serviceOutages
                ?.firstOrNull { userModelProvider.privilegeInfo?.hasVtvPrivilege(it.serviceNumber) == true }
            when {
                vtvOutage != null -> Localization.getText("eok.outage.vtv_title")
                // This second scan runs only when no outage matched the VTV privilege.
                userModelProvider.serviceOutages
                    ?.firstOrNull { userModelProvider.privilegeInfo?.hasInternetPrivilege(it.serviceNumber) == true } != null -> Localization.getText("eok.outage.internet_title")
                else -> null
            }
        }
        SIPO_ERROR -> Localization.getText("eok.sipo.error_title")
        INVOICE_DUE -> Localization.getText("eok.overdue.invoice_title")
        MSISDN_BLOCKED_UNPAID -> Localization.getText("eok.blocked.services_title")
        MSISDN_PTP -> Localization.getText("eok.overdue.invoice_title")
        LOW_DATA_SHARED, OUT_OF_DATA -> Localization.getText("eok.out.of.data_title")
        OUTAGE, READ_MODE_CODE -> Localization.getText("eok.outage_title")
        WEAK_PASSWORD -> Localization.getText("eok.weak.pass_title")
        MSISDN_ASL, MSISDN_FLEXI_STROP -> Localization.getText("eok.msisdn.limit_title")
        MSISDN_IN_ROAMING -> Localization.getText("eok.msisdn.roaming.limit_title")
        MSISDN_STOLEN, MSISDN_BLOCKED_BY_USER -> Localization.getText("eok.blocked.sim_title")
        MSISDN_PORT -> Localization.getText("eok.number.transfer_title")
        LOW_CREDIT -> Localization.getText("eok.low.credit_title")
        CREDIT_EXPIRATION -> Localization.getText("eok.credit.expiration_title")
        else -> null
    }

    /**
     * Never returns null: codes that have no text, such as UNKNOWN, get an empty builder.
     */
    fun getText(userModelProvider: UserModelProvider, position: Int): SpannableStringBuilder = when (this) {
        IS_OUTAGE ->
            SpannableStringBuilder().apply {
                // Position 4 lists internet outages, position 5 TV outages
                val outages = when (position) {
                    4 -> userModelProvider.serviceOutages?.filter { userModelProvider.privilegeInfo?.hasInternetPrivilege(it.serviceNumber) == true }
                    5 -> userModelProvider.serviceOutages?.filter { userModelProvider.privilegeInfo?.hasVtvPrivilege(it.serviceNumber) == true }
                    else -> null
                }
                // Any position other than 4 or 5 leaves outages null, so orEmpty makes the result
                // an empty builder.
                outages.orEmpty()
                    .forEach { outage ->
                        val date = outage.endDate?.toDate()
                        // When endDate is missing, both strings stay empty, so no date line is
                        // added and no bold span is set.
                        var dateStr = ""
                        var line = ""
                        if (date != null) {
                            dateStr = Formatter.formatDateMonthTime(date, MCareApplication.getLocaleSettings().isCzech).toString()
                            line = Localization.getFormattedText("eok.outage.date_info", dateStr)
                        }
                        // Each outage adds its description, the service number in bold, the
                        // optional date line and a separator. The bold and underline blocks wrap
                        // only the text appended inside them.
                        append("\n" + outage.description + "\n\n" + Localization.getText("eok.outage.service_number"))
                                .bold {
                                    append(" ${outage.serviceNumber?.formatServiceNumber()}\n\n")
                                }
                                .append(line)
                                .underline {
                                    scale(0.5f) {
                                        // These underlined spaces at half size form a horizontal
                                        // rule after each outage.
                                        append("\n                                                   \n\n")
                                    }
                                }
                        if (date != null) {
                            // Bold the formatted end date inside the date line
                            val startPosition = toString().lastIndexOf(dateStr)
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the
                            // date from turning bold.
                            setSpan(android.text.style.StyleSpan(Typeface.BOLD), startPosition, startPosition + dateStr.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
            }
        SIPO_ERROR -> SpannableStringBuilder(Localization.getText("eok.sipo.error_info"))
        INVOICE_DUE -> SpannableStringBuilder(Localization.getText("eok.overdue.invoice.info"))
        MSISDN_BLOCKED_UNPAID -> SpannableStringBuilder(Localization.getText("eok.unpaid.bill.info"))
        MSISDN_PTP -> SpannableStringBuilder(Localization.getText("eok.overdue.invoice.postpone"))
        LOW_DATA_SHARED, OUT_OF_DATA -> SpannableStringBuilder(Localization.getText("eok.out.of.data.info"))
        OUTAGE, READ_MODE_CODE -> SpannableStringBuilder(Localization.getText("eok.outage.info"))
        WEAK_PASSWORD -> SpannableStringBuilder(Localization.getText("eok.weak.pass.info"))
        MSISDN_ASL -> SpannableStringBuilder(Localization.getText("eok.msisdn.limit.asl.info"))
        MSISDN_FLEXI_STROP -> SpannableStringBuilder(Localization.getText("eok.blocked.flexistrop.info"))
        MSISDN_IN_ROAMING -> SpannableStringBuilder(Localization.getText("eok.blocked.flexistrop.roaming.info"))
        MSISDN_STOLEN -> SpannableStringBuilder(Localization.getText("eok.blocked.sim.request.info"))
        MSISDN_BLOCKED_BY_USER -> SpannableStringBuilder(Localization.getText("eok.blocked.sim.unblock.info"))
        MSISDN_PORT -> SpannableStringBuilder(Localization.getText("eok.number.transfer.info"))
        LOW_CREDIT -> SpannableStringBuilder(Localization.getText("eok.low.credit.info"))
        CREDIT_EXPIRATION -> SpannableStringBuilder(Localization.getText("eok.credit.expiration.info"))
        else -> SpannableStringBuilder("")
    }
}

// Drops LOW_DATA and LOW_DATA_SHARED when a stronger data warning is present, and eSIM download codes
fun sanitizeWrongCombination(eok: List<EioStatusCode?>?): List<EioStatusCode?> {
    // The result is always a new list, and it is empty for null input. Each condition checks the
    // original eok, and remove drops only the first match, so duplicates stay. For example,
    // [LOW_DATA, OUT_OF_DATA] becomes [OUT_OF_DATA].
    return mutableListOf<EioStatusCode?>().apply {
        if(eok != null) {
            addAll(eok)
            if (eok.contains(EioStatusCode.LOW_DATA) && (eok.contains(EioStatusCode.LOW_DATA_SHARED) || eok.contains(EioStatusCode.OUT_OF_DATA))) remove(EioStatusCode.LOW_DATA)
            if (eok.contains(EioStatusCode.LOW_DATA_SHARED) && (eok.contains(EioStatusCode.OUT_OF_DATA) || eok.contains(EioStatusCode.LOW_DATA))) remove(EioStatusCode.LOW_DATA_SHARED)
            if (eok.contains(EioStatusCode.MSISDN_ESIM_FOR_DOWNLOAD_CODE)) remove(EioStatusCode.MSISDN_ESIM_FOR_DOWNLOAD_CODE)
        }
    }
}

/**
 * Copies the list and, for position 4 or 5, drops the first IS_OUTAGE when the user has no outage
 * on a number with the internet or VTV privilege. This matches the positions getText uses, so an
 * outage card with nothing to list is removed. Any other position, including null, returns the
 * copy unchanged.
 */
fun sanitizeOutage(eok: List<EioStatusCode?>?, position: Int?, userModelProvider: UserModelProvider): List<EioStatusCode?> {
    return mutableListOf<EioStatusCode?>().apply {
        if(eok != null) addAll(eok)
        when(position) {
            4 -> {
                val internetOutage = userModelProvider.serviceOutages
                    ?.firstOrNull { userModelProvider.privilegeInfo?.hasInternetPrivilege(it.serviceNumber) == true }
                if (internetOutage == null && this.contains(EioStatusCode.IS_OUTAGE)) remove(EioStatusCode.IS_OUTAGE)
            }
            5 -> {
                val vtvOutage = userModelProvider.serviceOutages
                    ?.firstOrNull { userModelProvider.privilegeInfo?.hasVtvPrivilege(it.serviceNumber) == true }
                if (vtvOutage == null && this.contains(EioStatusCode.IS_OUTAGE)) remove(EioStatusCode.IS_OUTAGE)
            }
            else -> {}
        }
    }
}
