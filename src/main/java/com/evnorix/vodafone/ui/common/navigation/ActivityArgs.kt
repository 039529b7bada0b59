package com.evnorix.vodafone.ui.common.navigation

import android.app.Activity
import android.os.Parcelable

/** Holder for arguments to be passed to an Activity on creation. */
interface ActivityArgs<T : Activity> : Parcelable
