package app.usage.detail

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * One progress row: an [icon], a title and subtitle, the progress in percent and the colour
 * resource of its status. Bindings observe the fields, so a change shows at once.
 */
class ProgressItem(@DrawableRes val icon: Int) {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val progress = ObservableInt(0)
    val statusColor = ObservableInt(0)
}
