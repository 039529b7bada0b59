package com.evnorix.vodafone.ui.common.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Holder for arguments to be passed to a Fragment on creation.
 */
interface FragmentArgs<T : Fragment> : Parcelable
