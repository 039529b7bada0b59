package app.mobile.client.ui.myservices.action

import com.evnorix.vodafone.common.servicenumber.ServiceNumber

/** What the service detail asks its screen to do. */
sealed class MyServicesAction {

    /** Ask for a new purchase PIN of the VTV service. */
    object ChangePin : MyServicesAction()

    /** Ask whether to refresh the VTV service. */
    object Refresh : MyServicesAction()

    /** Ask for a new password of the VTV service [number]. */
    class RecoverPassword(val number: ServiceNumber) : MyServicesAction()
}
