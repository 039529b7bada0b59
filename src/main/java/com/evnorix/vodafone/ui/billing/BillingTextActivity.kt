package com.evnorix.vodafone.ui.billing

import android.widget.TextView
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/** A billing screen that shows its title and lines of text. */
abstract class BillingTextActivity : ActionBarActivity() {

    private val lines by lazy {
        TextView(this).also {
            val padding = resources.getDimensionPixelSize(R.dimen.content_padding)
            it.setPadding(padding, padding, padding, padding)
            setContentView(it)
        }
    }

    /** The title of [titleKey] and the [text] lines there are. */
    protected fun show(titleKey: String, vararg text: String?) {
        setScreenTitle(Localization.getText(titleKey))
        lines.text = text.filterNotNull().joinToString("\n")
    }
}
