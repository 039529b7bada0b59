package com.evnorix.vodafone.ui.dashboard.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evnorix.vodafone.R

/** The shimmering placeholder of a primary dashboard card while it loads. */
class ShimmerPrimaryCardView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.item_shimmer_primary_card, this, true)
    }
}
