package com.evnorix.vodafone.ui.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.StubBackendServer
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.data.moshi.appMoshi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.services.di.modules.dataModule
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mcare.core.services.di.modules.uiModule
import lib.mcare.core.ui.common.tracking.ActivityTracker
import lib.mobile.core.data.remote.EnvironmentConfiguration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.stopStandIn

/**
 * The login screen signs in against the stand-in back end (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        val moshi = appMoshi()
        startKoin {
            androidContext(app)
            modules(
                dataModule(moshi, Persistence(app, moshi), app.filesDir, EventBus()),
                networkModule,
                repositoryModule,
                uiModule(ActivityTracker())
            )
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun wrongPasswordStaysOnLoginWithItsError() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val error = activity.findViewById<TextView>(R.id.txt_login_error)

        signIn(activity, "420601000001", "wrong")
        awaitMain { error.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.err_invalid_credentials), error.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyPasswordIsNotSent() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        signIn(activity, "420601000001", "")

        assertEquals(
            activity.getString(R.string.err_login_empty_field),
            activity.findViewById<TextView>(R.id.txt_login_error).text.toString()
        )
    }

    @Test
    fun rightCredentialsOpenTheDashboard() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        signIn(activity, "601 000 001", "Heslo123")
        awaitMain { activity.isFinishing }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MVA10DashboardActivity::class.java.name, next.component?.className)
        assertEquals(true, next.getBooleanExtra("from_login", false))
    }

    private fun signIn(activity: LoginActivity, login: String, password: String) {
        activity.findViewById<EditText>(R.id.edit_login).setText(login)
        activity.findViewById<EditText>(R.id.edit_password).setText(password)
        activity.findViewById<Button>(R.id.btn_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
