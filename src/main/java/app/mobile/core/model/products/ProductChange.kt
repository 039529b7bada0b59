package app.mobile.core.model.products

import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import java.io.Serializable

/** One change the user asked for: [action] on the product [id] (code [code]). */
class ProductChange(
    val id: String,
    val code: String?,
    val action: ProductEligibleActionJson
) : Serializable
