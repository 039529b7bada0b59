package app.esim

import androidx.lifecycle.MutableLiveData
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.SimSubscribersResponseJson
import lib.mcare.core.data.persistence.Persistence
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import org.koin.core.component.inject

/**
 * What the steps of the eSIM purchase share (one per purchase screen): the number the eSIM is for
 * (the screen's choice, else the session's current number), the loader of its SIM cards, whether
 * one was found, the screen title, and the clicks of the step's buttons (the ids they post).
 */
class EsimStepState : BaseViewModel() {

    private val api: SelfcareApi by inject()
    private val sessionState: SessionState by inject()
    private val persistence: Persistence by inject()

    private val subscriberFound = MutableLiveData(false)
    private val screenTitle = MutableLiveData<String?>()
    private val actionClick = MutableLiveData<Int?>()
    private val numberSelection = NumberSelection()
    private val subscriberLoader = SubscriberLoader()

    fun numberSelection(): NumberSelection = numberSelection

    fun subscriberLoader(): SubscriberLoader = subscriberLoader

    fun subscriberFound(): MutableLiveData<Boolean> = subscriberFound

    fun screenTitle(): MutableLiveData<String?> = screenTitle

    fun actionClick(): MutableLiveData<Int?> = actionClick

    fun serviceNumber(): ServiceNumber? = numberSelection.selectedNumber()

    fun subscriberNumber(): String? = serviceNumber()?.let(ServiceNumberParser::asString)

    inner class NumberSelection {
        /** The number chosen on the purchase screen; null for the session's current number. */
        var chosen: String? = null

        fun selectedNumber(): ServiceNumber? = chosen?.let(ServiceNumberParser::parse) ?: sessionState.currentMsisdn

        /** Remembers the number the eSIM was bought for. */
        fun saveSelectedNumber(number: String) {
            persistence.esimPurchasedNumber = number
        }
    }

    inner class SubscriberLoader {
        private var loaded: Pair<String, SimSubscribersResponseJson>? = null

        /** The SIM cards of [number] (null without one); loaded again only when [force] or for another number. */
        suspend fun loadSubscribers(number: ServiceNumber?, force: Boolean): SimSubscribersResponseJson? {
            val msisdn = number?.let(ServiceNumberParser::asString) ?: return null
            loaded?.takeIf { !force && it.first == msisdn }?.let { return it.second }
            val authorization = sessionState.authorization()
            return api.simCards(authorization, msisdn).also { loaded = msisdn to it }
        }
    }
}
