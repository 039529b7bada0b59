package app.billing

import android.os.Bundle
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.billing.BillingTextActivity

/** Tells a postpaid customer once how the credit works, before the bills of a payer are first shown. */
class CreditInfoActivity : BillingTextActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show("billing.credit_info.title", Localization.getText("billing.credit_info.text"))
    }
}
