package app.binding.core.support.content.graphics

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour of a colour resource, for this context's theme.
 */
@ColorInt
fun Context.resolve(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
