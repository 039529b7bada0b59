package com.evnorix.vodafone.ui.onenet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGetHack
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The exception lists of an absence reason: each personal number list of the number (as the
 * absence reason screen loaded them) with a switch that makes it an exception or not; a row opens
 * the list's numbers. Back returns the edited absence reason when the lists changed.
 */
class OneNetAbsenceWhitelistsActivity : ActionBarActivity() {

    private val oneNetDelegate: OneNetDelegate by inject { parametersOf(this) }

    private var serviceNumber: ServiceNumber? = null
    private var absenceReason: AbsenceReasonGetHack? = null
    private var initialNames: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_absence_whitelists)
        setScreenTitleRes(R.string.onenet_whitelists_title)
        applyToolbarStyle()

        serviceNumber = intent?.getSerializableExtra("extra_service_name") as ServiceNumber?
        absenceReason = oneNetDelegate.getExtraAbsenceReasonGet(intent)?.getClone()
        initialNames = absenceReason?.exceptionNameLists?.toList() ?: emptyList()
        showLists()
    }

    private fun showLists() {
        val form = findViewById<FormView>(R.id.form_whitelists)
        form.removeAllViews()
        val status = absenceReason ?: return
        val lists = oneNetDelegate.getCachedPersonalNumberList(serviceNumber)?.personalNumberLists ?: return
        for (list in lists) {
            form.newKeyValueBuilder()
                .setLabel(list.name)
                .setCheckedCallback(status.exceptionNameLists.contains(list.name)) { _, isChecked ->
                    status.exceptionNameLists.remove(list.name)
                    if (isChecked) status.exceptionNameLists.add(list.name)
                }
                .setClickCallback {
                    oneNetDelegate.startAbsenceReasonWhitelistMembers(
                        this, status, list.name, OneNetDelegate.REQ_CODE_ABSENCE_WHITELIST_MEMBERS, serviceNumber
                    )
                }
                .build()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OneNetDelegate.REQ_CODE_ABSENCE_WHITELIST_MEMBERS && resultCode == Activity.RESULT_OK) {
            oneNetDelegate.getExtraAbsenceReasonGet(data)?.let { absenceReason = it.getClone() }
            showLists()
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        absenceReason?.let { status ->
            if (status.exceptionNameLists.toSet() != initialNames.toSet()) {
                setResult(Activity.RESULT_OK, oneNetDelegate.createReturnIntent(status))
            }
        }
        super.onBackPressed()
    }
}
