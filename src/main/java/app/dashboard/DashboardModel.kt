package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.domain.session.OutageType
import app.binding.domain.session.UserModelProvider
import app.features.FeatureKey
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import com.evnorix.vodafone.data.remote.model.GetOffersResponseJson
import com.evnorix.vodafone.data.remote.model.NewsListResponseJson
import com.evnorix.vodafone.data.remote.model.SubscriptionJson
import lib.mcare.core.services.analytics.FeatureFlags
import lib.mobile.core.domain.session.SessionState

/**
 * What the dashboard shows for the signed-in user (one for the app): the session and how it was
 * opened, the [dashboard] and [offers] of the current number as loaded last, and the cards built
 * from them ([primaryItems] first, then one section per [secondaryItems] entry).
 */
class DashboardModel(
    val userModel: UserModelProvider,
    val session: SessionState
) : DashboardSummary {

    var dashboard: GetDashboardResponseJson? = null

    var offers: GetOffersResponseJson? = null

    var news: NewsListResponseJson? = null

    var additionalNews: NewsListResponseJson? = null

    var primaryItems: List<CardItemModel> = emptyList()

    var secondaryItems: List<CardItemModel> = emptyList()

    /** How the session was opened; null while nobody is signed in. */
    val outageType: OutageType? get() = session.loginType

    val features: FeatureFlags.Features get() = FeatureFlags.features

    val ptpEnabled: LiveData<Boolean> get() = MutableLiveData(features.isEnabled(FeatureKey.PTP))

    /** The current subscription can hold an eSIM. */
    val eSimEnabled: LiveData<Boolean>
        get() = MutableLiveData(userModel.privilegeInfo?.subscription?.isESimCapable == true)

    /** The current subscription is a student's. */
    val isStudent: Boolean get() = userModel.privilegeInfo?.subscription?.isStudent == true

    val customer: Customer get() = Customer(userModel.privilegeInfo?.subscriptions.orEmpty())

    override val summaryTitle: String? get() = userModel.privilegeInfo?.customer?.customerName

    /** The customer behind the signed-in account, through the subscriptions it covers. */
    class Customer(private val subscriptions: List<SubscriptionJson>) {

        /** Some subscription of the customer has a student tariff. */
        fun hasStudentTariff(): Boolean = subscriptions.any { it.isStudent == true }
    }
}
