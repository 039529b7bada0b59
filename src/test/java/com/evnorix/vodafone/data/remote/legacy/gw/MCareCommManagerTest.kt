package com.evnorix.vodafone.data.remote.legacy.gw

import backend.StubBackendServer
import com.evnorix.vodafone.business.onenet.model.SalesTransactionList.TransactionRequestState
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityRequest
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityResponse
import com.evnorix.vodafone.data.remote.legacy.gw.message.SubmitProductOrderRequest
import com.evnorix.vodafone.data.remote.legacy.gw.message.SubmitProductOrderResponse
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.OneNetPostRequest
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.SalesTransactionDetailRequest
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.SalesTransactionDetailResponse
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WaitingStatusPostResponse
import com.evnorix.vodafone.stopStandIn
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.legacy.gw.BaseCommManager
import lib.mobile.core.data.remote.legacy.gw.Response
import mobile.core.app.binding.session.CredentialType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Legacy gateway calls through the started app's MCareCommManager against the stand-in back end,
 * signed in as 420601000001.
 */
@RunWith(RobolectricTestRunner::class)
class MCareCommManagerTest {

    private lateinit var server: HttpServer
    private lateinit var commManager: MCareCommManager

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        commManager = get(MCareCommManager::class.java)
        runBlocking {
            get(SessionService::class.java).loginWithServiceNumber(0,
                GenericServiceNumber("420601000001", "420601000001"), "Heslo123", false, CredentialType.SN_PASSWORD)
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    private fun <T : Response> send(request: MCareRequest, response: T): T {
        (commManager.execute(request) as BaseCommManager.RawResponse).copyTo(response)
        return response
    }

    @Test
    fun orderFeasibilityOfTheSignedInNumberIsParsed() {
        val response = send(CheckOrderFeasibilityRequest(null), CheckOrderFeasibilityResponse())

        assertEquals(200, response.status)
        assertTrue(response.data.submitOrderFeasible)
    }

    @Test
    fun oneNetChangeGivesASalesTransactionWhoseStatusIsPolled() {
        val change = OneNetPostRequest("callWaitingStatus").apply { isPOST = true }
        val accepted = send(change, WaitingStatusPostResponse()).data

        assertEquals(5, accepted.queryIntervalSeconds)
        val states = (1..2).map {
            send(SalesTransactionDetailRequest(accepted.salesTransactionId, null), SalesTransactionDetailResponse()).data.status
        }
        assertEquals(listOf(TransactionRequestState.INPROGRESS, TransactionRequestState.COMPLETED), states)
    }

    @Test
    fun numberOfAnotherAccountIsRefusedWithTheGatewaysMessage() {
        val other = GenericServiceNumber("420601000003", "420601000003")
        val refused = send(CheckOrderFeasibilityRequest(other), CheckOrderFeasibilityResponse())

        assertEquals(403, refused.status)
        assertEquals("The number does not belong to your account.", refused.errorMessage)
        assertEquals("ServiceNumberNotOwned", refused.errorDetail)
    }

    @Test
    fun orderIsRefusedWhileNotFeasible() {
        val other = GenericServiceNumber("420601000003", "420601000003")
        runBlocking {
            get(SessionService::class.java).loginWithEmail("petr.svoboda@example.com", "Tajne456", false, CredentialType.EMAIL)
        }
        val order = SubmitProductOrderRequest(SubmitProductOrderRequest.RequestData("S-1000002-2", emptyList()), other)

        assertEquals(412, send(order, SubmitProductOrderResponse()).status)
    }
}
