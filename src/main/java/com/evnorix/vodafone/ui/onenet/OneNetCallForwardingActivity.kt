/*
 * Shows and edits call forwarding for one service number. A top-level choice (off, unconditional,
 * conditional) sits above per-case sub-forms with off, mailbox and direct-number items, which are
 * built into layAdditionalSettings. Every selection writes into initialStatus and then calls
 * notifyObservers, whose observer keeps the no-answer delay row in step. Before posting,
 * prepareChangedForPost hands the top-level choice to the changed object, and createPostTask sends
 * it for the current serviceNumber.
 */
package com.evnorix.vodafone.ui.onenet

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics.tracking.AnalyticsTags
import mobile.core.app.common.phone.ServiceNumberParser
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequestCode
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import mobile.client.app.ui.screen.dialog.ContactPickerParams
import mobile.client.app.ui.screen.dialog.NumberPickerParams
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.CallForwardGet
import com.evnorix.vodafone.business.onenet.model.CallForwardPost
import com.evnorix.vodafone.business.onenet.model.Forward
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.Msisdn
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallForwardPostTask
import com.evnorix.vodafone.ui.common.views.ChoiceFormView
import mobile.core.app.ui.common.view.util.setViewVisible

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_CALL_FORWARDING)
class OneNetCallForwardingActivity :
        OneNetBaseActivity<CallForwardGet, CallForwardPost, CallForwardPostTask>() {

    private lateinit var choiceForm: ChoiceFormView
    private lateinit var layAdditionalSettings: ViewGroup
    private var selectedDrawable: Drawable? = null
    private var selectedTintList: ColorStateList? = null
    private var dividerDrawable: Drawable? = null
    private var noAnswerView: View? = null
    private var args: OneNetCallForwardingActivityArgs? = null
    /**
     * Runs on every notifyObservers call. It shows the delay row only while no-reply forwarding is
     * not OFF, and it redraws the row's value from the stored timeout.
     */
    private val observer = object : OneNetDelegate.Observer {
        override fun update(changed: Boolean) {
            noAnswerView?.let {
                setViewVisible(it, initialStatus?.noReplyVoice?.type != Forward.Type.OFF)
            }
            // The value falls back to 5 and is clamped to 5..30: null gives 5, 3 gives 5, 20
            // gives 20, 45 gives 30.
            val timeout = maxOf(minOf(initialStatus?.noReplyVoiceTimeout?.toInt() ?: 5, 30), 5)
            noAnswerView?.findViewById<TextView>(R.id.txt_value)
                ?.text = getString(R.string.call_forward_no_answer_delay_value, timeout)
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_call_forward

    override val titleResId: Int
        get() = R.string.onenet_nav_call_forwarding

    override val statusManager: OneNetRequestCode
        get() = OneNetRequestCode.ONCALLFORWARDSTATUSGET
    override val pendingManager: OneNetRequestCode
        get() = OneNetRequestCode.ONCHECKPENDINGSERVICEORDER
    override val postManager: OneNetRequestCode
        get() = OneNetRequestCode.ONCALLFORWARDSTATUSPOST
    override val useCaseCode: UseCaseCode
        get() = UseCaseCode.CALL_FORWARD_SETTING_CHANGE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The number comes from the launch args and is set before super.onCreate, so serviceNumber
        // is already assigned when the base onCreate runs. If parsing gives null, serviceNumber
        // keeps its earlier value.
        args = ActivityNavigator.getArgs<OneNetCallForwardingActivityArgs>(this)
        ServiceNumberParser.parse(args?.msisdn)?.let { serviceNumber = it }
        super.onCreate(savedInstanceState)
        choiceForm = findViewById(R.id.form_choice)
        layAdditionalSettings = findViewById(R.id.lay_additional_settings)
    }

    /**
     * Managers are unregistered before serviceNumber changes and re-registered afterwards, so each
     * registration uses only one number.
     */
    override fun onServiceSelected(msisdn: String) {
        unregisterManagers()
        serviceNumber = msisdn?.removeSpaces().let { ServiceNumberParser.parse(it) }
        resetAndRegisterTasks()
    }


    override fun setUpViews() {
        // These drawables are kept in fields because addForwardOption styles every sub-form it
        // builds with them.
        dividerDrawable = ContextCompat.getDrawable(this, R.drawable.separator)
        selectedDrawable = ContextCompat.getDrawable(this, R.drawable.ic_check)
        selectedTintList = ContextCompat.getColorStateList(this, R.color.primary_selector)
        choiceForm.apply {
            setContentDividerDrawable(dividerDrawable)
            drawableSelected = selectedDrawable
            drawableSelectedTintList = selectedTintList
        }

        // Removing before adding keeps a single registration when setUpViews runs again.
        removeObserver(observer)
        addObserver(observer)
        // Both containers are emptied first, so a rebuild does not duplicate items.
        layAdditionalSettings.removeAllViews()
        choiceForm.removeAllViews()
        choiceForm.addChoiceItemFromStringRes(R.string.call_forward_off)
        choiceForm.addChoiceItemFromStringRes(R.string.call_forward_unconditional)
        // The conditional item is hidden rather than left out, so the positions stay 0, 1 and 2
        // for the listener and for prepareChangedForPost.
        choiceForm.addChoiceItemFromStringRes(R.string.call_forward_conditional).apply {
            if (isFixCallForwardEnabled()) isVisible = false
        }
        // Any new top-level choice first turns all forwarding off. Position 1 then defaults
        // unconditional forwarding to mailbox and builds its sub-form, position 2 builds the three
        // conditional sub-forms, and anything else clears them.
        choiceForm.setOnItemSelectedListener { _, position, _ ->
            initialStatus?.setAllOff()
            when (position) {
                1 -> {
                    initialStatus?.unconditionalVoice = Forward(Forward.Type.MAILBOX)
                    addUnconditionalSettings()
                }
                2 -> addConditionalSettings()
                else -> layAdditionalSettings.removeAllViews()
            }
            notifyObservers()
        }
        // Restores the saved top-level mode. A state outside 0..2, or a null status, selects
        // nothing here.
        when (initialStatus?.state) {
            0 -> choiceForm.selectedItem = 0
            1 -> {
                choiceForm.selectedItem = 1
                addUnconditionalSettings()
            }
            2 -> {
                choiceForm.selectedItem = 2
                addConditionalSettings()
            }
        }
    }

    /**
     * Builds one sub-form for the forwarding kind given by setting: 11 unconditional, 12 busy, 13
     * no answer, 14 unreachable, as passed by the callers. Its items are OFF at 0, MAILBOX at 1
     * and DIRECT_NUMBER at 2. A titleRes of 0 means no title.
     */
    private fun addForwardOption(
            @StringRes titleRes: Int, forward: Forward, setting: Int
    ): ChoiceFormView {
        val choiceView = ChoiceFormView(this)
        choiceView.setContentDividerDrawable(dividerDrawable)
        choiceView.drawableSelected = selectedDrawable
        choiceView.drawableSelectedTintList = selectedTintList
        if (titleRes != 0) {
            choiceView.setTitle(titleRes)
        }

        val offView = choiceView.addChoiceItemWithDefaultIcon(Forward.Type.OFF.getName(this))

        choiceView.addChoiceItemWithDefaultIcon(Forward.Type.MAILBOX.getName(this))
        choiceView.addChoiceItemWithDefaultIcon(Forward.Type.DIRECT_NUMBER.getName(this))

        // Unconditional forwarding offers no "off" option
        if (setting == 11) offView.isVisible = false

        // The direct-number text is cleared on every selection change. Position 2 opens a contact
        // picker. A picked number is stored and shown formatted, and a cancel reverts the
        // selection to oldPosition. The notifyObservers below runs at once, before the picker
        // returns, so the status has not yet changed for position 2 at that point.
        choiceView.setOnItemSelectedListener { _, position, oldPosition ->
            choiceView.setItemTexts(2, "")
            initialStatus?.let {
                when (position) {
                    1 -> it.updateCallForwardGet(setting, Forward(Forward.Type.MAILBOX))
                    2 -> {
                        val msisdn = serviceNumber
                        val params = ContactPickerParams(true, msisdn)
                        dialogService().show(params, this) { result ->
                            if (result != null) {
                                it.updateCallForwardGet(
                                        setting, Forward(Forward.Type.DIRECT_NUMBER, result.number)
                                )
                                choiceView.setItemTexts(
                                        2, Formatter.formatPhoneNumberWithCountryCode(Msisdn(result.number).toString()))
                                notifyObservers()
                            } else {
                                choiceView.selectedItem = oldPosition
                                notifyObservers()
                            }
                        }
                    }
                    else -> it.updateCallForwardGet(setting, Forward(Forward.Type.OFF))
                }
            }

            notifyObservers()
        }
        // Preselects from the stored forward, which also fills in the direct number's text. Any
        // other type falls back to the OFF item.
        when (forward.type) {
            Forward.Type.OFF -> choiceView.selectedItem = 0
            Forward.Type.MAILBOX -> choiceView.selectedItem = 1
            Forward.Type.DIRECT_NUMBER -> {
                choiceView.selectedItem = 2
                choiceView.setItemTexts(2, Formatter.formatPhoneNumberWithCountryCode(forward.value()))
            }
            else -> choiceView.selectedItem = 0
        }

        // Each sub-form is appended below the previous one with a top margin.
        val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_30)
        layAdditionalSettings.addView(choiceView, layoutParams)
        return choiceView
    }

    /**
     * Builds the busy, no-answer and unreachable sub-forms in that order. The delay row is added
     * inside the no-answer form.
     */
    private fun addConditionalSettings() {
        layAdditionalSettings.removeAllViews()
        val statusGet = initialStatus ?: return
        val timeout = statusGet.noReplyVoiceTimeout?.toInt() ?: 5
        val timeoutBounded = maxOf(minOf(timeout, 30), 5)
        addForwardOption(R.string.call_forward_busy_title, statusGet.busyVoice, 12)
        val noAnswerView =
                addForwardOption(R.string.call_forward_no_answer_title, statusGet.noReplyVoice, 13)
        val delayView = noAnswerView.newKeyValueBuilder().apply {
            setLabelRes(R.string.call_forward_no_answer_delay_title)
            setValue(getString(R.string.call_forward_no_answer_delay_value, timeoutBounded))
            setClickCallback {
                showNoAnswerDelayPicker()
            }
            showArrow()
            setArrowTint(R.color.primary_selector)
        }.build()
        // The field holds the delay row, not the local no-answer form of the same name, so the
        // observer can toggle and relabel it later.
        this.noAnswerView = delayView
        addForwardOption(R.string.call_forward_unreachable_title, statusGet.unreachableVoice, 14)
        // Item 0 is OFF, so the delay row starts hidden when no-answer forwarding is off.
        setViewVisible(delayView, noAnswerView.selectedItem != 0)
    }

    private fun addUnconditionalSettings() {
        layAdditionalSettings.removeAllViews()
        val statusGet = initialStatus ?: return
        // setting 11 is the unconditional kind, and a titleRes of 0 gives an untitled form.
        addForwardOption(0, statusGet.unconditionalVoice, 11)
    }

    override fun prepareChangedForPost(changed: CallForwardGet) {
        // Passes the top-level index (0 off, 1 unconditional, 2 conditional) and the current
        // status. The !! throws if loadCurrentStatus returns null.
        changed.prepareForPost(choiceForm.selectedItem, loadCurrentStatus()!!)
        super.prepareChangedForPost(changed)
    }

    override fun createPostTask(changed: CallForwardGet): CallForwardPostTask {
        // Reads serviceNumber when the post is made, so after onServiceSelected the post goes to
        // the newly chosen number.
        return CallForwardPostTask(this, changed, serviceNumber)
    }

    private fun isFixCallForwardEnabled() : Boolean {
        return oneNetDelegate.isFixCallforward()
    }

    private fun showNoAnswerDelayPicker() {
        // The picker opens at the stored timeout, defaulting to 5. The result is saved unclamped,
        // and the observer then shows the clamped value. A null result leaves everything
        // unchanged.
        val status = initialStatus ?: return
        val timeout = status.noReplyVoiceTimeout?.toInt() ?: 5
        val params =
                NumberPickerParams(R.string.call_forward_no_answer_title, 5, 30, 5, timeout,
                        R.string.call_forward_no_answer_delay_value)
        dialogService().show(params, this) { result ->
            result?.run {
                status.noReplyVoiceTimeout = result.timeout
                notifyObservers()
            }
        }
    }

}
