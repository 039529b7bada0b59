package mobile.client.app.domain.stores

import com.evnorix.vodafone.data.remote.model.VfStoreJson
import java.io.Serializable

/**
 * A shop of the store locator with the [details] the back end gives for it. Serializable, so it
 * travels in the screens' arguments.
 */
class Store(val details: VfStoreJson) : Serializable
