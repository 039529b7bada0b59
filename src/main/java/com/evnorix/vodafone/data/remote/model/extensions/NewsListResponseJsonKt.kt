/*
 * Derives badge counts from a news list's message counts, treating each missing count as zero.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.NewsListResponseJson

val NewsListResponseJson.notifiedRequestsCount: Int
    get() {
        return (this.messageCounts?.newServiceRequests ?: 0) +
                (this.messageCounts?.updatedServiceRequests ?: 0)
    }

val NewsListResponseJson.unreadNewsCount: Int
    get() {
        // Service-request notifications are excluded, so 7 unread with 2 new and 1 updated
        // requests gives 4.
        return (this.messageCounts?.numberOfUnreadMessage ?: 0) - notifiedRequestsCount
    }
