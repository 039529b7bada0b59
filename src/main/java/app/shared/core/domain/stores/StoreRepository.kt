package app.shared.core.domain.stores

import app.shared.core.data.api.ApiValues
import com.evnorix.vodafone.data.remote.model.VfStoreServiceJson
import com.evnorix.vodafone.data.remote.model.VfStoreSlotJson
import com.evnorix.vodafone.data.remote.model.VfStoresReservationRequestJson
import java.io.IOException
import lib.mobile.core.data.remote.SelfcareApi
import mobile.client.app.domain.stores.Store
import retrofit2.HttpException

/** The operator's shops and their appointment bookings, from the back end. */
class StoreRepository(private val api: Lazy<SelfcareApi>) {

    /** Hands [onLoaded] the shops, or null when the back end can't be reached or refuses. */
    suspend fun loadStores(onLoaded: (List<Store>?) -> Unit) {
        val stores = try {
            api.value.stores().data?.map { Store(it) }
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
        onLoaded(stores)
    }

    /** The slots of shop [storeId] for [service]. Failures throw as the call's HttpException/IOException. */
    suspend fun loadSlots(storeId: String, service: VfStoreServiceJson): List<VfStoreSlotJson> =
        api.value.storeSlots(storeId, ApiValues.serialName(VfStoreServiceJson::class.java, service)).data.orEmpty()

    /** Books a slot of shop [storeId]; false when the back end refuses it (e.g. the slot is taken). */
    suspend fun reserve(storeId: String, request: VfStoresReservationRequestJson): Boolean =
        api.value.reserveStoreSlot(storeId, request).isSuccessful
}
