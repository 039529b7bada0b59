package app.mobile.core.common.report

/**
 * Makes a `when` over a sealed type an expression, so the compiler demands a branch for every
 * case; returns the value unchanged.
 */
fun <T> T.report(): T = this
