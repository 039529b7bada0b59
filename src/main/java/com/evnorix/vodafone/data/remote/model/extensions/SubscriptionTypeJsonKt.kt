/*
 * VTV subscriptions get the TV icon; null and every other type get the admin icon.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import androidx.annotation.DrawableRes

import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson

@DrawableRes
fun SubscriptionTypeJson?.toAccountIconResId() =
    when (this) {
        SubscriptionTypeJson.VTV -> R.drawable.ic_tv
        else -> R.drawable.ic_admin
    }
