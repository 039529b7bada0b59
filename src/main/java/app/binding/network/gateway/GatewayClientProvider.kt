package app.binding.network.gateway

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.SalesTransactionStatusResponseJson
import com.squareup.moshi.Moshi
import io.reactivex.Single
import lib.mcare.core.data.persistence.Persistence
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.url.UrlProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Clients of the gateway for use outside a screen (background jobs), on the app's OkHttp client
 * and base URL, signed with the stored token.
 */
class GatewayClientProvider(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val persistence: Persistence
) {

    fun salesClient() = SalesClient()

    inner class SalesClient {

        /**
         * Status of one sales transaction of [serviceNumber] (the gateway's
         * "salesTransactionStatus" call); the request runs when the Single is subscribed to, and
         * an answer other than 2xx is an IOException.
         */
        fun getSalesTransactionStatus(serviceNumber: ServiceNumber, salesTransactionId: String): Single<SalesTransactionStatusResponseJson> =
            Single.fromCallable {
                val url = UrlProvider.baseUrl(environmentConfiguration.currentEnvironment()) +
                    "salesTransactionStatus/serviceNumber/$serviceNumber/salesTransactionId/$salesTransactionId"
                val request = Request.Builder().url(url).header("Accept", "application/json")
                persistence.tokenId?.let { request.header("Authorization", AuthorizationHeader.fromTokenId(it)) }
                okHttpClient.newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("salesTransactionStatus answered ${response.code}")
                    moshi.adapter(SalesTransactionStatusResponseJson::class.java).fromJson(response.body!!.string())
                }
            }
    }
}
