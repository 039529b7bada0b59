package app.binding.core.common.ui.message

import android.content.Context
import android.widget.Toast

/** Shows a short message to the user over whatever is on screen. */
fun showMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
