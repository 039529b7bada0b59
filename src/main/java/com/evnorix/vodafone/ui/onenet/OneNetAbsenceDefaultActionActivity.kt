/*
 * Lets the user pick the default action for an absence reason and hands the edited absence reason
 * back to the calling screen. onCreate reads the absence reason and service number from the
 * intent, loads the enumeration values for that service number, and only then fills the choice
 * form. If no values come back, an error dialog closes the screen. Choosing the
 * divert-to-colleague action opens a number picker whose result is written into the absence reason
 * and shown under that item, and onBackPressed compares the result with the intent extra before
 * setting RESULT_OK.
 */
package com.evnorix.vodafone.ui.onenet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.mcare.core.data.local.cache.DataCache as EnumerationRepository
import app.mobile.core.presentation.common.dialog.DialogFactory
import mobile.client.app.ui.screen.dialog.ContactPickerParams as DialogRequest
import mobile.core.app.ui.common.task.TaskManager as AbsenceReasonRepository
import mobile.core.app.ui.common.task.CheckPendingCallback as RepositoryCallback
import lib.mcare.core.services.language.LanguageService
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.legacy.model.extensions.text
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet
import com.evnorix.vodafone.business.onenet.model.EnumerationValues
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.ChoiceFormView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OneNetAbsenceDefaultActionActivity : ActionBarActivity() {
    /**
     * Built with this activity as a parameter; it reads the absence reason extra and builds the
     * result intent.
     */
    private val oneNetDelegate: OneNetDelegate by inject { parametersOf(this) }
    private val absenceReasonRepository: AbsenceReasonRepository by inject { parametersOf(this) }
    private val enumerationRepository: EnumerationRepository by inject()
    private val languageService: LanguageService by inject()

    private var serviceNumber: ServiceNumber? = null
    private lateinit var choiceForm: ChoiceFormView
    /**
     * Working absence reason that setDivertNumber and onBackPressed change; while it is null, back
     * returns no result.
     */
    private var absenceReason: AbsenceReasonGet? = null
    private var defaultActions: List<EnumerationValues.Action> = emptyList()
    /**
     * Position that was selected before divert-to-colleague was chosen, put back if the picker
     * returns no number.
     */
    private var selectedActionIndex: Int = 0
    /**
     * Value text of the divert item; it stays null until buildChoiceForm finds that item, and
     * until then setDivertNumber only stores the number.
     */
    private var divertValueView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_absence_default_action)
        setScreenTitleRes(R.string.absence_reason_default_action)

        serviceNumber = intent?.getSerializableExtra("extra_service_name") as ServiceNumber?
        choiceForm = findViewById(R.id.form_choice)

        // The extra is read again in onBackPressed to compare the divert number with the one
        // received.
        absenceReason = oneNetDelegate.getExtraAbsenceReasonGet(intent)?.getClone()
        // The form is built only in onAllDone, after the enumeration values for this service
        // number are cached, so defaultActions stays empty until then.
        absenceReasonRepository.loadManagers(listOf(EnumerationRepository.CacheKey.ONABSENCEENUMERATIONVALUES), object : RepositoryCallback(this) {
            override fun onAllDone() {
                super.onAllDone()
                val enumerationValues = EnumerationRepository.CacheKey.ONABSENCEENUMERATIONVALUES.get(enumerationRepository, serviceNumber) as EnumerationValues?
                if (enumerationValues != null) {
                    defaultActions = enumerationValues.absenceReasonDefaultActions
                    buildChoiceForm()
                } else {
                    // Dismissing the error dialog closes the screen, because there are no actions
                    // to offer.
                    dialogService().show(DialogFactory.create(this@OneNetAbsenceDefaultActionActivity, null, R.string.err_default), this@OneNetAbsenceDefaultActionActivity) { finish() }
                }
            }
        }, serviceNumber)

        applyToolbarStyle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the load started in onCreate.
        absenceReasonRepository.cancel()
    }

    override fun onBackPressed() {
        val actions = defaultActions
        absenceReason?.let { absenceReason ->
            // Nothing is selected before the actions are loaded; the action is then kept as it was.
            val selectedAction = actions.getOrNull(choiceForm.selectedItem) ?: return@let
            // A result is only set when the chosen action, or the number of a kept divert action,
            // differs from the one received, so an unchanged screen returns without RESULT_OK.
            if (absenceReason.defaultAction != selectedAction.enumValue || absenceReason.isDefaultActionDivertToColleague &&
                absenceReason.divertToServiceNumber != oneNetDelegate.getExtraAbsenceReasonGet(intent)?.divertToServiceNumber) {
                // we only want to return something different if a value has actually changed
                absenceReason.defaultAction = selectedAction.enumValue
                // Example: received "Voicemail" and chosen "DivertToColleague", so defaultAction
                // becomes "DivertToColleague" and the result intent carries the divert number from
                // setDivertNumber.
                setResult(Activity.RESULT_OK, oneNetDelegate.createReturnIntent(absenceReason))
            }
        }
        super.onBackPressed()
    }

    override fun goBack() {
        onBackPressed()
    }

    private fun buildChoiceForm() {
        showFooterContent()

        // previousPosition is kept before the picker opens, so a cancelled pick can restore it in
        // fetchDivertNumber.
        choiceForm.setOnItemSelectedListener { _, position, previousPosition ->
            val action = defaultActions[position]
            if (action.enumValue == "DivertToColleague") {
                selectedActionIndex = previousPosition
                fetchDivertNumber()
            }
        }

        for (action in defaultActions) {
            // Items are added in the order of defaultActions, so a form position indexes that list
            // directly.
            val choiceItemView = choiceForm.addChoiceItemWithDefaultIcon(text(action.displayName, languageService))
            choiceItemView.isEnabled = action.enabled

            // Preselects the item whose enum value matches the received default action; with no
            // match, nothing is selected.
            if (absenceReason?.defaultAction == action.enumValue) {
                choiceForm.setSelectedItem(choiceItemView)
            }

            if (action.enumValue == "DivertToColleague") {
                choiceItemView.findViewById<TextView>(R.id.txt_value).also {
                    divertValueView = it
                    it.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
                }
                // if its selected then need to see what the number currently is
                if (absenceReason?.isDefaultActionDivertToColleague ?: false) {
                    setDivertNumber(absenceReason?.divertToServiceNumber)
                }
            }
        }
    }

    // Asks for the number to divert to; without a number the previous selection is restored
    private fun fetchDivertNumber() {
        // A returned number is stored and shown; a null result or a null number sets the form back
        // to selectedActionIndex.
        dialogService().show(DialogRequest(true, null), this) { dialogResult ->
            dialogResult?.number?.let { value ->
                setDivertNumber(value)
            } ?: run { choiceForm.selectedItem = selectedActionIndex }
        }
    }

    private fun setDivertNumber(divertToServiceNumber: String?) {
        // Only the working absence reason is changed here; onBackPressed decides whether it is
        // returned.
        this.absenceReason?.divertToServiceNumber = divertToServiceNumber

        divertValueView?.let {
            it.visibility = View.VISIBLE
            it.text = Formatter.formatPhoneNumber(divertToServiceNumber)
        }
    }
}
