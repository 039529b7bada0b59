package com.tm.speedtest.history

import com.tm.util.DataHelper
import com.velverex.configuration.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryStoreTest {

    @After
    fun tearDown() {
        HistoryStore.store = null
    }

    /** Items are kept newest first, one per timestamp (re-adding updates it); pending ones have no end time yet. */
    @Test
    fun keepsOneItemPerTestNewestFirstAndListsUnfinishedOnesAsPending() {
        HistoryStore.store = DataHelper(RuntimeEnvironment.getApplication(), AppConfig())
        assertTrue(HistoryStore.isEmpty())
        val older = HistoryItem(1_000L).apply { endTime = 1_500L; downloadMbps = 42.5 }
        val running = HistoryItem(2_000L)
        assertTrue(HistoryStore.addAllItems(listOf(older, running)))

        running.endTime = 2_500L
        HistoryStore.addItem(running)
        HistoryStore.addItem(HistoryItem(3_000L))

        assertEquals(listOf(3_000L, 2_000L, 1_000L), HistoryStore.getItems().map { it.timestamp })
        assertEquals(2_500L, HistoryStore.getItems()[1].endTime)
        assertEquals(42.5, HistoryStore.getItems()[2].downloadMbps, 0.0)
        assertEquals(listOf(3_000L), HistoryStore.getPendingItems().map { it.timestamp })

        HistoryStore.removeItem(older)
        assertEquals(listOf(3_000L, 2_000L), HistoryStore.getItems().map { it.timestamp })
    }
}
