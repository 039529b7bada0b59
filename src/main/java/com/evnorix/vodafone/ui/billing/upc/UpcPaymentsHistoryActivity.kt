package com.evnorix.vodafone.ui.billing.upc

import android.os.Bundle
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.billing.BillingTextActivity

/** The payments history of a payer moved over from UPC, which is kept at UPC. */
class UpcPaymentsHistoryActivity : BillingTextActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show("billing.upc.history.title", Localization.getText("billing.upc.history.text"))
    }
}
