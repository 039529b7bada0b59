/*
 * Immutable holder for a task's notification texts, target url, tone flag, optional click action
 * and a type string.
 */
package com.tm.tasks.config

data class ActionElement(
    val notificationTickerTxt: String,
    val notificationTitle: String,
    val notificationSummary: String,
    val notificationContent: String,
    val url: String,
    val isNotificationToneEnabled: Boolean,
    val notificationAction: NotificationAction?,
    val type: String
)
