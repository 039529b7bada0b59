/*
 * Widget provider that builds the same views as the base provider, then replaces the login and
 * setup button labels with shorter strings.
 */
package com.evnorix.vodafone.widget

import android.content.Context
import android.widget.RemoteViews

import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Size
import com.evnorix.vodafone.common.widget.WidgetGridSize
import com.evnorix.vodafone.common.widget.WidgetInfo
import com.evnorix.vodafone.common.widget.WidgetLayoutType

class AppWidgetSmallProvider : AppWidgetBaseProvider() {

    /**
     * Retrieves layout resource id
     */
    override val layoutResId = R.layout.widget

    /**
     * Creates remote views
     */
    override fun createRemoteViews(
        context: Context,
        widgetInfo: WidgetInfo,
        layoutType: WidgetLayoutType,
        gridSize: WidgetGridSize,
        size: Size
    ): RemoteViews {

        // Create remoteViews
        val result = super.createRemoteViews(
            context,
            widgetInfo,
            layoutType,
            gridSize,
            size
        )

        // Reset buttons
        result.setTextViewText(
            R.id.btn_login,
            context.getString(R.string.widget_btn_login_short)
        )
        // These labels are set after the base method has already set the buttons' visibility, so
        // they change only the text, not whether the buttons show.
        result.setTextViewText(
            R.id.btn_setup,
            context.getString(R.string.widget_btn_setup_short)
        )

        // Return layout
        return result
    }
}
