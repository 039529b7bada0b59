package app.deeplink.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {

    /**
     * A tinted copy of the drawable; the drawable itself and others sharing its state keep their
     * colours.
     */
    fun tint(drawable: Drawable, context: Context, @ColorRes colorId: Int): Drawable =
        DrawableCompat.wrap(drawable.constantState?.newDrawable()?.mutate() ?: drawable.mutate()).also {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, colorId))
        }
}
