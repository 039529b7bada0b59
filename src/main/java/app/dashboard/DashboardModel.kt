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
 * What the dashboard shows for the signed-in user: the session and how it was opened, the
 * [dashboard] and [offers] of the current number, and the cards built from them
 * ([primaryItems] first, then one section per [secondaryItems] entry).
 */
class DashboardModel(
    val userModel: UserModelProvider,
    val session: SessionState,
    val outageType: OutageType,
    val dashboard: GetDashboardResponseJson?,
    val offers: GetOffersResponseJson?,
    val news: NewsListResponseJson? = null,
    val additionalNews: NewsListResponseJson? = null
) : DashboardSummary {

    val features: FeatureFlags.Features get() = FeatureFlags.features

    val ptpEnabled: LiveData<Boolean> = MutableLiveData(features.isEnabled(FeatureKey.PTP))

    /** The current subscription can hold an eSIM. */
    val eSimEnabled: LiveData<Boolean> = MutableLiveData(userModel.privilegeInfo?.subscription?.isESimCapable == true)

    /** The current subscription is a student's. */
    val isStudent: Boolean get() = userModel.privilegeInfo?.subscription?.isStudent == true

    val customer: Customer = Customer(userModel.privilegeInfo?.subscriptions.orEmpty())

    var primaryItems: List<CardItemModel> = emptyList()

    var secondaryItems: List<CardItemModel> = emptyList()

    override val summaryTitle: String? get() = userModel.privilegeInfo?.customer?.customerName

    /** The customer behind the signed-in account, through the subscriptions it covers. */
    class Customer(private val subscriptions: List<SubscriptionJson>) {

        /** Some subscription of the customer has a student tariff. */
        fun hasStudentTariff(): Boolean = subscriptions.any { it.isStudent == true }
    }
}
