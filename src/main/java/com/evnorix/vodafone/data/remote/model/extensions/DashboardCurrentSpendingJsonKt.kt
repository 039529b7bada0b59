package com.evnorix.vodafone.data.remote.model.extensions

import app.core.shared.product.tariff.DataTariffCodes
import com.evnorix.vodafone.data.remote.model.DashboardCurrentSpendingJson

/**
 * The product code alone decides this; the code list lives in DataTariffCodes.
 */
internal fun DashboardCurrentSpendingJson.isDefaultDataTariff(): Boolean {
    return DataTariffCodes.isDefault(productCode)
}
