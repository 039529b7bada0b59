package app.binding.core.support.resources

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

/**
 * Reads resource values as they are declared.
 */
object ResourceResolver {

    /**
     * The number a dimension resource declares, in its own unit: 22 for 22sp, as TextView's text
     * size takes it.
     */
    fun resolve(context: Context, @DimenRes dimenRes: Int): Float {
        val value = TypedValue()
        context.resources.getValue(dimenRes, value, true)
        return TypedValue.complexToFloat(value.data)
    }
}
