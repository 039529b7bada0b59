package lib.mcare.core.services.di.modules

import lib.mcare.core.ui.common.dialog.DialogService
import lib.mcare.core.ui.common.tracking.ActivityTracker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the screens take from Koin: the tracker of the activity in front, and the dialog service
 * that shows dialogs over it.
 */
fun uiModule(activityTracker: ActivityTracker): Module = module {
    single { activityTracker }
    single { DialogService { activityTracker.currentActivity } }
}
