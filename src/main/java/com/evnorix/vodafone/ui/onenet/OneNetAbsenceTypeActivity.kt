/*
 * Lets the user pick an absence reason type for a service number and returns a changed choice to
 * the caller as an activity result. onCreate reads the service number and a cloned
 * AbsenceReasonGet from the intent, then has the request executor load the absence enumeration
 * values. When loading finishes, the types fill the choice form, or an error dialog closes the
 * screen. On back, the selected type is compared with the clone's and, only if different, written
 * into it and returned with RESULT_OK.
 */
package com.evnorix.vodafone.ui.onenet

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.legacy.model.extensions.text
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet
import com.evnorix.vodafone.business.onenet.model.EnumerationValues
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.ChoiceFormView
import app.mcare.core.data.local.cache.DataCache as EnumerationRepository
import app.mobile.core.presentation.common.dialog.DialogFactory
import lib.mcare.core.services.language.LanguageService
import mobile.core.app.ui.common.task.CheckPendingCallback as RequestCallback
import mobile.core.app.ui.common.task.TaskManager as RequestExecutor
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OneNetAbsenceTypeActivity : ActionBarActivity() {

    private val oneNetDelegate by inject<OneNetDelegate> { parametersOf(this) }
    private val requestExecutor by inject<RequestExecutor> { parametersOf(this) }
    private val enumerationRepository by inject<EnumerationRepository>()
    private val languageService by inject<LanguageService>()

    private lateinit var choiceForm: ChoiceFormView
    private var serviceNumber: ServiceNumber? = null
    private var absenceReasonTypes: List<EnumerationValues.Action>? = null
    private var absenceReasonGet: AbsenceReasonGet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_absence_type)
        setScreenTitleRes(R.string.absence_reason_type)

        // The cast is to a non-null type, so a missing extra throws here instead of leaving
        // serviceNumber null.
        serviceNumber = intent?.getSerializableExtra("extra_service_name") as ServiceNumber
        // Null when the intent has no such extra, and then onBackPressed never sets a result.
        absenceReasonGet = oneNetDelegate.getExtraAbsenceReasonGet(intent)?.getClone()

        requestExecutor.loadManagers(listOf(EnumerationRepository.CacheKey.ONABSENCEENUMERATIONVALUES), object : RequestCallback(this) {
            override fun onAllDone() {
                super.onAllDone()
                // Reads the values by the same key and service number that were just loaded; a
                // null result takes the error branch.
                val absenceReasons = EnumerationRepository.CacheKey.ONABSENCEENUMERATIONVALUES.get(enumerationRepository, serviceNumber) as EnumerationValues?
                if (absenceReasons != null) {
                    absenceReasonTypes = absenceReasons.absenceReasonTypes
                    setupChoiceForm()
                } else {
                    dialogService().show(DialogFactory.create(this@OneNetAbsenceTypeActivity, null, R.string.err_default), this@OneNetAbsenceTypeActivity, FinishActivityCallback(this@OneNetAbsenceTypeActivity))
                }
            }

        }, serviceNumber)
        applyToolbarStyle()
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // If loading failed or is still running, or there was no extra, back only closes the
        // screen with no result.
        absenceReasonTypes?.let { absenceReasonTypes ->
            absenceReasonGet?.let { absenceReasonGet ->
                val action = absenceReasonTypes[choiceForm.selectedItem]
                // If the clone already holds the selected enumValue, no result is set and the
                // caller receives the default result.
                if (absenceReasonGet.absenceReasonType != action.enumValue) {
                    absenceReasonGet.absenceReasonType = action.enumValue
                    setResult(RESULT_OK, oneNetDelegate.createReturnIntent(absenceReasonGet))
                }
            }
        }
        // Runs after setResult so any result is in place before the screen closes.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        requestExecutor.cancel()
    }

    /**
     * Fills the choice form with the absence reason types and selects the current one.
     */
    fun setupChoiceForm() {
        showFooterContent()
        // choiceForm is first assigned here; onBackPressed reads it only once absenceReasonTypes
        // is set, which happens just before this call.
        choiceForm = findViewById(R.id.form_choice)

        absenceReasonTypes?.forEach { absenceReasonType ->
            val choiceItem = choiceForm.addChoiceItemWithDefaultIcon(text(absenceReasonType.displayName, languageService))
            // Disabled types still get an item, keeping item positions aligned with list indexes.
            choiceItem.isEnabled = absenceReasonType.enabled

            // If no type matches the current one, no item is selected.
            if (absenceReasonGet?.absenceReasonType == absenceReasonType.enumValue) {
                choiceForm.setSelectedItem(choiceItem)
            }
        }
    }

}
