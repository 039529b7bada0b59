/*
 * Shows and edits the absence-reason setting of one service number as a form of a switch and four
 * rows: end date, type, default action and the count of exception name lists. loadData reads the
 * stored status, personal number list and enumeration values, then keeps an editable copy in
 * initialStatus that the switch, the date picker and the child screens write to. Each text row is
 * refreshed by a TextValueObserver whenever notifyObservers runs. Child screens are opened through
 * oneNetDelegate with a request code, and their results replace initialStatus in onActivityResult.
 * On submit, a change to the exception name lists alone goes out as a personal number task; any
 * other change takes the base post first and then, in finishPost, the name list change if there is
 * one.
 */
package com.evnorix.vodafone.ui.onenet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.analytics.tracking.AnalyticsTags
import mobile.core.app.common.phone.ServiceNumberParser
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequest
import lib.mcare.core.services.language.LanguageService
import mobile.core.app.framework.network.request.task.listener.TaskCallback
import mobile.selfcare.app.ui.common.TrackedPage as DeepLink
import org.koin.android.ext.android.inject
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.core.lib.ui.navigation.requests.DatePickerRequest
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.legacy.model.extensions.text
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGetHack
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonPost
import com.evnorix.vodafone.business.onenet.model.EnumerationValues
import com.evnorix.vodafone.business.onenet.model.PersonalNumberList
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.StringUtils
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.AbsenceReasonPostTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.PersonalNumberListAssociationTask
import com.evnorix.vodafone.ui.common.views.FormView
import java.util.Date

@DeepLink(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_ABSENCE_REASON)
class OneNetAbsenceReasonActivity :
    OneNetBaseActivity<AbsenceReasonGetHack, AbsenceReasonPost, AbsenceReasonPostTask>() {
    /**
     * The date row built in loadData; until then updateDateLayout returns without doing anything.
     */
    internal var dateLayout: View? = null
    /**
     * Read from the store in loadData; without it the type and default action rows get no text.
     */
    internal var enumerationValues: EnumerationValues? = null
    /**
     * Seeded from the status in loadData, passed to the picker as its starting date and written
     * into initialStatus by updateDateLayout.
     */
    private var endDate: Date? = null
    /**
     * Bound in onCreate after super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formAbsenceDetail: FormView
    lateinit var swEnable: SwitchCompat
    var args: OneNetAbsenceReasonActivityArgs? = null
    private val languageService: LanguageService by inject()

    /**
     * Two more cache keys, besides the status, pending and post keys below, whose data loadData
     * reads back by service number.
     */
    override val additionalManagers: Array<OneNetRequest> get() =
        arrayOf(OneNetRequest.ONPERSONALNUMBERLISTGET, OneNetRequest.ONABSENCEENUMERATIONVALUES)

    override val layoutResId: Int get() = R.layout.activity_call_absence_reason

    override val titleResId: Int get() = R.string.onenet_nav_absence_reason

    override val statusManager: OneNetRequest get() = OneNetRequest.ONABSENCEREASONGET

    override val pendingManager: OneNetRequest get() = OneNetRequest.ONCHECKPENDINGSERVICEORDER

    override val postManager: OneNetRequest get() = OneNetRequest.ONABSENCEREASONPOST

    override val useCaseCode: UseCaseCode get() = UseCaseCode.ABSENCE_REASON_SETTING_CHANGE

    /**
     * While an order is pending, the screen reports no changes, whatever the base would report.
     */
    override fun hasChanges(): Boolean = !isOrderPending() && super.hasChanges()

    /**
     * Managers are unregistered before the number changes and registered again after it, so the
     * data reloads for the new number.
     */
    override fun onServiceSelected(msisdn: String) {
        unregisterManagers()
        val sn = ServiceNumberParser.parse(msisdn?.removeSpaces())
        serviceNumber = sn
        resetAndRegisterTasks()
    }

    /**
     * The changes come from comparing initialStatus with the cached personal number list and the
     * current status. All three callbacks lead to finishSubmission, so the base's end of the
     * submission runs whether the task succeeds, fails or throws.
     */
    fun submitPersonalNumberChanges() {
        val originalData = initialStatus ?: return
        val cachedData = oneNetDelegate.getCachedPersonalNumberList(serviceNumber)
        val changes = originalData.getChangedPersonalNumbers(cachedData, loadCurrentStatus())
        PersonalNumberList.fillAction(changes, loadCurrentStatus())

        val task = PersonalNumberListAssociationTask(this, originalData, changes, serviceNumber)
        task.setTaskMode(3)
        task.execute(object : TaskCallback<PersonalNumberListAssociationTask>() {
            override fun onSuccess(task: PersonalNumberListAssociationTask) = finishSubmission()
            override fun onFailure(task: PersonalNumberListAssociationTask) = finishSubmission()
            override fun onException(task: PersonalNumberListAssociationTask, e: Exception?) = finishSubmission()
        })
    }

    /**
     * The task is built from initialStatus, which holds the edits. With no status there is no
     * task.
     */
    override fun createPostTask(changed: AbsenceReasonGetHack): AbsenceReasonPostTask? {
        return initialStatus?.let { AbsenceReasonPostTask(this, it, serviceNumber) }
    }

    /** The base screen's end of a submission, once every part of it is sent. */
    private fun finishSubmission() = super.finishPost()

    /**
     * When the exception name lists differ from initialStatus, the base end of the post is put off
     * until the personal number task has run; otherwise it runs at once.
     */
    override fun finishPost() {
        val changed = loadCurrentStatus() ?: return
        if (changed.getChangedExceptionNameListOnly(initialStatus) != null) {
            submitPersonalNumberChanges()
        } else {
            super.finishPost()
        }
    }

    /**
     * Three cases: only the name lists changed, which sends the personal number task alone; only
     * other fields changed, which takes the base submit; both changed, which takes the base submit
     * and later reaches the name list task through finishPost.
     */
    override fun submitChangeOnClick(v: View) {
        val changed = loadCurrentStatus() ?: return

        val nameListChange = changed.getChangedExceptionNameListOnly(initialStatus)
        val absenceChange = changed.getChangedStatusGetOnly(initialStatus)
        if (nameListChange != null && absenceChange == null) {
            submitPersonalNumberChanges()
        } else {
            super.submitChangeOnClick(v)
        }
    }

    /**
     * A null result, as when the picker is dismissed, leaves the date and the row unchanged.
     */
    private fun showDatePicker() {
        dialogService().show(DatePickerRequest(endDate), this) { endDate ->
            if (endDate != null) {
                this.endDate = endDate
                updateDateLayout(true)
                notifyObservers()
            }
        }
    }

    /**
     * Besides showing the date, this writes it into initialStatus, so a picked date ends up in the
     * posted data. The dataChanged flag does not affect the result.
     */
    private fun updateDateLayout(dataChanged: Boolean) {
        val data = initialStatus ?: return
        val view = dateLayout ?: return

        if (data.isDateLayoutDisabledForPost) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            endDate?.let { date ->
                val txt: TextView = view.findViewById(R.id.txt_value)
                txt.visibility = View.VISIBLE
                txt.text = Formatter.formatDateMonthTime(date, languageService.isCzech)
                data.endDate = date
            }
        }
    }

    /**
     * Null until both enumeration values and a status are loaded; the label is resolved in the
     * user's language.
     */
    private fun buildTypeText(): String? {
        val refenced = enumerationValues ?: return null
        val data = initialStatus ?: return null
        return text(refenced.getTypeString(data.absenceReasonType), languageService)
    }

    private fun buildDefaultActionText(): String? {
        val refenced = enumerationValues ?: return null
        val data = initialStatus ?: return null
        return text(refenced.getDefaultActionString(data.defaultAction), languageService)
    }

    /**
     * For example, three lists give "3", while zero lists or no status give the no-exceptions
     * text.
     */
    private fun buildWhitelistText(): String {
        val n = initialStatus?.exceptionNameLists?.size ?: 0
        return if (n > 0) n.toString() else getString(R.string.absence_reason_whitelists_no_exceptions)
    }

    /**
     * The order matters: the stored status is filled with the personal number lists and stored
     * back before the copy is taken, so the copy includes those lists.
     */
    override fun loadData() {
        val get = initialStatus ?: return
        enumerationValues = OneNetRequest.ONABSENCEENUMERATIONVALUES.get(
            storeManager, serviceNumber
        ) as EnumerationValues?
        val personal = OneNetRequest.ONPERSONALNUMBERLISTGET.get(
            storeManager, serviceNumber
        ) as PersonalNumberList?
        get.fillExceptionNameLists(personal)
        OneNetRequest.ONABSENCEREASONGET.store(storeManager, get, serviceNumber)
        val current = cloneCurrentStatus() ?: return
        initialStatus = current

        endDate = current.endDate
        swEnable.isChecked = current.enabled ?: false
        // The toggle writes straight into the edited status, falling back to the loaded copy when
        // initialStatus is null, and shows the detail form only while it is on.
        swEnable.setOnCheckedChangeListener { _, isChecked ->
            (initialStatus ?: current).enabled = isChecked
            notifyObservers()
            formAbsenceDetail.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // An empty value is shown at first; updateDateLayout writes the real date once the row
        // exists.
        val value = StringUtils.spanForAmountBlue(this, "", 0, true)
        val dateRowBuilder = formAbsenceDetail.newKeyValueBuilder()
        dateRowBuilder.setLabel(getString(R.string.absence_reason_date))
        dateRowBuilder.setValue(value)
        dateRowBuilder.setClickCallback { showDatePicker() }
        dateLayout = dateRowBuilder.build()

        // A click hands the current edited status to the type screen; the observer added below
        // refreshes the row text after each notifyObservers.
        val typeRow = formAbsenceDetail.newKeyValueBuilder()
            .setLabel(getString(R.string.absence_reason_type)).setValue(buildTypeText())
            .setClickCallback {
                oneNetDelegate.startAbsenceReasonType(this, initialStatus ?: current, REQUEST_CODE_ABSENCE_TYPE, serviceNumber)
            }.build()
        addObserver(TextValueObserver(typeRow) {
            return@TextValueObserver buildTypeText()
        })

        val defaultActionRow = formAbsenceDetail.newKeyValueBuilder()
            .setLabel(getString(R.string.absence_reason_default_action))
            .setValue(buildDefaultActionText())
            .setClickCallback {
                oneNetDelegate.startAbsenceReasonDefaultAction(
                    this,
                    initialStatus ?: current,
                    REQUEST_CODE_DEFAULT_ACTION,
                    serviceNumber
                )
            }.build()
        addObserver(TextValueObserver(defaultActionRow) {
            return@TextValueObserver buildDefaultActionText()
        })


        // The value shown is the count of exception name lists, not their names.
        val whitelistRow = formAbsenceDetail.newKeyValueBuilder()
            .setLabel(getString(R.string.absence_reason_nr_whl_sel))
            .setValue(buildWhitelistText())
            .setClickCallback {
                oneNetDelegate.startAbsenceReasonWhitelists(
                    this,
                    initialStatus ?: current,
                    REQUEST_CODE_WHITELERS,
                    serviceNumber
                )
            }.build()
        addObserver(TextValueObserver(whitelistRow) {
            return@TextValueObserver buildWhitelistText()
        })


        // Runs only once dateLayout is set, because updateDateLayout returns early while it is
        // null.
        updateDateLayout(true)
    }

    override fun updateContentVisibility(): Boolean {
        val initialized = super.updateContentVisibility()
        val data = initialStatus
        // The detail form is hidden while the service is disabled.
        if (data != null && !data.enabled) {
            formAbsenceDetail.visibility = View.GONE
        }
        return initialized
    }

    /**
     * Each successful result replaces initialStatus with a clone of the returned status, and only
     * the type result refreshes the date row. notifyObservers runs for every result, including
     * cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ABSENCE_TYPE && resultCode == Activity.RESULT_OK) {
            val result = oneNetDelegate.getExtraAbsenceReasonGet(data)
            initialStatus = result?.getClone()
            updateDateLayout(true)
        }
        if (requestCode == REQUEST_CODE_DEFAULT_ACTION && resultCode == Activity.RESULT_OK) {
            val result = oneNetDelegate.getExtraAbsenceReasonGet(data)
            initialStatus = result?.getClone()
        }
        if (requestCode == REQUEST_CODE_WHITELERS && resultCode == Activity.RESULT_OK) {
            val result = oneNetDelegate.getExtraAbsenceReasonGet(data)
            initialStatus = result?.getClone()
        }
        notifyObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The service number is set before super.onCreate so that the base setup uses it. Without
        // one in the args (as from the deep link) it is the default number, which the child screens
        // are handed.
        args = ActivityNavigator.getArgs(this)
        serviceNumber = ServiceNumberParser.parse(args?.msisdn) ?: getServiceNumberManager().getDefaultNumber()

        super.onCreate(savedInstanceState)
        formAbsenceDetail = findViewById(R.id.form_absence_reason_detail)
        swEnable = findViewById(R.id.sw_enable)
    }

    /**
     * Rewrites the txt_value child of its row from the supplier, but only when dataChanged is
     * true.
     */
    internal class TextValueObserver(private val view: View, private val listener: TextSupplier) :
        OneNetDelegate.Observer {
        override fun update(dataChanged: Boolean) {
            if (dataChanged) {
                val txt: TextView = view.findViewById(R.id.txt_value)
                txt.text = listener.getText()
            }
        }

        fun interface TextSupplier {
            fun getText(): String?
        }
    }

    /**
     * Distinct codes let onActivityResult tell the three child screens apart.
     */
    companion object {
        private const val REQUEST_CODE_ABSENCE_TYPE = 1001
        private const val REQUEST_CODE_DEFAULT_ACTION = 1002
        private const val REQUEST_CODE_WHITELERS = 1003
    }
}
