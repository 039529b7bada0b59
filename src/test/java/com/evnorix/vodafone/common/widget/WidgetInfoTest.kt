package com.evnorix.vodafone.common.widget

import android.app.Application
import com.evnorix.vodafone.data.moshi.DateJsonDeserializer
import com.evnorix.vodafone.data.moshi.DateTimeJsonDeserializer
import com.evnorix.vodafone.data.moshi.FallbackEnumJsonAdapterFactory
import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The widget rows made from loaded usages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetInfoTest {

    @Test
    fun unlimitedAllnetGivesAnUnlimitedRowAndRolloverWidensTheTotal() {
        val moshi = Moshi.Builder().add(FallbackEnumJsonAdapterFactory()).add(DateJsonDeserializer()).add(DateTimeJsonDeserializer()).add(KotlinJsonAdapterFactory()).build()
        val usages = moshi.adapter(ServiceUsageResponseJson::class.java).fromJson("""{"serviceUsages":[
            {"service":"voice","productUsages":[{"unlimitedUsageTypes":["voice:onnet","voice:offnet"]}]},
            {"service":"data","productUsages":[{"bucketUsages":[{"size":1000.0,"rolloverUnits":500.0,"usedUnits":300.0,"measureUnit":"MB"}]}]},
            {"service":"voice","productUsages":[{"bucketUsages":[{"size":60.0,"usedUnits":5.0,"usageTypes":["voice:international"]}]}]}
        ]}""")!!.serviceUsages

        val items = WidgetInfo(RuntimeEnvironment.getApplication(), null, null, usages, 0, 0).items

        assertEquals(3, items.size)
        val voice = items[0] as UsageWidgetItemInfo
        assertEquals(ServiceUsageTypeJson.VOICE, voice.serviceType)
        assertTrue(voice.isUnlimited)
        val data = items[1] as UsageWidgetItemInfo
        assertEquals(1500.0, data.total, 0.0)
        assertEquals(300.0, data.used, 0.0)
        assertTrue(items[2] is VoiceAbroadUsageWidgetItemInfo)
    }
}
