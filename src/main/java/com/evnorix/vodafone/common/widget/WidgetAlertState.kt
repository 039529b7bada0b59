/*
 * Named alert states for a widget; no behaviour is attached to them here.
 */
package com.evnorix.vodafone.common.widget

enum class WidgetAlertState {

        NO_ALERTS,

        INIT,

        NO_USAGES,

        NO_CONNECTION,

        LOGIN,

        SETUP,

        USAGE_UNAVAILABLE
    }
