/*
 * Polls the status of a sales transaction in the background and posts a notification with the
 * outcome. doWork blocks on a coroutine, waits an initial delay, then runs
 * executeTransactionDetail, which fetches the status for the current session's number.
 * onSuccessfulTask maps that status to a notification or schedules another query. Each query
 * increments the shared taskCounter, which onSuccessfulTask reads to limit retries.
 */
package com.evnorix.vodafone.business.onenet

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.mcare.core.domain.session.SessionService
import app.binding.extensions.context.notification.showNotification
import app.binding.network.gateway.GatewayClientProvider
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.SalesTransactionStatusJson
import com.evnorix.vodafone.data.remote.model.SalesTransactionStatusResponseJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OneNetNotificationJob(private val appContext: Context, val params: WorkerParameters) :
    Worker(appContext, params), KoinComponent {
    private val gatewayClientProvider by inject<GatewayClientProvider>()
    private val sessionService by inject<SessionService>()

    /**
     * Count of status queries made in this run. It is reset to zero at the start of every doWork.
     */
    private var taskCounter = 0
    /**
     * Wait before the first query, read from the input data. It falls back to DELAY_MILLIS when
     * the key is absent.
     */
    private var salesTransactionQueryMillis = 0

    override fun doWork(): Result = runBlocking {
        val inputData = params.inputData
        taskCounter = 0
        // The transaction id is read under this key. When it is missing, no query is made and the
        // work still succeeds.
        val transactionId = inputData.getString("key_query_interval_seconds")
        salesTransactionQueryMillis = inputData.getInt(
            "key_sales_transaction_query_millis",
            DELAY_MILLIS.toInt()
        )

        if (transactionId != null) {
            try {
                // With the default value, the first query starts 5000 ms after the work begins.
                delay(salesTransactionQueryMillis.toLong())
                executeTransactionDetail(transactionId)
            } catch (e: Exception) {
            }
        }

        // Success is returned on every path, including swallowed errors and a missing id, so no
        // failure or retry is reported to WorkManager.
        Result.success()
    }

    private suspend fun executeTransactionDetail(transactionStatusId: String) {
        taskCounter++

        try {
            // With no current MSISDN, polling stops quietly and no notification is posted.
            val serviceNumber = sessionService.currentMsisdn() ?: return
            // The Rx call is awaited on the IO dispatcher. A thrown error is caught below and ends
            // polling without a notification.
            val response = withContext(Dispatchers.IO) {
                gatewayClientProvider
                    .salesClient().getSalesTransactionStatus(serviceNumber, transactionStatusId).await()
            }
            onSuccessfulTask(transactionStatusId, response)
        } catch (e: Exception) {
        }
    }

    private suspend fun onSuccessfulTask(
        transactionId: String,
        salesTransactionResponse: SalesTransactionStatusResponseJson
    ) {
        when (salesTransactionResponse.status) {
            SalesTransactionStatusJson.IN_PROGRESS -> {
                // Query again after a pause, at most three attempts in total
                if (taskCounter < 3) {
                    delay(DELAY_MILLIS)
                    executeTransactionDetail(transactionId)
                } else if (taskCounter == 3) {
                    val message =
                        appContext.getString(R.string.call_common_transaction_in_progress)
                    sendNotification(message)
                }
            }
            SalesTransactionStatusJson.COMPLETED -> {
                val message =
                    appContext.getString(R.string.call_common_transaction_completed)
                sendNotification(message)
            }
            SalesTransactionStatusJson.ERROR -> {
                val message = appContext.getString(R.string.call_common_transaction_error)
                sendNotification(message)
            }
            else -> {
            }
        }
    }

    private fun sendNotification(message: String) {
        appContext.showNotification(message)
    }

    companion object {
        const val DELAY_MILLIS = 5000L

        const val ACTION_NOTIFICATION = "action_notification"
        const val KEY_NOTIFICATION_STRING = "key_notification_string"

        const val TAG = "OneNetNotificationJob"
    }
}
