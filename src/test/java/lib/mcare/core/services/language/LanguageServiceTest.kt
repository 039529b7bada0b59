package lib.mcare.core.services.language

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun unsupportedDeviceLanguageFallsBackToCzechUntilOneIsSaved() {
        Locale.setDefault(Locale.GERMAN)
        val service = LanguageService(context)

        assertEquals("cs", service.language)
        assertTrue(service.isCzech)
        assertFalse(service.isReady())
    }

    @Test
    fun languageSwitchIsSavedAndApplied() {
        LanguageService(context).language = "en"
        LanguageService.applyLanguage(context, "en")

        val next = LanguageService(context)
        assertEquals("en", next.language)
        assertFalse(next.isCzech)
        assertTrue(next.isReady())
        assertEquals("en", Locale.getDefault().language)
        assertEquals("en", context.resources.configuration.locales[0].language)
        assertEquals("cs", LanguageService.wrap(context, "cs").resources.configuration.locales[0].language)
    }
}
