package com.evnorix.vodafone.data.remote.model.extensions

import app.binding.core.util.tariff.TariffProductCodes
import com.evnorix.vodafone.data.remote.model.DashboardCurrentSpendingJson

/**
 * The product code alone decides this; the code list lives in TariffProductCodes.
 */
internal fun DashboardCurrentSpendingJson.isDefaultDataTariff(): Boolean {
    return TariffProductCodes.Companion.isDefaultDataTariff(productCode)
}
