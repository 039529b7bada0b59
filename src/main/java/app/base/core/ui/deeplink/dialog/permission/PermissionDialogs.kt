package app.base.core.ui.deeplink.dialog.permission

import android.app.Activity
import app.mobile.core.presentation.common.dialog.DialogFactory
import com.evnorix.vodafone.R
import lib.mcare.core.ui.common.dialog.DialogService

/** Dialogs for actions the signed-in user's rights do not allow. */
object PermissionDialogs {

    /** Tells the user that only an administrator of the account may do this. */
    fun showNoAccess(dialogService: DialogService, activity: Activity) {
        dialogService.show(DialogFactory.create(activity, null, R.string.permission_no_access), activity)
    }
}
