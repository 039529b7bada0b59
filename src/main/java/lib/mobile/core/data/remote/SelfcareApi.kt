package lib.mobile.core.data.remote

import com.evnorix.vodafone.data.remote.model.GetPushNotificationMessageMsisdnResponseJson
import com.evnorix.vodafone.data.remote.model.AgreementsTypeHwRentalResponseJson
import com.evnorix.vodafone.data.remote.model.AddressJson
import com.evnorix.vodafone.data.remote.model.FbbModemDetailResponseJson
import com.evnorix.vodafone.data.remote.model.HandsetInstallmentContractsResponseJson
import com.evnorix.vodafone.data.remote.model.BillingStatementJson
import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceBreakdownResponseJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.GetUpcMigrationStatusResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageOverviewResponseJson
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import com.evnorix.vodafone.data.remote.model.PaymentHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.PaymentReceiptEmailRequestJson
import com.evnorix.vodafone.data.remote.model.PaymentReceiptHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.PaymentTransactionCompleteRequestJson
import com.evnorix.vodafone.data.remote.model.PaymentTransactionCompleteResponseJson
import com.evnorix.vodafone.data.remote.model.PaymentTransactionResponseJson
import com.evnorix.vodafone.data.remote.model.CreditHistoryItemJson
import com.evnorix.vodafone.data.remote.model.CreditInfoResponseJson
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import com.evnorix.vodafone.data.remote.model.GetOffersResponseJson
import com.evnorix.vodafone.data.remote.model.LoginRequestJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.NewsListRequestJson
import com.evnorix.vodafone.data.remote.model.NewsListResponseJson
import com.evnorix.vodafone.data.remote.model.NewsMessageRequestJson
import com.evnorix.vodafone.data.remote.model.NewsMessageResponseJson
import com.evnorix.vodafone.data.remote.model.CustomerInfoResponseJson
import com.evnorix.vodafone.data.remote.model.MyDeviceResponseJson
import com.evnorix.vodafone.data.remote.model.OptInsResponseJson
import com.evnorix.vodafone.data.remote.model.OutageInfoResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsLoginResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsRolesResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsSubscriptionsResponseJson
import com.evnorix.vodafone.data.remote.model.ActivateMteProductRequestJson
import com.evnorix.vodafone.data.remote.model.ActivateMteProductResponseJson
import com.evnorix.vodafone.data.remote.model.SearchMteProductsRequestJson
import com.evnorix.vodafone.data.remote.model.SearchMteProductsResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceRequestJson
import com.evnorix.vodafone.data.remote.model.ServiceRequestListResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageServicesPath
import com.evnorix.vodafone.data.remote.model.SetOptInFlagsRequestJson
import com.evnorix.vodafone.data.remote.model.VfStoresReservationRequestJson
import com.evnorix.vodafone.data.remote.model.VfStoresResponseJson
import com.evnorix.vodafone.data.remote.model.VfStoresSlotsResponseJson
import com.evnorix.vodafone.data.remote.model.WebchatChatOperatingHoursResponseJson
import com.evnorix.vodafone.data.remote.model.WebchatInitSessionResponseJson
import com.evnorix.vodafone.data.remote.model.WebchatWebViewResponseJson
import com.evnorix.vodafone.data.remote.model.WidgetRefreshHeaderValue
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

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

    /**
     * The home-screen widget's own sign-in: as [login], marked "auto" or "manual" in
     * X-Widget-Refresh.
     */
    @POST("login")
    suspend fun widgetLogin(
        @Header("Authorization") credentials: String,
        @Header("X-Widget-Refresh") refreshType: WidgetRefreshHeaderValue?,
        @Body request: JsonObject
    ): JsonObject

    /** Switches the personal-accounts sign-in of the token to role {"roleId"} and its {"serviceNumber"}. */
    @POST("personal-accounts/login")
    suspend fun personalAccountLogin(
        @Header("Authorization") authorization: String,
        @Body request: JsonObject
    ): PersonalAccountsLoginResponseJson

    /** The roles the signed-in user's personal account is granted. */
    @GET("personal-accounts/roles")
    suspend fun personalAccountRoles(@Header("Authorization") authorization: String): PersonalAccountsRolesResponseJson

    /** The billing accounts and their subscribers that role [roleId] covers. */
    @GET("personal-accounts/roles/{roleId}/subscriptions")
    suspend fun personalAccountSubscriptions(
        @Header("Authorization") authorization: String,
        @Path("roleId") roleId: String
    ): PersonalAccountsSubscriptionsResponseJson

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

    /** The push-notification settings of the signed-in account. */
    @POST("push/settings")
    suspend fun pushNotificationSettings(
        @Header("Authorization") authorization: String,
        @Body request: com.evnorix.vodafone.data.remote.model.GetPushNotificationSettingsRequestJson
    ): com.evnorix.vodafone.data.remote.model.GetPushNotificationSettingsResponseJson

    /** Replaces the push-notification settings of the signed-in account. */
    @PUT("push/settings")
    suspend fun setPushNotificationSettings(
        @Header("Authorization") authorization: String,
        @Body request: com.evnorix.vodafone.data.remote.model.SetPushNotificationsSettingsRequestJson
    ): Response<Unit>

    /** Changes the signed-in user's password. */
    @POST("password/change")
    suspend fun changePassword(
        @Header("Authorization") authorization: String,
        @Body request: com.evnorix.vodafone.data.remote.model.ChangePasswordRequestJson
    ): com.evnorix.vodafone.data.remote.model.ChangePasswordResponseJson

    /**
     * Usages of the [services] of [msisdn]; [refreshType] ("auto"/"manual") marks a widget refresh.
     */
    @GET("subscriptions/{msisdn}/usage/{services}")
    suspend fun serviceUsage(
        @Header("Authorization") authorization: String,
        @Header("X-Widget-Refresh") refreshType: WidgetRefreshHeaderValue?,
        @Path("msisdn") msisdn: String,
        @Path("services") services: ServiceUsageServicesPath
    ): Response<ServiceUsageResponseJson>

    /** Usage overview of the account's subscribers as seen with [privType]. */
    @GET("usage/overview")
    suspend fun serviceUsageOverview(
        @Header("Authorization") authorization: String,
        @Query("privType") privType: String
    ): ServiceUsageOverviewResponseJson

    /** Prepaid credit of [msisdn]. */
    @GET("subscriptions/{msisdn}/credit")
    suspend fun creditInfo(
        @Header("Authorization") authorization: String,
        @Header("X-Widget-Refresh") refreshType: WidgetRefreshHeaderValue?,
        @Path("msisdn") msisdn: String
    ): CreditInfoResponseJson

    /** The dashboard of [msisdn]: its tariff, data, billing, booster, eSIM and status codes. */
    @GET("subscriptions/{msisdn}/dashboard")
    suspend fun dashboard(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): GetDashboardResponseJson

    /** The data offers for [msisdn]. */
    @GET("subscriptions/{msisdn}/offers")
    suspend fun offers(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): GetOffersResponseJson
    /** The signed-in customer's personal data and payer. */
    @GET("customer-info")
    suspend fun customerInfo(@Header("Authorization") authorization: String): CustomerInfoResponseJson

    /** The marketing opt-ins of [msisdn]. */
    @GET("subscriptions/{msisdn}/opt-ins")
    suspend fun optIns(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): OptInsResponseJson

    /** Changes the opt-ins of [msisdn] to the flags' new states. */
    @PUT("subscriptions/{msisdn}/opt-ins")
    suspend fun setOptInFlags(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Body request: SetOptInFlagsRequestJson
    ): Response<Unit>

    /** The device bought with [msisdn]. */
    @GET("subscriptions/{msisdn}/device")
    suspend fun myDevice(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): MyDeviceResponseJson

    /** The pages of the repair services, by service ("britex", "vsp-data"). */
    @GET("reclamation/links")
    suspend fun reclamationLinks(@Header("Authorization") authorization: String): Map<String, String>

    @GET("webchat/operating-hours")
    suspend fun webchatOperatingHours(@Header("Authorization") authorization: String): WebchatChatOperatingHoursResponseJson

    @POST("webchat/session")
    suspend fun webchatInitSession(@Header("Authorization") authorization: String): WebchatInitSessionResponseJson

    /** The page that runs the chat of session [clientSessionId]. */
    @GET("webchat/webview")
    suspend fun webchatWebView(
        @Header("Authorization") authorization: String,
        @Query("clientSessionID") clientSessionId: String
    ): WebchatWebViewResponseJson

    /** The news of the signed-in user, of the [request]'s tag categories (all when none). */
    @POST("news")
    suspend fun newsList(
        @Header("Authorization") authorization: String,
        @Body request: NewsListRequestJson
    ): NewsListResponseJson

    /** One news message with its HTML body. */
    @POST("news/message")
    suspend fun newsMessage(
        @Header("Authorization") authorization: String,
        @Body request: NewsMessageRequestJson
    ): NewsMessageResponseJson

    /** The service requests of the signed-in user. */
    @GET("service-requests")
    suspend fun serviceRequests(@Header("Authorization") authorization: String): ServiceRequestListResponseJson

    /** Escalates the service request [id]; answers the request in its new state. */
    @POST("service-requests/{id}/escalate")
    suspend fun escalateServiceRequest(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): ServiceRequestJson

    /** The payments received on the signed-in account. */
    @GET("payments")
    suspend fun paymentHistory(@Header("Authorization") authorization: String): PaymentHistoryResponseJson

    /** The receipts of the signed-in account's payments. */
    @GET("payments/receipts")
    suspend fun paymentReceipts(@Header("Authorization") authorization: String): PaymentReceiptHistoryResponseJson

    /** Sends the receipt of the payment [request].paymentTransactionId to [request].email. */
    @POST("payments/receipts/email")
    suspend fun emailPaymentReceipt(
        @Header("Authorization") authorization: String,
        @Body request: PaymentReceiptEmailRequestJson
    ): Response<Unit>

    /** The billing statements (payslips) of the signed-in prepaid account. */
    @GET("billing-statements")
    suspend fun billingStatements(@Header("Authorization") authorization: String): List<BillingStatementJson>

    /** Where the document [id] (of [msisdn], of the account when null) can be fetched: {"downloadUrl"}. */
    @GET("documents/{id}")
    suspend fun document(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("msisdn") msisdn: String?
    ): JsonObject

    /** The signed-in account's hardware-rental agreements. */
    @GET("agreements/hw-rental")
    suspend fun hwRentalAgreements(@Header("Authorization") authorization: String): AgreementsTypeHwRentalResponseJson

    /** Where the rental document [id] of the [type] (RentalDocumentType's name) can be fetched: {"downloadUrl"}. */
    @GET("agreements/hw-rental/documents/{id}")
    suspend fun hwRentalDocument(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("type") type: String
    ): JsonObject

    /** The signed-in account's handset instalment contracts. */
    @GET("hsi-contracts")
    suspend fun handsetInstallmentContracts(@Header("Authorization") authorization: String): HandsetInstallmentContractsResponseJson

    /** Where the device [serialNumber] of the subscription [subscriptionId] ([type]: SubscriptionTypeJson's name) is installed. */
    @GET("subscriptions/{id}/installation-address")
    suspend fun installationAddress(
        @Header("Authorization") authorization: String,
        @Path("id") subscriptionId: String,
        @Query("serialNumber") serialNumber: String,
        @Query("type") type: String
    ): AddressJson

    /** The current state of the modem [serialNumber] ([macAddress]) of the subscription [subscriptionId]. */
    @GET("subscriptions/{id}/modem")
    suspend fun modemDetail(
        @Header("Authorization") authorization: String,
        @Path("id") subscriptionId: String,
        @Query("serialNumber") serialNumber: String,
        @Query("macAddress") macAddress: String
    ): FbbModemDetailResponseJson

    /** What the prepaid credit of [msisdn] was spent on, newest first. */
    @GET("subscriptions/{msisdn}/credit/history")
    suspend fun creditHistory(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): List<CreditHistoryItemJson>

    /**
     * Asks for invoices to be received for the signed-in account: {"serviceRequestNumber", "status"},
     * status "Created" for a new service request, "AlreadyOpen" when one is still open.
     */
    @POST("invoice-receiving/register")
    suspend fun registerInvoiceReceiving(@Header("Authorization") authorization: String): JsonObject
    /** The MTE products (boosters, extras) of [msisdn] that the [request] filters, named in [language]. */
    @POST("subscriptions/{msisdn}/mte-products/search")
    suspend fun searchMteProducts(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Query("language") language: String,
        @Body request: SearchMteProductsRequestJson
    ): SearchMteProductsResponseJson

    /** Activates the MTE product of the [request] on [msisdn] for the customer account [accountId]. */
    @POST("subscriptions/{msisdn}/mte-products/activate")
    suspend fun activateMteProduct(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Query("accountId") accountId: String?,
        @Body request: ActivateMteProductRequestJson
    ): ActivateMteProductResponseJson
    /** The operator's shops. */
    @GET("stores")
    suspend fun stores(): VfStoresResponseJson

    /** The appointment slots of shop [storeId] for [service] ("online_booking", "business_advisor"). */
    @GET("stores/{id}/slots")
    suspend fun storeSlots(@Path("id") storeId: String, @Query("service") service: String): VfStoresSlotsResponseJson

    /** Books a slot of shop [storeId]. */
    @POST("stores/{id}/reservations")
    suspend fun reserveStoreSlot(@Path("id") storeId: String, @Body request: VfStoresReservationRequestJson): Response<Unit>

    /** The bill of the billing account [ban] to be paid now. */
    @GET("billing-accounts/{ban}/info")
    suspend fun billingInfo(@Header("Authorization") authorization: String, @Path("ban") ban: String): BillingInfoJson

    /** At most [limit] bills of the billing account [ban], newest first. */
    @GET("billing-accounts/{ban}/invoices")
    suspend fun invoiceHistory(
        @Header("Authorization") authorization: String,
        @Path("ban") ban: String,
        @Query("limit") limit: Int
    ): GetInvoiceHistoryResponseJson

    /** The spending of the billing account [ban] in the current period. */
    @GET("billing-accounts/{ban}/consumption")
    suspend fun usageConsumption(@Header("Authorization") authorization: String, @Path("ban") ban: String): UsageConsumptionJson

    /** What the bill [id] consists of. */
    @GET("invoices/{id}/breakdown")
    suspend fun invoiceBreakdown(@Header("Authorization") authorization: String, @Path("id") id: String): GetInvoiceBreakdownResponseJson

    /** How far the customer [customerId] has been moved over from UPC. */
    @GET("upc-migration/{customerId}")
    suspend fun upcMigrationStatus(
        @Header("Authorization") authorization: String,
        @Path("customerId") customerId: String
    ): GetUpcMigrationStatusResponseJson

    /** Opens the online payment ({"msisdn", "amount", "variableSymbol", "type"}) of a bill or top-up. */
    @POST("payments/transaction")
    suspend fun createPaymentTransaction(
        @Header("Authorization") authorization: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): PaymentTransactionResponseJson

    /** How the online payment [request] (the ids that opening it answered) ended. */
    @POST("payments/transaction/complete")
    suspend fun completePaymentTransaction(
        @Header("Authorization") authorization: String,
        @Body request: PaymentTransactionCompleteRequestJson
    ): PaymentTransactionCompleteResponseJson

    /** The countries the roaming calculator offers for [msisdn]. */
    @GET("subscriptions/{msisdn}/roaming/countries")
    suspend fun roamingCountries(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): com.evnorix.vodafone.data.remote.model.EnumerationsCountriesResponseJson

    // --- My tariff: the VTV calls of a service's detail ---
    /** The devices active on the VTV service [msisdn]. */
    @GET("subscriptions/{msisdn}/vtv/devices")
    suspend fun vtvDevices(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String
    ): com.evnorix.vodafone.data.remote.model.VtvDevicesActiveResponseJson

    /** Sets the purchase PIN of the VTV service [msisdn]. */
    @PUT("subscriptions/{msisdn}/vtv/purchase-pin")
    suspend fun changeVtvPin(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Body request: com.evnorix.vodafone.data.remote.model.VtvServicePurchasePinRequestJson
    ): Response<Unit>

    /** Sends the VTV service [msisdn] to its set-top boxes again. */
    @POST("subscriptions/{msisdn}/vtv/refresh")
    suspend fun refreshVtv(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): Response<Unit>

    /** Sets a new password of the VTV service [msisdn]. */
    @POST("subscriptions/{msisdn}/vtv/password-recovery")
    suspend fun recoverVtvPassword(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Body request: com.evnorix.vodafone.data.remote.model.VtvPasswordRecoveryRequestJson
    ): Response<Unit>

    // my services C / usage: the data ceiling of a shared-data number (SharedDataUsageActivity)
    @GET("subscriptions/{msisdn}/data-ceiling")
    suspend fun dataCeiling(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): com.evnorix.vodafone.data.remote.model.DataCeilingJson

    @PUT("subscriptions/{msisdn}/data-ceiling")
    suspend fun setDataCeiling(
        @Header("Authorization") authorization: String,
        @Path("msisdn") msisdn: String,
        @Body ceiling: com.evnorix.vodafone.data.remote.model.DataCeilingJson
    ): Response<Unit>

    /** The services (products) of the signed-in account's numbers (OneServicesActivity). */
    @GET("services")
    suspend fun services(@Header("Authorization") authorization: String): List<com.evnorix.vodafone.data.remote.model.ServiceJson>

    // chat bot
    /** A web session of the chat bot for a route and context: {"url": the page's link, relative to this API}. */
    @POST("xbot/session")
    suspend fun xbotSession(@Header("Authorization") authorization: String, @Body body: JsonObject): JsonObject
    // esim
    /** The SIM cards (and eSIM profiles) of the number [msisdn]. */
    @GET("subscriptions/{msisdn}/sim-cards")
    suspend fun simCards(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): com.evnorix.vodafone.data.remote.model.SimSubscribersResponseJson

    /** E-mails the eSIM activation QR code of [msisdn] to the signed-in customer. */
    @POST("subscriptions/{msisdn}/esim/qr-code/email")
    suspend fun emailEsimQrCode(@Header("Authorization") authorization: String, @Path("msisdn") msisdn: String): retrofit2.Response<Unit>
}

typealias JsonObject = Map<String, @JvmSuppressWildcards Any?>
