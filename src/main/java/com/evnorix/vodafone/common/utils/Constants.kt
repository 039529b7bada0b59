package com.evnorix.vodafone.common.utils

import org.joda.time.Period

/** Fixed values of the app's rules. */
object Constants {

    /**
     * How long the products of a number are not asked for again after the gateway said an order
     * is not feasible now (kept in seconds, as the cool-down reads it).
     */
    val servicesFreezeValidity: Period = Period.seconds(5 * 60)
}
