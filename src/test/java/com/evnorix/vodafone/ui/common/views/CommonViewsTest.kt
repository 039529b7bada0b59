package com.evnorix.vodafone.ui.common.views

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import com.evnorix.vodafone.ui.interactionpoints.HorizontalInteractionPointView
import com.evnorix.vodafone.ui.interactionpoints.VerticalInteractionPointView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The common views that joined the build, through their own code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun unlimitedDataShowsTheGreenIconInsteadOfTheValue() {
        val view = UsageView(context)
        assertEquals(View.GONE, view.visibility)

        view.setValueUnlimited(UnitOfMeasurementJson.MB)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.img_unlimited).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.txt_value).visibility)
        assertEquals(context.getString(R.string.view_usage_data), view.findViewById<TextView>(R.id.txt_usage_type).text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.bar_green), view.findViewById<TextView>(R.id.txt_min).currentTextColor)
    }

    @Test
    fun widgetUsageTurnsRedOnlyPastNinetyPercent() {
        val view = WidgetUsageView(context)
        val value = view.findViewById<TextView>(R.id.txt_value)

        view.updateUsage(9.0, 10.0, UnitOfMeasurementJson.MB)
        assertEquals(ContextCompat.getColor(context, R.color.bar_green), value.currentTextColor)

        view.updateUsage(9.5, 10.0, UnitOfMeasurementJson.MB)
        assertEquals(ContextCompat.getColor(context, R.color.bar_red), value.currentTextColor)
    }

    @Test
    fun newsPointsShowTheirSubjectsAndARebindReplacesThem() {
        val view = VerticalInteractionPointView(context)
        assertEquals(View.INVISIBLE, view.visibility)

        view.bindNews(listOf(NewsMessageJson(subject = "Roaming"), NewsMessageJson(subject = "Bills")))
        view.bindNews(listOf(NewsMessageJson(subject = "Outage", body = "Fixed by noon")))
        view.startEntryAnimation()

        val items = (view.getChildAt(0) as LinearLayoutCompat)
        assertEquals(1, items.childCount)
        assertEquals("Outage", ((items.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun swipedNewsPagesShowTheirSubjectsAndARebindReplacesThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HorizontalInteractionPointView(ContextThemeWrapper(activity, R.style.AppTheme))
        // The pager builds its pages only once attached to a window and measured.
        activity.setContentView(view)
        val pager = (view.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY)

        view.bindNews(listOf(NewsMessageJson(subject = "Roaming"), NewsMessageJson(subject = "Bills")))
        view.measure(spec, spec)
        view.bindNews(listOf(NewsMessageJson(subject = "Outage")))
        view.measure(spec, spec)

        assertEquals(1, pager.childCount)
        assertEquals("Outage", ((pager.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
