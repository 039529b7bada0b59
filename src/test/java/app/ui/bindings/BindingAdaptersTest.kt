package app.ui.bindings

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import app.binding.domain.billing.CreditNoteItem
import app.dashboard.CardItemModel
import app.ui.databinding.DashboardSecondarySectionBinding
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.addOnPropertyChanged
import com.evnorix.vodafone.ui.common.dialogs.NumberSelectorItem
import com.evnorix.vodafone.ui.dashboard.views.ShimmerPrimaryCardView
import com.evnorix.vodafone.ui.dashboard.views.ShimmerSecondaryCardView
import com.evnorix.vodafone.ui.dashboard.views.ShimmerSmallCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingAdaptersTest {

    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private class TextCard(private val text: String) : CardItemModel() {
        override val expanded = ObservableField(false)
        override fun createView(context: Context): View = TextView(context).apply { text = this@TextCard.text }
    }

    @Test
    fun secondarySectionShowsItsCardAndTheShimmerWhileTheCardLoads() {
        val binding = DashboardSecondarySectionBinding.inflate(LayoutInflater.from(context), null, false)
        val card = TextCard("2 GB left")
        binding.setViewModel(card)
        binding.executePendingBindings()
        assertEquals("2 GB left", (binding.container.getChildAt(0) as TextView).text.toString())

        card.expanded.set(true)
        assertTrue(binding.container.getChildAt(0) is ShimmerSecondaryCardView)
        card.expanded.set(false)
        assertEquals("2 GB left", (binding.container.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun loadingPrimaryCardsGetTheSmallShimmerFromTheThirdPositionOn() {
        val cards = List(3) { TextCard("card $it").apply { expanded.set(true) } }
        val holders = List(3) { FrameLayout(context) }
        holders.forEachIndexed { position, holder -> bindPrimaryItems(holder, cards, position) }
        assertTrue(holders[1].getChildAt(0) is ShimmerPrimaryCardView)
        assertTrue(holders[2].getChildAt(0) is ShimmerSmallCardView)
    }

    @Test
    fun radioChoiceWithShortNameShowsItBeforeTheBoldNameAndChecksTheGivenId() {
        val group = RadioGroup(context)
        bindRadioChoices(group, listOf(NumberSelectorItem("10 GB", 7, "S"), NumberSelectorItem("20 GB", 8, null)), 8)

        val first = group.getChildAt(0) as RadioButton
        val label = first.text as Spanned
        assertEquals("S 10 GB", label.toString())
        val bold = label.getSpans(0, label.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(2, label.getSpanStart(bold))
        assertEquals("20 GB", (group.getChildAt(1) as RadioButton).text.toString())
        assertEquals(8, group.checkedRadioButtonId)
    }

    @Test
    fun creditNotesReplaceTheRowsAndNoListLeavesNone() {
        val container = LinearLayout(context)
        bindBillOverviewCreditNoteItems(container, listOf(CreditNoteItem("Credit note 1", true)))
        bindBillOverviewCreditNoteItems(container, listOf(CreditNoteItem("Credit note 2", false)))
        assertEquals(1, container.childCount)
        val row = container.getChildAt(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Credit note 2", row.findViewById<TextView>(R.id.credit_note_title).text.toString())

        bindBillOverviewCreditNoteItems(container, null)
        assertEquals(0, container.childCount)
    }

    @Test
    fun passwordStrengthDrawsOneBarPerBucketAndZeroClearsThem() {
        val bars = LinearLayout(context)
        bindPasswordStrengthLines(bars, 3, null)
        assertEquals(3, bars.childCount)
        bindPasswordStrengthLines(bars, 0, null)
        assertEquals(0, bars.childCount)
    }

    @Test
    fun aDisposedPropertyCallbackIsNoLongerCalled() {
        val field = ObservableField("a")
        var calls = 0
        field.addOnPropertyChanged { calls++ }.dispose()
        field.set("b")
        assertEquals(0, calls)
    }
}
