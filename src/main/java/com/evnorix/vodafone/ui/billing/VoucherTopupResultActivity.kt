/*
 * Shows the result of a voucher top-up and sends the user on from there. onCreate reads the
 * success flag and number from the launch arguments, then setupViews uses them to pick the title,
 * message and button texts, so the arguments must be read first. The finish button and Back lead
 * to the same place. On success they go to the dashboard; on failure they go back to the voucher
 * top-up screen. sendAnalytics reports an OK or NOK page, tagged with the session's current number
 * and the service number from the arguments.
 */
package com.evnorix.vodafone.ui.billing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.analytics.tracking.AnalyticsTags.AnalyticsPage
import app.shared.core.common.phone.format
import app.shared.core.common.phone.toServiceNumber
import app.shared.core.data.service.AnalyticsService
import app.mobile.client.ui.common.args.getArgs
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import org.koin.android.ext.android.inject

class VoucherTopupResultActivity : ActionBarActivity() {

    override val toolbarMode: Int
        get() = 2

    /**
     * Defaults to false. If no arguments arrive, the screen shows the failure texts and Back
     * returns to the top-up screen.
     */
    private var success = false
    private var serviceNumber: ServiceNumber? = null

    private val analyticsService: AnalyticsService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_topup_result)
        setScreenTitleRes(R.string.voucher_topup_title)

        // When getArgs yields null, the apply block is skipped and both fields keep their
        // defaults.
        getArgs<VoucherTopupResultActivityArgs>()?.apply {
            // The label is needed because inside apply, a plain `success` resolves to the
            // arguments' own read-only property, not this field.
            this@VoucherTopupResultActivity.success = this.success
            // The arguments have no serviceNumber member, so this name resolves to the activity's
            // field.
            serviceNumber = this.msisdn.toServiceNumber()
        }

        setupViews()
    }

    private fun setupViews() {
        showFooterContent()

        val titleLabel = findViewById<TextView>(R.id.lbl_title)
        val messageLabel = findViewById<TextView>(R.id.lbl_message)
        val finishButton = findViewById<Button>(R.id.btn_finish)

        if (success) {
            titleLabel.setText(R.string.voucher_topup_ok_title)
            // If no arguments were received, serviceNumber is null and null is passed as the
            // format argument.
            messageLabel.text = getString(R.string.voucher_topup_ok_message, serviceNumber?.format())
            finishButton.setText(R.string.online_payment_button_finish)
        } else {
            titleLabel.setText(R.string.voucher_topup_nok_title)
            messageLabel.text = getString(R.string.voucher_topup_nok_message)
            finishButton.setText(R.string.online_payment_button_try_again)
        }

        // The method reference matches the click listener's single View parameter; the view itself
        // is ignored.
        finishButton.setOnClickListener(::onFinishClicked)
    }

    /**
     * super is not called, so Back does not finish this activity directly. Its removal depends on
     * the target already being below it in the task.
     */
    override fun onBackPressed() {
        val targetActivity = if (success) {
            MVA10DashboardActivity::class.java
        } else {
            VoucherTopupActivity::class.java
        }

        val intent = Intent(this, targetActivity)
        // CLEAR_TOP closes the activities above an existing instance of the target, and SINGLE_TOP
        // reuses that instance instead of creating a new one. If the target is not in the task, a
        // new one starts on top.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        startActivity(intent)
    }

    private fun onFinishClicked(view: View) {
        onBackPressed()
    }

    /**
     * The number comes from the session, not the arguments. If there is no current number, nothing
     * is tracked. Only the success page sets a page name.
     */
    override fun sendAnalytics() {
        if (success) {
            val screenName = analyticsService.screenName
            val msisdn = sessionService().currentMsisdn() ?: return

            analyticsTracker().trackPage(
                AnalyticsPage.PAGE_CREDIT_INFO_TOPUP_VOUCHER_OK,
                Analytics.Builder().apply {
                    addTags(AnalyticsTags.topupVoucherTag(true, msisdn, serviceNumber))
                    pageName(screenName)
                }.build()
            )
        } else {
            val msisdn = sessionService().currentMsisdn() ?: return
            analyticsTracker().trackPage(
                AnalyticsPage.PAGE_CREDIT_INFO_TOPUP_VOUCHER_NOK,
                Analytics.Builder().apply {
                    errorMessage("Not sucessful payment")
                    addTags(AnalyticsTags.topupVoucherTag(false, msisdn, serviceNumber))
                }.build()
            )
        }
    }
}
