/*
 * Posts a changed absence reason and caches the reply per service number. createRequest combines
 * the changed AbsenceReasonGet, the injected privilege info and the service number set in init.
 * onPostExecute then either caches the response data and fires the success listener, or fires only
 * the failure listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet
import com.evnorix.vodafone.business.onenet.model.AbsenceReasonPost
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceReasonPostRequest
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceReasonPostResponse
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import app.binding.domain.session.UserModelProvider
import app.mcare.core.data.local.cache.DataCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AbsenceReasonPostTask(
        activity: MCareActivity,
        private val changed: AbsenceReasonGet,
        serviceNumber: ServiceNumber?
) : MCareAsyncCommTask<AbsenceReasonPostRequest, AbsenceReasonPostResponse>(activity), KoinComponent {

    init {
        this.serviceNumber = serviceNumber
    }

    /**
     * Koin's inject() resolves lazily, so the provider is looked up on first use in createRequest,
     * not at construction.
     */
    private val userModelProvider: UserModelProvider by inject()

    override fun createRequest(): AbsenceReasonPostRequest {
        return AbsenceReasonPostRequest(changed, userModelProvider.privilegeInfo, serviceNumber)
    }

    override fun onPostExecute(result: AbsenceReasonPostResponse?) {
        super.onPostExecute(result)

        if (success && response != null) {
            val data = (response as AbsenceReasonPostResponse?)?.data as AbsenceReasonPost?
            if (data != null) {
                // Copies the request's oneNetOmniture onto the reply so the cached object carries
                // it; null data skips this step but is still stored.
                data.omniture = (request as AbsenceReasonPostRequest).oneNetOmniture
            }
            DataCache.CacheKey.ONABSENCEREASONPOST.store(cache, data, serviceNumber)

            triggerSuccessListener()

        } else {
            triggerFailureListener()
        }
    }
}
