package com.evnorix.vodafone.ui.myservices

import android.app.Activity
import android.os.Bundle
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.extensions.text
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView

/**
 * Lets the user pick one of the values an overcharge product may be set to; the pick is returned
 * as [OverchargePickerActivityResult].
 */
class OverchargePickerActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overcharge_picker)
        val product = ActivityNavigator.getArgs<OverchargePickerActivityArgs>(this)?.product
        setScreenTitle(product?.labelKey.text(localeSettings))
        applyToolbarStyle()
        val formView = findViewById<FormView>(R.id.form_overcharge)
        product?.options()?.forEach { label ->
            formView.newKeyValueBuilder().setLabel(label).setClickListener {
                ActivityNavigator.setActivityResult(this, Activity.RESULT_OK, OverchargePickerActivityResult(product, label))
                finish()
            }.build()
        }
        showFooterContent()
    }
}
