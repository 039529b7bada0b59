package app.mobile.core.common.view.message

import android.widget.Toast

/** How long a message toast stays on screen. */
enum class MessageDuration(val toastLength: Int) {
    SHORT(Toast.LENGTH_SHORT),
    LONG(Toast.LENGTH_LONG),
}
