package com.evnorix.vodafone.data.remote.model.extensions

import app.binding.core.data.settings.ConsentSetting
import com.evnorix.vodafone.data.remote.model.OptinSettingsJson
import com.squareup.moshi.Moshi
import lib.mcare.core.data.persistence.Persistence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OptinSettingsJsonKtTest {

    @Test
    fun consentsTheUserSetOverrideTheStoredOptIns() {
        val persistence = Persistence(RuntimeEnvironment.getApplication(), Moshi.Builder().build())
        val optins = OptinSettingsJson(tnpsFlag = true, localizationOptin = true, trafficDataOptin = false)

        val value = optins.createVfConsentsValue(
            listOf(ConsentSetting("VfOperData", true), ConsentSetting("VfLocalizationData", false)),
            persistence
        )

        assertEquals(persistence.getUserIdentifier() + "|ind4:o|nps4:y|res4:n|nacm:n|loc4:o|trf4:i", value)
    }
}
