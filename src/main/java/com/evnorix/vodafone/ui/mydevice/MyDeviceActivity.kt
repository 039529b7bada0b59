/*
 * Shows the device screen by inflating a data-bound layout backed by an injected view model. The
 * base activity wires up the toolbar, bottom sheet and content. The activity then turns each event
 * from the view model into a dialog, a privacy page, an error or closing the screen.
 */
package com.evnorix.vodafone.ui.mydevice

import android.os.Build
import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.mobile.core.common.report.report
import app.ui.databinding.MyDeviceBinding
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.core.ui.deeplink.navigation.showInfo
import app.mobile.core.ui.deeplink.navigation.showPrivacy
import app.mobile.core.ui.mydevice.MyDeviceEvent
import app.mobile.core.ui.mydevice.MyDeviceViewModel
import app.billing.BottomSheetState
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.inject

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_MY_DEVICE)
class MyDeviceActivity : BaseActivity() {

    private val viewModel: MyDeviceViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Description of the device; built but not used further
        val deviceDescription = "Device identified as: Build.DEVICE=${Build.DEVICE}, Build.BRAND=${Build.BRAND}, Build.MANUFACTURER=${Build.MANUFACTURER}, Build.MODEL=${Build.MODEL}"

        // The lifecycle owner lets the layout's bindings follow the view model's observable data.
        // The bottom sheet state gets its localized title and is prepared before the binding takes
        // it.
        val binding = MyDeviceBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MyDeviceActivity
            viewModel = this@MyDeviceActivity.viewModel
            bottomSheetState = BottomSheetState(Localization.getText("my_device.title")).apply { prepare() }
        }

        setupToolbar(binding.appBar)
        bottomSheetView = binding.bottomSheet
        setupContent(binding.content)
        enableViewBinding()

        // Events are delivered only while this activity's lifecycle allows it. A privacy event
        // does nothing when the billing data or its privacy type is missing; otherwise the current
        // MSISDN is passed along with that type.
        viewModel.events.observe(this) { event ->
            when (event) {
                is MyDeviceEvent.ShowDetail -> showInfo(event.title, event.message)
                is MyDeviceEvent.ShowPrivacy -> billingRepository().get()?.privType?.let {
                    showPrivacy(sessionService().currentMsisdn(), it)
                }
                is MyDeviceEvent.ShowInfo -> showInfo(event.title, event.message)
                is MyDeviceEvent.Close -> finish()
                is MyDeviceEvent.ShowError -> ErrorHandler.showError(this)
            }.report()
        }

        setContentView(binding.root)
    }
}
