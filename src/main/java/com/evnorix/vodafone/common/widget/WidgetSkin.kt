package com.evnorix.vodafone.common.widget

import androidx.annotation.IntDef

/**
 * A widget skin as AppWidgetService stores it: 1 light (SKIN_LIGHT), 2 dark, 3 transparent.
 */
@IntDef(1, 2, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class WidgetSkin
