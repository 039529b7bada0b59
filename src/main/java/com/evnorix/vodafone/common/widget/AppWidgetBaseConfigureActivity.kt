/*
 * Lets the user pick a skin when a home-screen widget is placed, then hands the widget id back to
 * the launcher. onCreate marks the result as cancelled, loads the layout the subclass supplies,
 * and reads the widget id from the launching intent, finishing when it is absent. All three skin
 * buttons share one listener. The listener stores the chosen skin through AppWidgetService,
 * redraws the widgets and returns RESULT_OK with the id.
 */
package com.evnorix.vodafone.common.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.evnorix.vodafone.R
import org.koin.android.ext.android.inject

abstract class AppWidgetBaseConfigureActivity : Activity() {

    protected var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Layout supplied by each subclass; it must contain the three skin ImageViews looked up below,
     * or findViewById yields null when the listeners are set.
     */
    abstract val contentViewLayoutResId: Int

    private val appWidgetService by inject<AppWidgetService>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that backing out, or finishing early on a bad id, reports cancellation and
        // the widget is not added.
        setResult(RESULT_CANCELED)

        setContentView(contentViewLayoutResId)

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

        val btnSkinLight = findViewById<ImageView>(R.id.btn_widget_light)
        val btnSkinDark = findViewById<ImageView>(R.id.btn_widget_dark)
        val btnSkinTransparent = findViewById<ImageView>(R.id.btn_widget_transparent)

        // Skins: 1 = light, 2 = dark, 3 = transparent
        val clickListener = View.OnClickListener { v ->
            if (v === btnSkinLight) {
                appWidgetService.setSkin(1)
            } else if (v === btnSkinDark) {
                appWidgetService.setSkin(2)
            } else if (v === btnSkinTransparent) {
                appWidgetService.setSkin(3)
            }

            // Runs after the skin is stored so that the existing widgets redraw with the new skin.
            appWidgetService.updateWidgets()

            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            finish()
        }

        btnSkinLight.setOnClickListener(clickListener)
        btnSkinDark.setOnClickListener(clickListener)
        btnSkinTransparent.setOnClickListener(clickListener)


    }
}
