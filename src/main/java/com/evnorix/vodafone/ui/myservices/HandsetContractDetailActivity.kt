/*
 * Shows the detail screen for one handset contract and turns its view model's events into
 * navigation. Koin builds the view model from this screen's navigation args, and the binding gets
 * a blue, light-content bottom sheet titled from the view model. Both a back press and a Close
 * event set RESULT_OK for the caller before the activity ends. ToDashboard restarts the dashboard
 * in a fresh task. ShowDialog opens the device screen, but only for admin users and only when a
 * serial number exists.
 */
package com.evnorix.vodafone.ui.myservices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.databinding.ActivityHandsetContractDetailBinding
import app.base.core.ui.deeplink.dialog.permission.PermissionDialogs
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.base.core.ui.deeplink.navigation.ContractNavigator
import app.base.core.ui.services.HandsetContractDetailViewModel
import app.base.core.ui.services.HandsetContractDetailViewModel.Event
import app.billing.BottomSheetState
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HandsetContractDetailActivity : BaseActivity() {

    /**
     * The args read from this activity's intent are the Koin parameter; the view model is created
     * lazily, on its first access in onCreate.
     */
    val viewModel: HandsetContractDetailViewModel by viewModel { parametersOf(ActivityNavigator.getArgs(this)) }

    override fun onBackPressed() {
        // The result is set before the base back handling, so it is in place when the activity
        // finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        val binding = ActivityHandsetContractDetailBinding.inflate(layoutInflater).apply {
            viewModel = this@HandsetContractDetailActivity.viewModel
            lifecycleOwner = this@HandsetContractDetailActivity
            bottomSheet = BottomSheetState(this@HandsetContractDetailActivity.viewModel.title).apply {
                setThemeBlue()
                setLightContent()
            }
        }
        enableViewBinding()
        setContentView(binding.root)
        // The observer is tied to this activity's lifecycle, so events reach handleNavigation only
        // while the screen is active.
        viewModel.events.observe(this, Observer(::handleNavigation))
    }

    private fun handleNavigation(event: Event) {
        when (event) {
            is Event.Close -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is Event.ToDashboard -> {
                startActivity(Intent(this, MVA10DashboardActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the current task, so the dashboard becomes
                    // its only activity and back cannot return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            is Event.ShowDialog -> {
                // With a null serial number a ShowDialog event does nothing at all, not even the
                // no-access dialog.
                viewModel.serialNumber?.let { serialNumber ->
                    when (billingRepository().get()?.privType) {
                        // Only ADMIN opens the device; a null stored value or any other type falls
                        // through to the no-access dialog.
                        PrivTypeJson.ADMIN -> ContractNavigator.openDevice(this, serialNumber, viewModel.contract.deviceName)
                        else -> PermissionDialogs.showNoAccess(dialogService(), this)
                    }
                }
            }
        }
    }

}
