package com.evnorix.vodafone.ui.stores

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackendServer
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * The store list shows the stand-in's stores, ordered by distance once a location fix comes
 * in; a tap opens the store's detail. The search keeps the stores whose names match; with location
 * off the user is asked once to switch it on.
 */
@RunWith(RobolectricTestRunner::class)
class StoreListActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun storesAreSortedByDistanceAndATapOpensTheDetail() {
        val list = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        awaitMain { names(list).size == 3 }

        list.onLocationChanged(Location("gps").apply { latitude = 49.83; longitude = 18.28 })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Ostrava Forum Nová Karolina", "Brno Náměstí Svobody", "Praha Václavské náměstí"), names(list))
        rows(list)[1].performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(StoreDetailActivity::class.java.name, detail.component?.className)
        assertEquals("S-BRN-1", detail.getParcelableExtra<StoreDetailActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.store?.details?.identifier)
        val shown = Robolectric.buildActivity(StoreDetailActivity::class.java, detail).setup().get()
        assertTrue(shown.findViewById<TextView>(R.id.txt_address).text.startsWith("Náměstí Svobody 5"))
    }

    @Test
    fun searchKeepsTheMatchingStores() {
        val list = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        awaitMain { names(list).size == 3 }
        val empty = list.findViewById<View>(R.id.txt_empty_list)

        list.filterStores("b")
        awaitMain { names(list).size == 3 }
        list.filterStores("BRNO")
        awaitMain { names(list).size == 1 }
        assertEquals(listOf("Brno Náměstí Svobody"), names(list))
        assertEquals(View.GONE, empty.visibility)

        list.filterStores("Plzeň")
        awaitMain { names(list).isEmpty() }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun aQueryGivenBeforeTheStoresArriveFiltersThem() {
        // a request held open keeps the stand-in's one thread busy, so the stores come after the query
        val busy = CountDownLatch(1)
        val release = CountDownLatch(1)
        server.createContext("/hold") { busy.countDown(); release.await(); it.sendResponseHeaders(204, -1); it.close() }
        thread { URL(StubBackendServer.url(server) + "hold").readBytes() }
        busy.await()
        val intent = Intent(app, StoreListActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, StoreListActivityArgs("brno", null, null, false))
        val list = Robolectric.buildActivity(StoreListActivity::class.java, intent).setup().get()
        val empty = list.findViewById<View>(R.id.txt_empty_list)
        assertTrue(awaitMain { empty.visibility == View.VISIBLE })

        release.countDown()
        awaitMain { names(list).isNotEmpty() }
        assertEquals(listOf("Brno Náměstí Svobody"), names(list))
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun withLocationOffTheUserIsAskedOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        Robolectric.buildActivity(StoreListActivity::class.java).setup()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.location_settings_msg), prompt.findViewById<TextView>(android.R.id.message)?.text.toString())
        prompt.dismiss()
        ShadowDialog.reset()

        Robolectric.buildActivity(StoreListActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun rows(list: StoreListActivity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.stores)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun names(list: StoreListActivity): List<String> = rows(list).map { it.findViewById<TextView>(R.id.txt_key).text.toString() }
}
