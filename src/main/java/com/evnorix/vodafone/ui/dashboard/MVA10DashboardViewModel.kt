package com.evnorix.vodafone.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.domain.session.UserModelProvider
import app.dashboard.BannerViewModel
import app.dashboard.DashboardModel
import app.dashboard.DashboardRepository
import app.dashboard.UsageCardItem
import app.dashboard.banner.DashboardBannerMapper
import app.dashboard.banner.DashboardViewModel
import app.mobile.client.ui.main.NavigationEvent
import kotlinx.coroutines.launch
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.services.language.LanguageService
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import mobile.selfcare.app.ui.dashboard.DashboardState

/**
 * The home screen's data. Signed in, [load] fetches the dashboard and the offers of the current
 * number into the app's [DashboardModel]: [usage] words its primary card, [dashboard] holds the
 * cards (the usage card, then the banner that DashboardBannerMapper picks). Signed out, only the signed-out texts are shown.
 * Taps on the cards are posted to [actions].
 */
class MVA10DashboardViewModel(
    private val repository: DashboardRepository,
    private val sessionService: SessionService,
    private val userModelProvider: UserModelProvider,
    private val dashboardModel: DashboardModel,
    private val languageService: LanguageService
) : BaseViewModel() {

    val actions = ObservableLiveData<NavigationEvent?>(null)

    private val state = MutableLiveData(DashboardState.LOADING)
    private val usage = MutableLiveData<DashboardViewModel>()
    private val dashboard = MutableLiveData<DashboardModel>()

    fun state(): LiveData<DashboardState> = state

    fun usage(): LiveData<DashboardViewModel> = usage

    fun dashboard(): LiveData<DashboardModel> = dashboard

    fun load() {
        val number = sessionService.currentMsisdn()
        val outageType = sessionService.outageType()
        if (!sessionService.isLoggedIn() || number == null || outageType == null) {
            usage.value = DashboardViewModel(actions, userModelProvider, languageService)
            state.value = DashboardState.LOADED
            return
        }
        state.value = DashboardState.LOADING
        launch {
            try {
                val response = repository.dashboard(number)
                // Without offers the banner is still chosen, as for a number that has none.
                val offers = try {
                    repository.offers(number)
                } catch (e: Exception) {
                    null
                }
                val usageModel = DashboardViewModel(userModelProvider, response, number, actions, outageType, languageService)
                val postpaid = userModelProvider.billingDetails?.account?.isPrepaid != true
                dashboardModel.dashboard = response
                dashboardModel.offers = offers
                dashboardModel.primaryItems = listOf(UsageCardItem(usageModel))
                dashboardModel.secondaryItems =
                    listOf(BannerViewModel(DashboardBannerMapper.INSTANCE.buildBanner(dashboardModel, postpaid, true)))
                usage.value = usageModel
                dashboard.value = dashboardModel
                state.value = DashboardState.LOADED
            } catch (e: Exception) {
                state.value = DashboardState.FAILED
            }
        }
    }
}
