package com.evnorix.vodafone.ui.onenet

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.analytics.tracking.AnalyticsTags
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequestType
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.model.GcliStatusGet
import com.evnorix.vodafone.business.onenet.model.GcliStatusPost
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.GcliStatusPostTask
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage

/**
 * The OneNet setting that shows the group's number instead of one's own on calls: one switch, posted as a change of the
 * number's GcliStatusGet (deep link "gcli"; the number of the session unless one is selected).
 */
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_GCLI)
class OneNetGcliActivity : OneNetBaseActivity<GcliStatusGet, GcliStatusPost, GcliStatusPostTask>() {

    override val statusManager: OneNetRequestType
        get() = OneNetRequestType.ONGCLISTATUSGET

    override val pendingManager: OneNetRequestType
        get() = OneNetRequestType.ONCHECKPENDINGSERVICEORDER

    override val postManager: OneNetRequestType
        get() = OneNetRequestType.ONGCLISTATUSPOST

    override val useCaseCode: UseCaseCode
        get() = UseCaseCode.GCLI_SETTING_CHANGE

    override val layoutResId: Int
        get() = R.layout.activity_call_gcli

    override val titleResId: Int
        get() = R.string.onenet_nav_gcli

    override fun onServiceSelected(msisdn: String) {
        unregisterManagers()
        serviceNumber = ServiceNumberParser.parse(msisdn.removeSpaces())
        resetAndRegisterTasks()
    }

    override fun bindStatusToSwitch() {
        val status = initialStatus ?: return
        findViewById<SwitchCompat>(R.id.sw_enable).apply {
            isChecked = status.status ?: false
            setOnCheckedChangeListener { _, isChecked ->
                status.status = isChecked
                notifyObservers()
            }
        }
    }

    override fun createPostTask(changed: GcliStatusGet): GcliStatusPostTask {
        return GcliStatusPostTask(this, changed, serviceNumber)
    }
}
