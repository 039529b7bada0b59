/*
 * Names the kinds of value a widget can show, from voice and data usage to credit.
 */
package com.evnorix.vodafone.common.widget

enum class WidgetIndicator{
    VOICE,
    VOICE_ROAMING,
    VOICE_TO_ABROAD,
    INTERNET,
    INTERNET_ROAMING,
    SMS,
    CREDIT_AMOUNT,
    CREDIT_VALIDITY
}
