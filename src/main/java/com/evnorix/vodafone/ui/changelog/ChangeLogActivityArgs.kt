package com.evnorix.vodafone.ui.changelog

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.parcelize.Parcelize

/**
 * [fromSplash]: shown during the app's start, which continues when the change log is closed.
 */
@Parcelize
class ChangeLogActivityArgs(val fromSplash: Boolean) : ActivityArgs<ChangeLogActivity>
