package app.core.main.ui.services.vtv

import app.mobile.client.ui.myservices.vtv.VtvMessageDialogFragment
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.myservices.vtv.HboCredentialsDialogFragmentArgs
import com.evnorix.vodafone.ui.myservices.vtv.PrimaCredentialsDialogFragmentArgs
import com.evnorix.vodafone.ui.myservices.vtv.VoyoCredentialsDialogFragmentArgs

/** The HBO GO sign-in of a VTV service: its number and PIN. */
class HboCredentialsDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = ActivityNavigator.getFragmentArgs<HboCredentialsDialogFragmentArgs>(this)!!
        .let { getString(R.string.vtv_hbo_credentials, it.serviceNumber, it.pin) }
}

/** The Voyo sign-in of a VTV service: its number and PIN. */
class VoyoCredentialsDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = ActivityNavigator.getFragmentArgs<VoyoCredentialsDialogFragmentArgs>(this)!!
        .let { getString(R.string.vtv_voyo_credentials, it.serviceNumber, it.pin) }
}

/** The Prima+ offer of a VTV service: its promo code and where to use it. */
class PrimaCredentialsDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = ActivityNavigator.getFragmentArgs<PrimaCredentialsDialogFragmentArgs>(this)!!
        .detailJson.let { getString(R.string.vtv_prima_credentials, it.promoCode.orEmpty(), it.link.orEmpty()) }
}
