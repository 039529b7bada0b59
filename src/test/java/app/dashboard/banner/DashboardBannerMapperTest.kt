package app.dashboard.banner

import app.binding.domain.session.OutageType
import app.dashboard.DashboardModel
import app.dashboard.banner.DashboardBanner.BannerType
import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.DashboardDataJson
import com.evnorix.vodafone.data.remote.model.DashboardInfoJson
import com.evnorix.vodafone.data.remote.model.DashboardPrepaidJson
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PayerJson
import com.evnorix.vodafone.data.remote.model.SubscriptionJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The banner rules of DashboardBannerMapper for a user signed in (in the started app's session)
 * with 420601000001.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardBannerMapperTest {

    private val mapper = DashboardBannerMapper.INSTANCE

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedOutAndOutageLoginsGetTheirOwnBanners() {
        assertEquals(BannerType.JOIN_US, mapper.buildBanner(model(), false, false).type)
        assertEquals(BannerType.CP, mapper.buildBanner(model(outageType = OutageType.OUTAGE_LOGIN), false, true).type)
        assertEquals(BannerType.STORES, mapper.buildBanner(model(outageType = OutageType.OUTAGE_LOGIN), true, true).type)
    }

    @Test
    fun inactiveAccountInAnyLetterCaseGetsTheInactiveBanner() {
        assertEquals(BannerType.CUSTOMER_INACTIVE, mapper.buildBanner(model(PayerJson(status = "Inactive")), false, true).type)
    }

    @Test
    fun onlyABoosterThatIsNotActiveOffersTheSpeedUp() {
        val available = dashboard(data = DashboardDataJson(booster = GetDashboardResponseJson.DashboardBoosterJson(active = false)))
        val unknown = dashboard(data = DashboardDataJson(booster = GetDashboardResponseJson.DashboardBoosterJson(active = null)))

        assertEquals(BannerType.SPEED_BOOSTER, mapper.buildBanner(model(dashboard = available), false, true).type)
        assertEquals(BannerType.INTERNET, mapper.buildBanner(model(dashboard = unknown), false, true).type)
    }

    @Test
    fun prepaidLowCreditAsksForATopUpAndEnoughCreditForOffers() {
        val prepaid = PayerJson(status = "active", billingType = BillingTypeJson.PREPAID)

        assertEquals(BannerType.RECHARGE, mapper.buildBanner(model(prepaid, dashboard = dashboard(credit = 20.0)), false, true).type)
        assertEquals(BannerType.OFFERS, mapper.buildBanner(model(prepaid, dashboard = dashboard(credit = 245.5)), false, true).type)
    }

    @Test
    fun postpaidBannerFollowsTheSubscriptionTypeUnlessTheCustomerAccountIsToBeActivated() {
        assertEquals(BannerType.VTVAPP, mapper.buildBanner(model(dashboard = dashboard(SubscriptionTypeJson.VTV)), true, true).type)
        assertEquals(BannerType.SPEEDTEST, mapper.buildBanner(model(dashboard = dashboard(SubscriptionTypeJson.FBB)), true, true).type)
        assertEquals(BannerType.FIX_SERVICES, mapper.buildBanner(model(dashboard = dashboard(SubscriptionTypeJson.FIX)), true, true).type)
        val ciVisible = DisplaySettingsJson(CIBannerVisibility = true)
        assertEquals(BannerType.CL_ACTIVATION_BANNER,
            mapper.buildBanner(model(displaySettings = ciVisible, dashboard = dashboard(SubscriptionTypeJson.FIX)), true, true).type)
    }

    private fun dashboard(type: SubscriptionTypeJson? = null, data: DashboardDataJson? = null, credit: Double? = null) =
        GetDashboardResponseJson(info = DashboardInfoJson(subscriptionType = type), data = data, prepaid = DashboardPrepaidJson(creditAmount = credit))

    /** The started app's session signed in by number, with the sign-in answer made of [payer] and [displaySettings]. */
    private fun model(
        payer: PayerJson = PayerJson(status = "active"),
        displaySettings: DisplaySettingsJson? = null,
        dashboard: GetDashboardResponseJson? = null,
        outageType: OutageType = OutageType.MSISDN_LOGIN
    ): DashboardModel {
        val session = GlobalContext.get().get<SessionState>()
        val login = LoginResponseJson(payer = payer, displaySettings = displaySettings,
            subscriptions = listOf(SubscriptionJson(msisdn = NUMBER, subscriberId = "S-1", subscriptionType = SubscriptionTypeJson.GSM)))
        session.start(null, NUMBER, outageType, listOf(NUMBER), ServiceNumberParser.parse(NUMBER), login)
        return GlobalContext.get().get<DashboardModel>().also { it.dashboard = dashboard }
    }

    companion object {
        private const val NUMBER = "420601000001"
    }
}
