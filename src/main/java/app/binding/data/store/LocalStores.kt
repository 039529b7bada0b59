package app.binding.data.store

import app.binding.data.cache.record.CreditInfoRecord
import app.binding.data.cache.validity.CacheValidity
import app.binding.data.local.MoshiFileHierarchicalStorage
import app.binding.data.store.query.ServiceUsageQuery
import app.binding.data.store.query.SubscriptionQuery
import app.binding.data.store.request.CreditInfoRequest
import app.binding.data.store.request.ServiceUsageRequest
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.CreditInfoResponseJson
import com.evnorix.vodafone.data.remote.model.WidgetRefreshHeaderValue
import com.squareup.moshi.Types
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The app's stores of loaded back-end data, kept per number in files so that they survive the
 * process (the widgets draw from them).
 */
class LocalStores(api: Lazy<SelfcareApi>, storage: MoshiFileHierarchicalStorage) {

    val serviceUsageStore = ServiceUsageStore(api, storage)

    val creditInfoStore = CreditInfoStore(api, storage)
}

/**
 * Service usages: [get] by query reads the cache only; [get] by request loads from the back end
 * unless the cached usages are still valid; [fetch] always loads. A loaded response is stored
 * with its cacheValidity turned from seconds into ms.
 */
class ServiceUsageStore(private val api: Lazy<SelfcareApi>, private val storage: MoshiFileHierarchicalStorage) {

    private fun keyOf(serviceNumber: ServiceNumber) = "serviceUsage/${ServiceNumberParser.asString(serviceNumber)}"

    fun get(query: ServiceUsageQuery): Flow<ServiceUsageRecord?> = flow {
        emit(storage.load<ServiceUsageRecord>(ServiceUsageRecord::class.java, keyOf(query.serviceNumber)))
    }

    fun get(request: ServiceUsageRequest): Single<ServiceUsageRecord> = rxSingle {
        val cached = storage.load<ServiceUsageRecord>(ServiceUsageRecord::class.java, keyOf(request.msisdn))
        if (cached?.data != null && CacheValidity.isValid(cached.timestamp, cached.data.cacheValidity)) cached else load(request)
    }

    fun fetch(request: ServiceUsageRequest): Single<ServiceUsageRecord> = rxSingle { load(request) }

    private suspend fun load(request: ServiceUsageRequest): ServiceUsageRecord {
        val response = api.value.serviceUsage(
            AuthorizationHeader.fromTokenId(request.tokenId.value),
            WidgetRefreshHeaderValue(request.refreshType),
            ServiceNumberParser.asString(request.msisdn),
            request.services)
        // A 204 (no usages for the number) or an error status is thrown as HttpException.
        val body = response.body()
        if (!response.isSuccessful || response.code() == 204 || body == null) throw HttpException(response)
        body.cacheValidity = body.cacheValidity * 1000
        val record = ServiceUsageRecord(body, System.currentTimeMillis())
        storage.save(record, ServiceUsageRecord::class.java, keyOf(request.msisdn))
        return record
    }
}

/**
 * Prepaid credit, with the same get/fetch rules as [ServiceUsageStore]; a query reads the
 * cache only.
 */
class CreditInfoStore(private val api: Lazy<SelfcareApi>, private val storage: MoshiFileHierarchicalStorage) {

    private val recordType = Types.newParameterizedType(CreditInfoRecord::class.java, CreditInfoResponseJson::class.java)

    private fun keyOf(serviceNumber: ServiceNumber) = "creditInfo/${ServiceNumberParser.asString(serviceNumber)}"

    fun get(query: SubscriptionQuery): Flow<CreditInfoRecord<CreditInfoResponseJson>?> = flow {
        emit(storage.load<CreditInfoRecord<CreditInfoResponseJson>>(recordType, keyOf(query.serviceNumber)))
    }

    fun get(request: CreditInfoRequest): Single<CreditInfoRecord<CreditInfoResponseJson>> = rxSingle {
        val cached = storage.load<CreditInfoRecord<CreditInfoResponseJson>>(recordType, keyOf(request.msisdn))
        val value = cached?.value()
        if (value != null && CacheValidity.isValid(cached.timestamp, value.cacheValidity)) cached else load(request)
    }

    fun fetch(request: CreditInfoRequest): Single<CreditInfoRecord<CreditInfoResponseJson>> = rxSingle { load(request) }

    private suspend fun load(request: CreditInfoRequest): CreditInfoRecord<CreditInfoResponseJson> {
        val response = api.value.creditInfo(
            AuthorizationHeader.fromTokenId(request.tokenId.value),
            WidgetRefreshHeaderValue(request.refreshType),
            ServiceNumberParser.asString(request.msisdn))
        response.cacheValidity = response.cacheValidity * 1000
        val record = CreditInfoRecord(response, System.currentTimeMillis())
        storage.save(record, recordType, keyOf(request.msisdn))
        return record
    }
}
