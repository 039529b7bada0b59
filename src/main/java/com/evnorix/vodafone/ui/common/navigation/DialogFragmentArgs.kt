package com.evnorix.vodafone.ui.common.navigation

import androidx.fragment.app.DialogFragment

/** Holder for arguments to be passed to a DialogFragment on creation. */
interface DialogFragmentArgs<T: DialogFragment> : FragmentArgs<T>
