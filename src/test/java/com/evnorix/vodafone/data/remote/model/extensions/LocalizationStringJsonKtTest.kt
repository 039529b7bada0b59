package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.LocalizationStringJson
import lib.mcare.core.services.language.LanguageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizationStringJsonKtTest {

    @Test
    fun czechTextKeepsOnlySimpleTagsAndPlainAmpersands() {
        val languageService = LanguageService(RuntimeEnvironment.getApplication()).apply { language = "cs" }
        val texts = listOf(
            LocalizationStringJson("Hello", "en"),
            LocalizationStringJson("<b>Vodafone</b> & <a href=\"https://example.com\">ty</a><script>alert(1)</script>", "CZ")
        )

        assertEquals("<b>Vodafone</b> & ty", texts.text(languageService))
    }
}
