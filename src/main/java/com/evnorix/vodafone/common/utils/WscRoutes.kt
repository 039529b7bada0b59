package com.evnorix.vodafone.common.utils

/**
 * Route keys kept as compile-time string constants, so callers refer to them by name and can use
 * them in when branches.
 */
object WscRoutes {
    const val PERSONAL_ACCOUNT_PROFILE = "wsc_personal_account_profile"
    const val PERSONAL_ACCOUNT_INVITATION_OVERVIEW = "wsc_personal_account_invitation_overview"
    const val PERSONAL_ACCOUNT_CHANGE_PASSWORD = "wsc_personal_account_change_password"
    const val SALES_TARIFFS = "wsc_eshop_tariffs"
    const val SALES_PREPAID_CARDS = "wsc_eshop_prepaid_cards"
    const val ESHOP_VTV_TARIFFS = "wsc_eshop_vtv_tariffs"
}
