package lib.mobile.core.data.remote

import com.evnorix.vodafone.data.remote.model.GetPushNotificationMessageMsisdnResponseJson
import com.evnorix.vodafone.data.remote.model.LoginRequestJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.OutageInfoResponseJson
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The operator's self-care back end, relative to the base URL of the current environment.
 */
interface SelfcareApi {

    @GET("outage")
    suspend fun outageInfo(): OutageInfoResponseJson

    /**
     * The login and password (or refresh token) travel as Basic credentials.
     */
    @POST("login")
    suspend fun login(@Header("Authorization") credentials: String, @Body request: LoginRequestJson): LoginResponseJson

    @POST("session/refresh")
    suspend fun refreshSession(@Header("Authorization") authorization: String): JsonObject

    @POST("logout")
    suspend fun logout(@Header("Authorization") authorization: String)

    /**
     * Reports what became of a push message, body {"status": "DELIVERED"}.
     */
    @PUT("push/messages/{id}/status")
    suspend fun updatePushMessageStatus(@Path("id") id: String, @Body body: JsonObject)

    @GET("push/messages/{id}/msisdn")
    suspend fun pushMessageMsisdn(@Path("id") id: String): GetPushNotificationMessageMsisdnResponseJson
}

typealias JsonObject = Map<String, @JvmSuppressWildcards Any?>
