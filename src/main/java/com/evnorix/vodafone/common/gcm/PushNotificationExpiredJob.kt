/*
 * Cancels a shown notification and marks its push message as expired when WorkManager runs this
 * worker. The notification id and message id come from the worker's input data, and the repository
 * is injected through Koin. The job reports success even when the status update throws.
 */
package com.evnorix.vodafone.common.gcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import mobile.core.app.binding.push.PushNotificationRepository
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.data.remote.model.PushNotificationMessageStatus
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This is intended to be used for expiring push notifications
 */
class PushNotificationExpiredJob(
        private val appContext: Context,
        val params: WorkerParameters
): Worker(appContext, params), KoinComponent {

    private val repository: PushNotificationRepository by inject()

    override fun doWork(): Result {
        return runBlocking {
            // A missing "id" key gives -1, which is still passed to cancelNotification.
            val id = params.inputData.getInt("id", -1)
            val pushMessageId = params.inputData.getString("push_message_id") ?: ""

            Utils.cancelNotification(appContext, id)
            try {
                repository.updateStatus(pushMessageId, PushNotificationMessageStatus.EXPIRED)
            } catch (ex: Exception) {
                // A failed status update does not fail the job
            }

            Result.success()
        }
    }

}
