package com.evnorix.vodafone.ui.onenet

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The numbers of one personal number list (named by the extra the delegate puts), as the absence
 * reason screen loaded them.
 */
class OneNetAbsenceWhitelistMembersActivity : ActionBarActivity() {

    private val oneNetDelegate: OneNetDelegate by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_absence_whitelists)
        val name = oneNetDelegate.getExtraCallAbsencePersonalNumberListName(intent)
        if (name != null) setScreenTitle(name) else setScreenTitleRes(R.string.onenet_whitelist_members_title)
        applyToolbarStyle()

        val serviceNumber = intent?.getSerializableExtra("extra_service_name") as ServiceNumber?
        val form = findViewById<FormView>(R.id.form_whitelists)
        val numbers = name?.let { oneNetDelegate.getCachedPersonalNumberList(serviceNumber)?.getByName(it) }?.voiceNumbers
        if (numbers.isNullOrEmpty()) {
            form.setFooter(R.string.onenet_whitelist_members_empty)
        } else {
            numbers.forEach { form.newKeyValueBuilder().setLabel(Formatter.formatPhoneNumber(it)).build() }
        }
    }

    override fun goBack() {
        onBackPressed()
    }
}
