/*
 * Three widget sizes, SMALL to LARGE, without the TINY of WidgetLayoutType.
 */
package com.evnorix.vodafone.common.widget

enum class WidgetSize {
    SMALL, MEDIUM, LARGE
}
