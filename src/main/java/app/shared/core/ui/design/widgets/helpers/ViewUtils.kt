package app.shared.core.ui.design.widgets.helpers

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

object ViewUtils {

    /** Tints the image of [view] with the colour [colorRes]. */
    fun tint(view: ImageView, @ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
    }

    /** Tints the background of [view] with the colour [colorRes]. */
    fun setBackgroundTint(view: View, @ColorRes colorRes: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
    }

    /** Turns [view] half round when [rotated] (back when not), animated over [durationMs]. */
    fun rotate(view: View, durationMs: Int, rotated: Boolean) {
        view.animate().rotation(if (rotated) 180f else 0f).setDuration(durationMs.toLong()).start()
    }
}
