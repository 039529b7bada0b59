/*
 * Common base for widget entries; each subclass supplies its own title.
 */
package com.evnorix.vodafone.common.widget

abstract class WidgetItemInfo {
    abstract val title: String
}
