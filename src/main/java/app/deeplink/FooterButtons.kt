package app.deeplink

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton

/** The full-width buttons in a screen's footer: filled (primary) or outlined (secondary). */
object FooterButtons {

    fun create(activity: Activity, isSecondary: Boolean, @StringRes textRes: Int, listener: View.OnClickListener): Button {
        val style = if (isSecondary) {
            com.google.android.material.R.attr.materialButtonOutlinedStyle
        } else {
            com.google.android.material.R.attr.materialButtonStyle
        }
        return MaterialButton(activity, null, style).apply {
            setText(textRes)
            setOnClickListener(listener)
        }
    }
}
