/*
 * Shows one switch for the welcome setting of a service number on top of OneNetBaseActivity, which
 * owns the fetch, post and observer flow. This class provides the status, pending-order and post
 * cache keys, the use-case code, the layout and the title. The number is taken from the launch
 * arguments before base setup runs, and replaced when another service is chosen. After
 * initialStatus is loaded, toggling the switch edits that object and notifies observers.
 * createPostTask builds the post from the edited status and the current number.
 */
package com.evnorix.vodafone.ui.onenet

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.model.UseCaseCode
import com.evnorix.vodafone.business.onenet.model.WelcomeStatusGet
import com.evnorix.vodafone.business.onenet.model.WelcomeStatusPost
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.WelcomeStatusPostTask
import app.analytics.tracking.AnalyticsTags
import mobile.core.app.common.phone.ServiceNumberParser
import app.mcare.core.data.local.cache.DataCache.CacheKey as OneNetRequestType
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.client.ui.common.args.getArgs

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CALL_SETTINGS_WELCOME)
class OneNetWelcomeActivity : OneNetBaseActivity<WelcomeStatusGet, WelcomeStatusPost, WelcomeStatusPostTask>() {

    /**
     * Read in onCreate; only msisdn is used.
     */
    private var args: OneNetWelcomeActivityArgs? = null

    override val statusManager: OneNetRequestType
        get() = OneNetRequestType.ONWELCOMESTATUSGET

    override val pendingManager: OneNetRequestType
    get() = OneNetRequestType.ONCHECKPENDINGSERVICEORDER

    override val postManager: OneNetRequestType
        get() = OneNetRequestType.ONWELCOMESTATUSPOST

    override val useCaseCode: UseCaseCode
        get() = UseCaseCode.ONW_SETTING_CHANGE

    override val layoutResId: Int
        get() = R.layout.activity_call_welcome

    override val titleResId: Int
        get() = R.string.onenet_nav_welcome

    /**
     * Managers are unregistered before the number changes, then tasks are reset and registered
     * again with the new number.
     */
    override fun onServiceSelected(msisdn: String) {
        unregisterManagers()
        // Spaces are removed before parsing. A null parse result still overwrites serviceNumber
        // here.
        serviceNumber = ServiceNumberParser.parse(msisdn?.removeSpaces())
        resetAndRegisterTasks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        args = getArgs()
        // Runs ahead of super.onCreate so base setup sees the number. A null or unparseable msisdn
        // keeps the previous value.
        ServiceNumberParser.parse(args?.msisdn)?.let { serviceNumber = it }
        super.onCreate(savedInstanceState)
    }


    override fun bindStatusToSwitch() {
        // Returns early while no status has been loaded.
        val status = initialStatus ?: return
        findViewById<SwitchCompat>(R.id.sw_enable).apply {
            // A null status is treated as off.
            isChecked = status.status ?: false
            setOnCheckedChangeListener { _, isChecked ->
                status.status = isChecked
                notifyObservers()
            }
        }
    }

    override fun createPostTask(changed: WelcomeStatusGet): WelcomeStatusPostTask {
        return WelcomeStatusPostTask(this, changed, serviceNumber)
    }

}
