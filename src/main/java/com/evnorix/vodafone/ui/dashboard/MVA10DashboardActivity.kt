package com.evnorix.vodafone.ui.dashboard

import android.os.Bundle
import app.binding.domain.session.UserModelProvider
import app.deeplink.DeeplinkHandler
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
 * build yet. A deep link carried in the intent's data is handed to DeeplinkHandler.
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
        // the app's own web links (https://carrier.example/...) are its screens, not web pages here
        if (savedInstanceState == null) {
            get<DeeplinkHandler>().handleIntent(this, intent, false, get<UserModelProvider>().billingDetails)
        }
    }
}
