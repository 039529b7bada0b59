package com.evnorix.vodafone.common.utils

/**
 * A width and height, in whatever unit the caller uses (the widgets use dp).
 */
data class Size(val width: Int, val height: Int)
