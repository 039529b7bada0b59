/*
 * Shows modem details and diagnostics for one subscription. Koin builds a CardViewModel from the
 * navigation args. The binding is kept in a field that is assigned in onCreate. View model events
 * either close the screen or show the shared error UI. The view model's timer is cancelled every
 * time the activity pauses.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import androidx.lifecycle.Observer
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ModemDetailActivityBinding
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.base.core.ui.services.CardViewModel
import app.base.core.ui.services.ModemDetailEvent
import app.base.core.ui.services.ModemDetailEvent.Close
import app.base.core.ui.services.ModemDetailEvent.ShowError
import app.billing.BottomSheetState
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.billing.setupBottomBarSpacing
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ModemDetailActivity : BaseActivity() {
    
    val vm: CardViewModel by viewModel { parametersOf(ActivityNavigator.getArgs(this)) }
    /**
     * lateinit: reading this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModemDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and not attached; setContentView below attaches
        // its root.
        binding = ModemDetailActivityBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@ModemDetailActivity
            viewModel = vm
            bottomSheet = BottomSheetState(Localization.getText("modem.detail.diagnostics_title"))
                .apply { setThemeBlue() }
            setupAppBar(headerView)
            setupContent(contentView)
            setupBottomBarSpacing(footerView)
        }

        setContentView(binding.root)
        // Here enableViewBinding runs after setContentView, whereas the other screens call it
        // before.
        enableViewBinding()

        vm.events.observe(this, Observer { handleEvent(it) })
    }

    private fun handleEvent(event: ModemDetailEvent) {
        when (event) {
            is Close -> {
                finish()
            }
            is ShowError -> {
                // The generic error display is shown; the event carries no details.
                ErrorHandler.showError(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call means nothing happens when the view model has no timer.
        vm.timer?.cancel()
    }
}
