/*
 * A billing balance is shown only when it carries a due date.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.DashboardBillingBalanceJson

internal fun DashboardBillingBalanceJson.isVisible(): Boolean {
    return balanceDueDate != null
}
