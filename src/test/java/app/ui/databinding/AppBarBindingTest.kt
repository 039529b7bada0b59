package app.ui.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.billing.BottomSheetListener
import app.billing.BottomSheetState
import com.evnorix.vodafone.R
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
class AppBarBindingTest {

    private fun inflate(): AppBarBinding {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.mva_layout_appbar, null)
        return MvaLayoutAppbarBinding(null, root)
    }

    @Test
    fun showsTheStateTitleAndFollowsItsChanges() {
        val binding = inflate()
        val state = BottomSheetState("Bills")
        binding.setBottomSheetState(state)
        binding.executePendingBindings()
        assertEquals("Bills", binding.titleText.text.toString())

        state.setTitle("Payments")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Payments", binding.titleText.text.toString())
    }

    @Test
    fun preparedStateShowsTheBackIconWhoseClickGoesToTheListener() {
        val binding = inflate()
        var backClicks = 0
        binding.setBottomSheetState(BottomSheetState("Bills").prepare())
        binding.setBottomSheetListener(object : BottomSheetListener {
            override fun onBackClick() {
                backClicks++
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val icon = (binding.titleText.parent as android.view.ViewGroup).getChildAt(0)
        assertEquals(View.VISIBLE, icon.visibility)
        assertTrue(icon.performClick())
        assertEquals(1, backClicks)
    }
}
