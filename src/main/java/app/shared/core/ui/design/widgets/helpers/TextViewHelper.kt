package app.shared.core.ui.design.widgets.helpers

import android.text.InputType
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextViewHelper {

    /** A field for phone numbers: the phone keypad, one line. */
    fun setPhoneInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.setSingleLine()
    }

    /** Text that shrinks (in 1sp steps, down to [minTextSize] sp) to fit the view, from [maxTextSize] sp. */
    fun setAutoSizeText(textView: TextView, minTextSize: Int, maxTextSize: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP
        )
    }
}
