package com.evnorix.vodafone.ui.onenet

import androidx.appcompat.widget.SwitchCompat
import app.analytics.tracking.AnalyticsTags
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequestType
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.model.CallBarringGet
import com.evnorix.vodafone.business.onenet.model.CallBarringPost
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallBarringPostTask
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage

/**
 * OneNet call barring by the customer (deep link "callbarring"): one switch per kind of call the
 * gateway can bar, posted as a change of the number's CallBarringGet.
 */
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_CALL_BARRING)
class OneNetBarringActivity : OneNetBaseActivity<CallBarringGet, CallBarringPost, CallBarringPostTask>() {

    override val statusManager: OneNetRequestType
        get() = OneNetRequestType.ONCALLBARRINGSTATUSGET

    override val pendingManager: OneNetRequestType
        get() = OneNetRequestType.ONCHECKPENDINGSERVICEORDER

    override val postManager: OneNetRequestType
        get() = OneNetRequestType.ONCALLBARRINGSTATUSPOST

    override val useCaseCode: UseCaseCode
        get() = UseCaseCode.BARRING_BY_CUSTOMER_SETTING_CHANGE

    override val layoutResId: Int
        get() = R.layout.activity_call_barring

    override val titleResId: Int
        get() = R.string.onenet_nav_barring

    override fun onServiceSelected(msisdn: String) {
        unregisterManagers()
        serviceNumber = ServiceNumberParser.parse(msisdn.removeSpaces())
        resetAndRegisterTasks()
    }

    override fun bindStatusToSwitch() {
        val status = initialStatus ?: return
        bind(R.id.sw_outgoing, status.outgoingCalls) { status.outgoingCalls = it }
        bind(R.id.sw_outgoing_international, status.outgoingInternationalCalls) { status.outgoingInternationalCalls = it }
        bind(R.id.sw_outgoing_international_roaming, status.outgoingInternationalCallsInRoaming) {
            status.outgoingInternationalCallsInRoaming = it
        }
        bind(R.id.sw_incoming, status.incomingCalls) { status.incomingCalls = it }
        bind(R.id.sw_incoming_roaming, status.incomingRoamingCalls) { status.incomingRoamingCalls = it }
    }

    /** A null value shows as not barred; each toggle edits initialStatus in place. */
    private fun bind(switchId: Int, barred: Boolean?, edit: (Boolean) -> Unit) {
        findViewById<SwitchCompat>(switchId).apply {
            isChecked = barred ?: false
            setOnCheckedChangeListener { _, isChecked ->
                edit(isChecked)
                notifyObservers()
            }
        }
    }

    override fun createPostTask(changed: CallBarringGet): CallBarringPostTask {
        return CallBarringPostTask(this, changed, serviceNumber)
    }
}
