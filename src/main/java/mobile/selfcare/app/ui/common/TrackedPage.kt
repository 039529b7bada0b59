package mobile.selfcare.app.ui.common

import app.analytics.tracking.AnalyticsTags

/**
 * The analytics page of a screen. Pending (src/pending) until AnalyticsTags compiles; BaseActivity
 * then reports the page when the screen is shown.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackedPage(val value: AnalyticsTags.AnalyticsPage)
