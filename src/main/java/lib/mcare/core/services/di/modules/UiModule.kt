package lib.mcare.core.services.di.modules

import app.deeplink.DeeplinkHandler
import com.evnorix.vodafone.business.onenet.OneNetDelegate
import com.evnorix.vodafone.business.user.FingerprintDelegate
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import lib.mcare.core.ui.common.dialog.DialogService
import lib.mcare.core.ui.common.tracking.ActivityTracker
import mobile.core.app.ui.common.task.TaskManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the screens take from Koin: the tracker of the activity in front, the dialog service
 * that shows dialogs over it, and the fingerprint login helper, OneNet helper and gateway task
 * runner of a screen.
 */
fun uiModule(activityTracker: ActivityTracker): Module = module {
    single { activityTracker }
    single { DialogService { activityTracker.currentActivity } }
    factory { (activity: MCareActivity) -> FingerprintDelegate(activity, get()) }
    factory { (activity: MCareActivity) -> OneNetDelegate(activity, get(), get(), get()) }
    factory { (activity: MCareActivity) -> TaskManager(activity) }
    // deeplink: one dispatcher, whose pending action the screen it opened reads
    single { DeeplinkHandler(get(), get(), get(), get()) }
}
