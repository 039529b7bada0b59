package com.evnorix.vodafone.data.remote.model.extensions

/**
 * True for any value but null.
 */
fun Any?.isNotNull(): Boolean = this != null
