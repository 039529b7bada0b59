package lib.mcare.localization.provider

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.mobile.core.common.localization.Localization
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizationProviderTest {

    @Test
    fun textsFollowTheCurrentLanguage() {
        val provider = LocalizationProviderBuilder(RuntimeEnvironment.getApplication()).build()
        runBlocking { provider.load("cs", true) }

        assertEquals("Zrušit", Localization.getText("general.cancel_button"))
        assertEquals("hodiny", Localization.getHoursLabel(3))
        assertEquals("minut", Localization.getMinutesLabel(5))

        provider.setCurrentLanguage("en")
        assertEquals("Cancel", Localization.getText("general.cancel_button"))
        assertEquals("no.such.key", Localization.getText("no.such.key"))
    }
}
