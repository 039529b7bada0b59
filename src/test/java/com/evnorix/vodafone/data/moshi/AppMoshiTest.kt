package com.evnorix.vodafone.data.moshi

import com.evnorix.vodafone.common.servicenumber.MsisdnServiceNumber
import com.evnorix.vodafone.data.moshi.extensions.adapter
import com.evnorix.vodafone.data.remote.model.DayOfWeekJson
import com.evnorix.vodafone.data.remote.model.HistoryPaymentJson
import com.evnorix.vodafone.data.remote.model.LoginRequestJson
import com.evnorix.vodafone.data.remote.model.MigrationDateJson
import com.evnorix.vodafone.data.remote.model.OptInFlagJson
import com.evnorix.vodafone.data.remote.model.ProductChangeJson
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.data.remote.model.ProductJson
import com.evnorix.vodafone.data.remote.model.TopUpResponseJson
import com.evnorix.vodafone.data.remote.model.VfPassOfferEligibility
import com.evnorix.vodafone.data.remote.model.VfPassOfferPassPackageJson
import com.evnorix.vodafone.data.remote.model.VfStoreServicesJson
import com.evnorix.vodafone.data.remote.model.VfStoresReservationRequestJson
import com.evnorix.vodafone.data.remote.model.WebchatIntervalJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import mobile.core.app.common.phone.ServiceNumberParser
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Parses and writes the app's JSON models through a Moshi built like MCareApplication.buildMoshi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppMoshiTest {

    private val moshi: Moshi = appMoshi()

    @Test
    fun unknownActionFallsBackAndEndDateUsesItsPattern() {
        val adapter = moshi.adapter<ProductChangeJson>()
        val change = adapter.fromJson("""{"action":"upgrade","productCode":"EM01","requestedEndDate":"2021-03-31"}""")!!

        assertEquals(ProductEligibleActionJson.NONE, change.action)
        assertEquals(DateTime(2021, 3, 31, 0, 0), change.requestedEndDate)
        val written = adapter.toJson(ProductChangeJson(ProductEligibleActionJson.REMOVE, requestedEndDate = DateTime(2021, 4, 1, 15, 30)))
        assertEquals("""{"action":"remove","requestedEndDate":"2021-04-01"}""", written)
    }

    @Test
    fun isoDatesAndTimesOfDayRoundTrip() {
        val migration = moshi.adapter<MigrationDateJson>().fromJson("""{"dateTime":"2020-05-31T10:15:00.000+02:00","timestamp":"1590912900000"}""")!!
        assertEquals(DateTime(2020, 5, 31, 10, 15, DateTimeZone.forOffsetHours(2)).millis, migration.dateTime!!.millis)
        assertEquals(migration.dateTime!!.millis, migration.timestamp)
        assertEquals("""{"dateTime":"2020-05-31T10:15:00.000+02:00"}""", moshi.adapter<MigrationDateJson>().toJson(MigrationDateJson(migration.dateTime)))

        val payment = moshi.adapter<HistoryPaymentJson>().fromJson("""{"paymentDate":"2020-05-31T08:15:00Z","amount":"499.5"}""")!!
        assertEquals(DateTime(2020, 5, 31, 8, 15, DateTimeZone.UTC).millis, payment.paymentDate!!.time)
        assertEquals(499.5, payment.amount!!, 0.0)

        val interval = moshi.adapter<WebchatIntervalJson>().fromJson("""{"dayOfWeek":"MONDAY","startTime":"08:00","endTime":"17:30"}""")!!
        assertEquals(DayOfWeekJson.MONDAY, interval.dayOfWeek)
        assertEquals(LocalTime(17, 30), interval.endTime)
    }

    @Test
    fun intsAndYesNoBecomeBooleans() {
        val services = moshi.adapter<VfStoreServicesJson>().fromJson("""{"data_store":1,"online_booking":0,"click_and_collect":2}""")!!
        assertTrue(services.dataStore)
        assertFalse(services.onlineBooking)
        assertFalse(services.clickAndCollect)
        assertTrue(moshi.adapter<VfStoresReservationRequestJson>().toJson(VfStoresReservationRequestJson(slot = "s1")).contains("\"privacy_terms_agreement\":1"))
        assertEquals("""{"isPermanent":0}""", moshi.adapter<LoginRequestJson>().toJson(LoginRequestJson(isPermanent = false)))

        assertEquals("""{"name":"marketing","statusOld":"N","statusNew":"Y"}""",
            moshi.adapter<OptInFlagJson>().toJson(OptInFlagJson("marketing", statusOld = false, statusNew = true)))
        val yesNo = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, YesNoToBooleanJsonAdapterField::class.java)
        assertTrue(yesNo.fromJson("\"Y\"")!!)
        assertFalse(yesNo.fromJson("\"y\"")!!)
    }

    @Test
    fun aFalseVfPassEligibilityCannotActivate() {
        val adapter = moshi.adapter<VfPassOfferPassPackageJson>()
        assertEquals(VfPassOfferEligibility.READ_ONLY, adapter.fromJson("""{"eligibility":false}""")!!.eligibility)
        assertEquals(VfPassOfferEligibility.CAN_ACTIVATE, adapter.fromJson("""{"eligibility":true}""")!!.eligibility)
    }

    @Test
    fun serviceNumbersInAnyNotationParseToTheSameNumber() {
        val number = ServiceNumberParser.parse("+420 601 123 456") as MsisdnServiceNumber
        assertEquals("420", number.getCountryCode())
        assertEquals(number, ServiceNumberParser.parse("601123456"))
        assertEquals("420601123456", ServiceNumberParser.asString(ServiceNumberParser.parse("00420601123456")!!))
        assertEquals("601 123 456", ServiceNumberParser.format(number))
        assertNull(ServiceNumberParser.parse("jan.novak@example.cz"))
    }

    @Test
    fun aProductWithSpecDiscountAndPromoSurvivesJavaSerialization() {
        val product = moshi.adapter<ProductJson>().fromJson("""{"productCode":"EM01","tsBMSLDiscount":{"value":10.0,"displayName":{"cze":"Sleva"}},
            "productSpec":{"unitPrices":[{"price":1.0}],"unitBuckets":[{"size":1024.0}]},"productAttributes":[{"id":"a"}],"promo":[{"promoCode":"P1"}]}""")!!
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(product) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as ProductJson
        assertEquals("P1", copy.promo!![0].promoCode)
        assertEquals(1024.0, copy.productSpec!!.unitBuckets!![0].size, 0.0)
    }

    @Test
    fun malformedValuesAreRejected() {
        assertRejects<JsonDataException> { moshi.adapter<TopUpResponseJson>().fromJson("""{"status":"Pending"}""") }
        assertRejects<JsonDataException> { moshi.adapter<HistoryPaymentJson>().fromJson("""{"paymentDate":"31.5.2020"}""") }
        assertRejects<NumberFormatException> { moshi.adapter<HistoryPaymentJson>().fromJson("""{"amount":"499,50"}""") }
        assertRejects<NumberFormatException> { moshi.adapter<VfStoresReservationRequestJson>().fromJson("""{"privacy_terms_agreement":"yes"}""") }
    }

    private inline fun <reified E : Throwable> assertRejects(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${E::class.simpleName}, got $e", e is E)
            return
        }
        throw AssertionError("expected ${E::class.simpleName}")
    }
}
