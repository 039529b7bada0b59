/*
 * Four layout variants, declared in order from TINY to LARGE.
 */
package com.evnorix.vodafone.common.widget

enum class WidgetLayoutType {
    TINY, SMALL, MEDIUM, LARGE
}
