package com.evnorix.vodafone.common.utils

/* Unchecked cast of the object to the given type */
fun <T : Any> Any?.cast(): T? = this as? T
