package com.evnorix.vodafone.ui.dashboard

import android.os.Bundle
import app.binding.domain.session.UserModelProvider
import app.dashboard.DashboardModel
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.shared.core.ui.screens.credit.CreditStatus
import com.evnorix.vodafone.data.remote.model.extensions.xbotDisabled
import com.evnorix.vodafone.ui.billing.credit.StatusCreditDialogFragmentArgs
import com.evnorix.vodafone.ui.myaccount.XBotActivity
import com.evnorix.vodafone.ui.myaccount.XBotActivityArgs
import app.mobile.client.ui.main.NavigationEvent
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.ui.databinding.DashboardBinding
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.login.LoginActivityArgs
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen (DashboardBinding): the primary card of the signed-in number and the dashboard
 * banner, or the signed-out text. The extra "from_login" marks a start right after signing in
 * (from the splash or the login screen). Of the cards' navigation events, the sign-in is opened
 * here; the other targets (usage and service detail, booster, web pages) are screens not in this
 * build yet. A deep link carried in the intent's data is handed to DeeplinkHandler; a dashboard
 * that a link opened shows the credit status sheet (OPEN_INFO_CREDIT_DIALOG) or opens the chat bot
 * (OPEN_CHAT_BOT) that the link left pending.
 */
class MVA10DashboardActivity : MCareActivity() {

    private val viewModel: MVA10DashboardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DashboardBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.state().observe(this) { binding.setDashboardState(it) }
        viewModel.usage().observe(this) { binding.setViewModel(it) }
        viewModel.dashboard().observe(this) { binding.setDashboardModel(it) }
        viewModel.actions.observe(this) { event ->
            if (event is NavigationEvent.Login) {
                ActivityNavigator.start(this, LoginActivity::class.java, LoginActivityArgs(true), 0)
            }
        }
        viewModel.load()
        // A deep link the splash or the login screen carried over (the intent's data) opens its screen;
        // the app's own web links (https://carrier.example/...) are its screens, not web pages here.
        // A dashboard that a link opened does what the link left pending.
        if (savedInstanceState == null) {
            val handler = get<DeeplinkHandler>()
            val billingDetails = get<UserModelProvider>().billingDetails
            if (!handler.handleIntent(this, intent, false, billingDetails)) {
                when (handler.pendingAction) {
                    PendingAction.OPEN_INFO_CREDIT_DIALOG -> viewModel.dashboard().observe(this) { showCreditStatus(it) }
                    PendingAction.OPEN_CHAT_BOT -> if (billingDetails?.displaySettings?.xbotDisabled() == false) {
                        ActivityNavigator.start(this, XBotActivity::class.java, XBotActivityArgs(CHAT_BOT_ROUTE, null), 0)
                    }
                    else -> return
                }
                handler.pendingAction = null
            }
        }
    }

    /** The credit status sheet of the dashboard's credit info, once (the first load that has it). */
    private fun showCreditStatus(model: DashboardModel) {
        val credit = model.dashboard?.creditInfo ?: return
        if (supportFragmentManager.fragments.none { it is CreditStatus }) {
            ActivityNavigator.showDialog(this, StatusCreditDialogFragmentArgs(credit.creditAmount,
                credit.extraCreditAmount, credit.creditExpiration, credit.extraCreditExpiryDate))
        }
    }

    private companion object {
        /** The chat bot's route for the session that the "chatbot" link opens; its topic comes from the display settings. */
        const val CHAT_BOT_ROUTE = "chatbot"
    }
}
