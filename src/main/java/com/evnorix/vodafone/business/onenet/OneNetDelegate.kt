/*
 * Supports the call-absence screens by opening four absence activities for result, each with the
 * AbsenceReasonGet, the request code and an optional service number packed as extras, and by
 * reading those extras back. It also turns a contact chosen in the system picker into phone
 * numbers, validates the chosen one and reports the outcome through SelectContactListener, showing
 * error or choice dialogs on the delegate's activity when one is set.
 * startOneNetNotificationService schedules OneNetNotificationJob through WorkManager after a
 * delay. The Matrix enum decides, per feature, whether a service item's subscription type and
 * subtype allow it. isFixCallforward applies a similar check to the current user's service.
 */
package com.evnorix.vodafone.business.onenet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.util.ArraySet
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.MCareDelegate
import com.evnorix.vodafone.business.onenet.OneNetDelegate.State.NOO
import com.evnorix.vodafone.business.onenet.OneNetDelegate.State.YES
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGetHack
import com.evnorix.vodafone.business.onenet.model.PersonalNumberList
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.DateUtils
import com.evnorix.vodafone.common.utils.Msisdn
import com.evnorix.vodafone.data.remote.legacy.gw.MCareCommManager
import com.evnorix.vodafone.data.remote.model.SubscriptionSubTypeJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceDefaultActionActivity
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceTypeActivity
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceWhitelistMembersActivity
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceWhitelistsActivity
import app.binding.model.ServiceItem
import app.binding.domain.session.UserModelProvider
import app.mcare.core.data.local.cache.DataCache.CacheKey as CachedRequests
import lib.mcare.core.ui.common.dialog.DialogService
import app.mobile.core.presentation.common.dialog.DialogFactory
import app.core.shared.ui.common.dialog.ChoiceDialogParams
import app.core.shared.util.intent.extras.putServiceNumberExtra
import java.util.Date
import java.util.concurrent.TimeUnit

class OneNetDelegate(
    activity: MCareActivity?,
    val commManager: MCareCommManager,
    val userModelProvider: UserModelProvider,
    val dialogService: DialogService
) : MCareDelegate(activity) {

    companion object {
        const val REQ_CODE_ABSENCE_TYPE = 1001
        const val REQ_CODE_ABSENCE_DEFAULT_ACTION = 1002
        const val REQ_CODE_ABSENCE_WHITELISTS = 1003
        const val REQ_CODE_ABSENCE_WHITELIST_MEMBERS = 1004
        const val REQ_CODE_ABSENCE_WHITELIST_MEMBERS_NEW_LIST = 1005

        // request codes
        const val REQ_CODE_PICK_CONTACT = 10011

        // service requests
        const val KEY_SALES_TRANSACTION_QUERY_MILLIS = "key_sales_transaction_query_millis"
        /**
         * Together with the millis key, this names an input Data entry that
         * startOneNetNotificationService hands to OneNetNotificationJob.
         */
        const val KEY_SALES_TRANSACTION_ID = "key_query_interval_seconds"

        // permissions
        const val REQ_PERMISSION_CONTACTS_BEFORE = 22268
        const val REQ_PERMISSION_CONTACTS = 22267

        /**
         * Keeps an end time at least five minutes ahead of the current time from DateUtils. If
         * date is less than 300 000 ms ahead, or already past, it returns now plus 300 000 ms;
         * otherwise it returns the same date instance. Example: now = 1 000 000 and date = 1 200
         * 000 give diff 200 000 < 300 000, so the result is Date(1 300 000); exactly 300 000 ahead
         * keeps date.
         */
        fun correctEndTimeIfLessThan5Minutes(date: Date): Date {
            val today = DateUtils.currentTime.time
            val endTime = date.time
            val diff = endTime - today
            return if (diff < 5 * 60 * 1000L) {
                Date(today + (5 * 60 * 1000L))
            } else date
        }
    }

    interface Changeable<T> {
        fun getClone(): T
        fun getChanged(defReasonGet: T): T // vrati T co ma byt ulozene
    }

    /**
     * True only when the current user's service item is a FIX subscription with subtype
     * CALL_FORWARD or CALL_FORWARD_ADVANCED. A missing user model, billing details or service item
     * gives false, since null equals neither enum value.
     */
    fun isFixCallforward(): Boolean {
        val servicie = userModelProvider.userModel?.billingDetails?.serviceItem
        return (servicie?.subscriptionType == SubscriptionTypeJson.FIX && servicie?.subscriptionSubType == SubscriptionSubTypeJson.CALL_FORWARD) ||
                servicie?.subscriptionType == SubscriptionTypeJson.FIX && servicie?.subscriptionSubType == SubscriptionSubTypeJson.CALL_FORWARD_ADVANCED
    }

    /**
     * ObservableViewWrapper implements this and maps the flag to its view's animated visibility.
     */
    interface Observer {
        fun update(isChanged: Boolean)
    }

    // call-absence-reason-get
    @JvmOverloads
    fun createReturnIntent(
        absenceReasonGet: AbsenceReasonGet,
        intent: Intent? = null
    ): Intent {
        // Reuses the caller's intent when one is given, so the extras already on it are kept, and
        // otherwise creates an empty one. Either way the data goes under extra_call_absence_get,
        // the key the start methods also write and getExtraAbsenceReasonGet reads.
        var returnIntent = intent
        if (returnIntent != null) {
            // ok
        } else {
            returnIntent = Intent()
        }
        returnIntent.putExtra("extra_call_absence_get", absenceReasonGet)
        return returnIntent
    }

    fun getExtraAbsenceReasonGet(intent: Intent?): AbsenceReasonGetHack? {
        // Returns the extra only when it deserializes as an AbsenceReasonGetHack. A null intent, a
        // missing extra or an object of any other class yields null.
        val o = intent?.getSerializableExtra("extra_call_absence_get")
        if (o is AbsenceReasonGetHack) {
            return o
        }
        return null
    }

    fun startAbsenceReasonType(
        activity: MCareActivity, absenceReasonGet: AbsenceReasonGet, requestCode: Int,
        selectedNumber: ServiceNumber?
    ) {
        // Each of the four start methods writes the same extras: the request code under
        // extra_request_code, the absence data under extra_call_absence_get and, only when a
        // number is selected, the ServiceNumber under extra_service_name. The same request code is
        // what onActivityResult later receives.
        val itt = Intent(activity, OneNetAbsenceTypeActivity::class.java)
        itt.putExtra("extra_request_code", requestCode)
        itt.putExtra("extra_call_absence_get", absenceReasonGet)
        selectedNumber?.let { selectedNumber1 ->
            itt.putServiceNumberExtra("extra_service_name", selectedNumber1)
        }
        activity.startActivityForResult(itt, requestCode)
    }

    fun startAbsenceReasonDefaultAction(
        activity: MCareActivity, absenceReasonGet: AbsenceReasonGet,
        requestCode: Int, selectedNumber: ServiceNumber?
    ) {
        // Same extras as startAbsenceReasonType, only the target screen differs.
        val intent = Intent(activity, OneNetAbsenceDefaultActionActivity::class.java).apply {
            putExtra("extra_request_code", requestCode)
            putExtra("extra_call_absence_get", absenceReasonGet)
            selectedNumber?.let { selectedNumber1 ->
                putServiceNumberExtra("extra_service_name", selectedNumber1)
            }
        }

        activity.startActivityForResult(intent, requestCode)
    }

    fun startAbsenceReasonWhitelists(
        activity: MCareActivity, absenceReasonGet: AbsenceReasonGet,
        requestCode: Int, selectedNumber: ServiceNumber?
    ) {
        val intent = Intent(activity, OneNetAbsenceWhitelistsActivity::class.java).apply {
            putExtra("extra_request_code", requestCode)
            putExtra("extra_call_absence_get", absenceReasonGet)
            selectedNumber?.let { selectedNumber1 ->
                putServiceNumberExtra("extra_service_name", selectedNumber1)
            }
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun startAbsenceReasonWhitelistMembers(
        activity: MCareActivity,
        absenceReasonGet: AbsenceReasonGet,
        personalNumberListName: String?,
        requestCode: Int, selectedNumber: ServiceNumber?
    ) {
        val intent = Intent(activity, OneNetAbsenceWhitelistMembersActivity::class.java).apply {
            putExtra("extra_request_code", requestCode)
            putExtra("extra_call_absence_get", absenceReasonGet)
            // The list name is read back by getExtraCallAbsencePersonalNumberListName. A null name
            // is stored as a null extra and reads back as null.
            putExtra("extra_call_absence_personal_number_list_id", personalNumberListName)
            selectedNumber?.let { selectedNumber1 ->
                putServiceNumberExtra("extra_service_name", selectedNumber1)
            }
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun getExtraCallAbsencePersonalNumberListName(intent: Intent?): String? {
        return intent?.getStringExtra("extra_call_absence_personal_number_list_id")
    }

    fun getExtraRequestCode(intent: Intent): Int {
        // Returns 0 when extra_request_code is absent. None of the companion's request codes is 0,
        // so 0 means no code was sent.
        return intent.getIntExtra("extra_request_code", 0)
    }

    /**
     * Takes the picker result from startContactsActivity, whose data URI points to one contact,
     * and collects that contact's phone numbers formatted for the SIM country. Exactly one
     * listener callback fires, except in the several-number case: there nothing is reported when
     * no activity is set or the choice dialog returns null.
     */
    fun selectContact(data: Intent, context: Context, isOnlyCzValid: Boolean, listener: SelectContactListener) {
        val contactUri = data.data
        // A set, so a formatted number stored on several data rows is offered only once.
        val msisdns: MutableSet<String> = ArraySet()
        var contactNameFinal: String?= null
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The SIM's ISO country in upper case, or null when the telephony service is unavailable.
        // formatNumber uses it as the default region for numbers without an international prefix.
        val countryCode = tm?.simCountryIso?.uppercase()
        var cursor: Cursor? = null
        if (contactUri != null) {
            // Only the display name and ID of the picked contact are read here. Its numbers are
            // then looked up by that ID.
            cursor = context.contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID), null, null, null)
        }
        cursor?.let {
            if (it.moveToFirst()) {
                // Stays null if the contact cursor is empty, so onSuccess can receive a null name.
                contactNameFinal = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val projection = arrayOf(
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.MIMETYPE
                )
                val contactId = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                // Data rows are matched by the picked contact's ID, so only its own numbers are
                // collected.
                val msisdnCursor = context.contentResolver.query(
                        ContactsContract.Data.CONTENT_URI,
                        projection,
                        ContactsContract.Data.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                )
                msisdnCursor?.let { msisdnCursorNonNull ->
                    if (msisdnCursorNonNull.moveToFirst()) {
                        val mimetypeIdx = msisdnCursorNonNull.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE)
                        val numberIdx = msisdnCursorNonNull.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        do {
                            val mimetype = msisdnCursorNonNull.getString(mimetypeIdx)
                            // Contact data rows also hold emails, names and other kinds; only
                            // phone rows pass this MIME check.
                            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype, ignoreCase = true)) {
                                // formatNumber returns null when it cannot format the raw number,
                                // and such numbers are skipped rather than added unformatted.
                                PhoneNumberUtils.formatNumber(msisdnCursorNonNull.getString(numberIdx), countryCode)?.let {
                                    msisdns.add(it)
                                }
                            }
                        } while (msisdnCursorNonNull.moveToNext())
                    }
                    msisdnCursorNonNull.close()
                }
            }
            it.close()
        }
        val msisdnsArr = msisdns.toTypedArray()
        when (msisdnsArr.size) {
            // No phone number was found, which also covers a null picked URI or a missing contact
            // row. An error dialog appears only if an activity is set, but onFailed is called
            // either way.
            0 -> {
                activity?.let { activity ->
                    dialogService.show(DialogFactory.create(
                            activity, R.string.common_alert, R.string.call_forward_err_no_msisdn, true, false
                    ), this.activity)
                }
                listener.onFailed()
            }
            1 -> {
                val msisdn = msisdnsArr[0]
                val msisdnClass = Msisdn(msisdn)
                // Validity is checked on Msisdn's string form, with isOnlyCzValid passed through,
                // yet onSuccess receives the formatted string as it was collected.
                if (Msisdn.isValidMsisdn(msisdnClass.toString(), isOnlyCzValid)) {
                    listener.onSuccess(contactNameFinal, msisdn)
                } else {
                    activity?.let { activity ->
                        dialogService.show(DialogFactory.create(
                                activity, R.string.common_alert, R.string.call_forward_err_wrong_msisdn, true, false
                        ), this.activity)
                    }
                    listener.onFailed()
                }
            }
            else -> {
                // several numbers: let the user pick one
                activity?.let { activity1 ->
                    val d = ChoiceDialogParams(
                            activity1.getString(R.string.multisim_dialog_title),
                            msisdnsArr,
                            0
                    )
                    // The choice dialog lists the formatted numbers, and which.position indexes
                    // back into msisdnsArr. A null choice ends the flow without calling the
                    // listener.
                    dialogService.show(d, activity) { which ->
                        if (which != null) {
                            val msisdn = msisdnsArr[which.position]
                            val msisdnClass = Msisdn(msisdn)
                            if (Msisdn.isValidMsisdn(msisdnClass.toString(), isOnlyCzValid)) {
                                listener.onSuccess(contactNameFinal, msisdn)
                            } else {
                                activity?.let { activity2 ->
                                    dialogService.show(DialogFactory.create(
                                            activity2, R.string.common_alert, R.string.call_forward_err_wrong_msisdn, true, false
                                    ), this.activity)
                                }
                                listener.onFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    interface SelectContactListener {
        /**
         * name is the contact's display name and may be null; msisdn is the chosen formatted
         * number.
         */
        fun onSuccess(name: String?, msisdn: String)
        fun onFailed()
    }

    fun getCachedPersonalNumberList(selectedNumber: ServiceNumber?): PersonalNumberList? {
        // Looks up the personal number list that commManager's cache holds for the given service
        // number. A null lookup result stays null through the nullable cast.
        return CachedRequests.ONPERSONALNUMBERLISTGET[commManager.getCache(), selectedNumber] as PersonalNumberList?
    }

    fun startContactsActivity(activity: Activity) {
        // Opens the system contact picker. Its result comes back with REQ_CODE_PICK_CONTACT, and
        // the data URI it carries is what selectContact queries.
        val contactPickerIntent = Intent(Intent.ACTION_PICK)
        contactPickerIntent.type = ContactsContract.Contacts.CONTENT_TYPE
        activity.startActivityForResult(contactPickerIntent, REQ_CODE_PICK_CONTACT)
    }

    fun startOneNetNotificationService(context: Context?, salesTransactionId: String?, queryMillis: Int) {
        // Packs the sales transaction ID and the delay as WorkManager input Data. Both values go
        // through Data.Builder.put, which takes values of any type, so the String and the Int
        // share one loop.
        val data = Data.Builder().apply {
            arrayOf(
                    KEY_SALES_TRANSACTION_ID to salesTransactionId,
                    KEY_SALES_TRANSACTION_QUERY_MILLIS to queryMillis
            ).forEach {
                put(it.first, it.second)
            }
        }.build()

        // A one-shot job tagged OneNetNotificationJob that runs no sooner than queryMillis ms
        // after enqueueing. For example, queryMillis 30000 delays it by 30 s. With a null context
        // the request is built but never enqueued.
        val request = OneTimeWorkRequest.Builder(OneNetNotificationJob::class.java)
                .addTag("OneNetNotificationJob")
                .setInitialDelay(queryMillis.toLong(), TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build()

        context?.let {
            WorkManager.getInstance(it).enqueue(request)
        }
    }

    /**
     * YES and NOO are imported directly so the Matrix rows read as plain tables; isAllowed is the
     * boolean each cell yields.
     */
    enum class State(val isAllowed: Boolean) {
        YES(true), NOO(false)
    }

    /**
     * Each feature row holds one State per subscription column, in constructor order: GSM, GSM
     * VoLTE, GSM advanced, GSM advanced VoLTE, GSM header number, FMS, fix, fix advanced, fix
     * header number, fix call forward and fix call forward advanced. Example: BARRING's fifth
     * value is YES, so a GSM HEADER_NUMBER service shows barring, while FORWARDING's NOO there
     * hides forwarding.
     */
    enum class Matrix(
            val subscriptionTypeGSM: State,
            val subscriptionTypeGSMVolTE: State,
            val subscriptionTypeGSMAdvanced: State,
            val subscriptionTypeGSMAdvancedVolTE: State,
            val subscriptionTypeGSMHeaderNumber: State,
            val subscriptionTypeFMS: State,
            val subscriptionTypeFix: State,
            val subscriptionTypeFixAdvanced: State,
            val subscriptionTypeFixHeaderNumber: State,
            val subscriptionTypeFixCallForward: State,
            val subscriptionTypeFixCallForwardAdvanced: State
    ) {
        /**
         * ABSENCE_REASON, WELCOME and GCLI allow only the GSM advanced, GSM advanced VoLTE, fix
         * advanced and fix call forward advanced columns.
         */
        ABSENCE_REASON(NOO, NOO, YES, YES, NOO, NOO, NOO, YES, NOO, NOO, YES),
        WELCOME(NOO, NOO, YES, YES, NOO, NOO, NOO, YES, NOO, NOO, YES),
        GCLI(NOO, NOO, YES, YES, NOO, NOO, NOO, YES, NOO, NOO, YES),
        FORWARDING(YES, YES, YES, YES, NOO, NOO, YES, YES, NOO, YES, YES),
        WAITING(YES, YES, YES, YES, NOO, NOO, YES, YES, NOO, YES, YES),
        BARRING(YES, YES, YES, YES, YES, NOO, YES, YES, YES, YES, YES),
        CLIR(YES, YES, YES, YES, NOO, NOO, YES, YES, NOO, YES, YES),
        /**
         * INTERNET and ROAMING deny every fix column, and only INTERNET allows FMS.
         */
        INTERNET(YES, YES, YES, YES, YES, YES, NOO, NOO, NOO, NOO, NOO),
        ROAMING(YES, YES, YES, YES, YES, NOO, NOO, NOO, NOO, NOO, NOO),
        TARIFF(YES, YES, YES, YES, YES, NOO, YES, YES, YES, YES, YES),
        /**
         * USAGE allows every column. It can still be false, but only for a null item, an UNKNOWN
         * or unlisted type, the GSM call-forward subtypes or the FIX VoLTE subtypes, which
         * isVisible hard-codes to false.
         */
        USAGE(YES, YES, YES, YES, YES, YES, YES, YES, YES, YES, YES);

        /**
         * A null item, an UNKNOWN type or any type other than GSM, FMS and FIX gives false. FMS
         * ignores the subtype. Unlisted subtypes fall back to the plain GSM or fix column.
         * Example: WAITING with FIX and CALL_FORWARD reads subscriptionTypeFixCallForward, which
         * is YES, so the result is true.
         */
        fun isVisible(servisX: ServiceItem?): Boolean {
            servisX ?: return false
            val servisType = servisX.subscriptionType
            val servisSubType = servisX.subscriptionSubType
            return if (servisType != SubscriptionTypeJson.UNKNOWN)
                when (servisType) {
                    SubscriptionTypeJson.GSM -> {
                        when (servisSubType) {
                            SubscriptionSubTypeJson.STANDARD -> subscriptionTypeGSM.isAllowed
                            SubscriptionSubTypeJson.STANDARD_VOLTE -> subscriptionTypeGSMVolTE.isAllowed
                            SubscriptionSubTypeJson.ADVANCED -> subscriptionTypeGSMAdvanced.isAllowed
                            SubscriptionSubTypeJson.ADVANCED_VOLTE -> subscriptionTypeGSMAdvancedVolTE.isAllowed
                            SubscriptionSubTypeJson.HEADER_NUMBER -> subscriptionTypeGSMHeaderNumber.isAllowed
                            SubscriptionSubTypeJson.CALL_FORWARD -> false
                            SubscriptionSubTypeJson.CALL_FORWARD_ADVANCED -> false
                            else -> subscriptionTypeGSM.isAllowed
                        }
                    }
                    SubscriptionTypeJson.FMS -> subscriptionTypeFMS.isAllowed
                    SubscriptionTypeJson.FIX -> {
                        when (servisSubType) {
                            SubscriptionSubTypeJson.STANDARD -> subscriptionTypeFix.isAllowed
                            SubscriptionSubTypeJson.STANDARD_VOLTE -> false
                            SubscriptionSubTypeJson.ADVANCED -> subscriptionTypeFixAdvanced.isAllowed
                            SubscriptionSubTypeJson.ADVANCED_VOLTE -> false
                            SubscriptionSubTypeJson.HEADER_NUMBER -> subscriptionTypeFixHeaderNumber.isAllowed
                            SubscriptionSubTypeJson.CALL_FORWARD -> subscriptionTypeFixCallForward.isAllowed
                            SubscriptionSubTypeJson.CALL_FORWARD_ADVANCED -> subscriptionTypeFixCallForwardAdvanced.isAllowed
                            else -> subscriptionTypeFix.isAllowed
                        }
                    }
                    else -> false
                }
            else {
                false
            }
        }
    }
}
