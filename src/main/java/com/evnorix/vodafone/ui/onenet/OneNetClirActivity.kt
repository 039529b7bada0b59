package com.evnorix.vodafone.ui.onenet

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.analytics.tracking.AnalyticsTags
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequestType
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.model.ClirStatusGet
import com.evnorix.vodafone.business.onenet.model.ClirStatusPost
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.ClirStatusPostTask
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage

/**
 * The OneNet setting that hides the caller's number on calls: one switch, posted as a change of the
 * number's ClirStatusGet (deep link "callclir"; the number of the session unless one is selected).
 */
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_CLIR)
class OneNetClirActivity : OneNetBaseActivity<ClirStatusGet, ClirStatusPost, ClirStatusPostTask>() {

    override val statusManager: OneNetRequestType
        get() = OneNetRequestType.ONCLIRSTATUSGET

    override val pendingManager: OneNetRequestType
        get() = OneNetRequestType.ONCHECKPENDINGSERVICEORDER

    override val postManager: OneNetRequestType
        get() = OneNetRequestType.ONCLIRSTATUSPOST

    override val useCaseCode: UseCaseCode
        get() = UseCaseCode.CLIR_SETTING_CHANGE

    override val layoutResId: Int
        get() = R.layout.activity_call_clir

    override val titleResId: Int
        get() = R.string.onenet_nav_clir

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

    override fun createPostTask(changed: ClirStatusGet): ClirStatusPostTask {
        return ClirStatusPostTask(this, changed, serviceNumber)
    }
}
