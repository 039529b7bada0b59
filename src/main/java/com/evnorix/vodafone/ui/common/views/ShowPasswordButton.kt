/*
 * Image button that masks or reveals the text of the EditText held in passwordEditText and keeps
 * its own icon in step. Each click toggles the masking first and then redraws the icon, so the
 * icon shows the new state.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import androidx.annotation.AttrRes
import com.evnorix.vodafone.R

class ShowPasswordButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ImageButton(context, attrs, defStyleAttr) {

    var passwordEditText: EditText? = null
        set(value) {
            field = value
            // Assigning a field refreshes the icon at once so it matches that field's current
            // masking.
            updateIcon()
        }

    init {
        setOnClickListener {
            togglePasswordVisibility()
            updateIcon()
        }
    }

    fun togglePasswordVisibility() {
        val text = passwordEditText ?: return

        text.transformationMethod =
                if (text.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod()

        // Puts the cursor back at the end of the text after the transformation has changed.
        text.setSelection(text.length())
    }

    fun updateIcon() {
        val text = passwordEditText ?: return

        setImageResource(if (text.transformationMethod is PasswordTransformationMethod) R.drawable.ic_password_hidden else R.drawable.ic_password_shown)
    }
}
