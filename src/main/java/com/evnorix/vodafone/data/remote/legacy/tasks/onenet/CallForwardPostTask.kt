/*
 * Posts a changed call-forward setting and caches the reply for the service number. The request is
 * built from the changed CallForwardGet, the injected privilege info and the service number
 * assigned in init. After execution, the inherited success flag and response choose between
 * caching plus the success listener, or the failure listener alone.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet

import com.evnorix.vodafone.business.onenet.model.CallForwardGet
import com.evnorix.vodafone.business.onenet.model.CallForwardPost
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallForwardPostRequest
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallForwardPostResponse
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import app.binding.domain.session.UserModelProvider
import app.mcare.core.data.local.cache.DataCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CallForwardPostTask(
        activity: MCareActivity,
        private val changed: CallForwardGet,
        serviceNumber: ServiceNumber?
) : MCareAsyncCommTask<CallForwardPostRequest, CallForwardPostResponse>(activity), KoinComponent {

    init {
        this.serviceNumber = serviceNumber
    }

    private val userModelProvider: UserModelProvider by inject()

    override fun createRequest(): CallForwardPostRequest {
        return CallForwardPostRequest(changed, userModelProvider.privilegeInfo, serviceNumber)
    }

    override fun onPostExecute(result: CallForwardPostResponse?) {
        super.onPostExecute(result)

        if (success && response != null) {
            val data = (response as CallForwardPostResponse?)?.data as CallForwardPost?
            if (data != null) {
                data.omniture = (request as CallForwardPostRequest).oneNetOmniture
            }
            // Stored before triggerSuccessListener so the cache already holds the reply when
            // success listeners run; data may be null here and is stored as is.
            DataCache.CacheKey.ONCALLFORWARDSTATUSPOST.store(cache, data, serviceNumber)

            triggerSuccessListener()

        } else {
            triggerFailureListener()
        }
    }
}
