package com.evnorix.vodafone.ui.login

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.parcelize.Parcelize

/**
 * [fromDashboard]: opened over the dashboard (a section that needs a signed-in user); back then
 * returns to it.
 */
@Parcelize
class LoginActivityArgs(val fromDashboard: Boolean) : ActivityArgs<LoginActivity>
