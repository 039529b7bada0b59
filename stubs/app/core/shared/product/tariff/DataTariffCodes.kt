// Stand-in for the operator core library's list of default data tariff product codes: the library
// is not served and no file of this project holds the list. It lists no code, so no product counts
// as a default data tariff (nothing in the app reads this yet).
package app.core.shared.product.tariff

object DataTariffCodes {

    private val DEFAULT_CODES = emptySet<String>()

    fun isDefault(productCode: String?): Boolean = productCode in DEFAULT_CODES
}
