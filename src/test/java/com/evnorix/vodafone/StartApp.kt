package com.evnorix.vodafone

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StubBackendServer
import com.evnorix.vodafone.data.moshi.appMoshi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.Serializable
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: opens the app as a user would, under Robolectric.
 *
 *     mvn -o test -Dtest=StartApp [-Dstart.uri=<deep link>] [-Dstart.extra=<name>=<value>]
 *
 * The back end is the stand-in server of stubs/backend (started here unless -Dbackend.url=<url> is
 * given). The application comes from the manifest (MCareApplication); the launcher activity is started with
 * a VIEW intent for start.uri, or with the extra start.extra (true/false give a boolean, push_message
 * takes the message as JSON). Screens the launcher goes on to (dashboard, login, ...) are followed.
 * Before the launcher it creates the manifest's content providers (WorkManager, the process
 * lifecycle), as a device does at process start. It prints the activity showing and its visible text
 * and saves target/start-screen.png; a start that fails fails.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("StartApp: application ${app.javaClass.name}")
        createManifestProviders()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val activityClass = Class.forName(launcher).asSubclass(Activity::class.java)
        var intent = launchIntent(app, activityClass)
        var activity: Activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Follow the screens the app moves on to, waiting for its background work.
        for (hop in 0 until 5) {
            val next = waitForNextActivity(activity) ?: break
            val nextClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
        }
        idle()
        val root = activity.window.decorView
        println("StartApp: showing ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("StartApp:   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: saved target/start-screen.png (${root.width}x${root.height})")
    }

    private fun launchIntent(app: Application, activityClass: Class<out Activity>): Intent {
        val intent = Intent(app, activityClass)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        } ?: intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("start.extra")?.takeIf { it.contains('=') }?.let {
            val name = it.substringBefore('=')
            val value = it.substringAfter('=')
            when {
                value == "true" || value == "false" -> intent.putExtra(name, value.toBoolean())
                name == "push_message" -> intent.putExtra(name, pushMessage(value))
                else -> intent.putExtra(name, value)
            }
        }
        return intent
    }

    private fun pushMessage(json: String): Serializable {
        val type = Class.forName("mobile.core.app.binding.push.PushMessage")
        val moshi = appMoshi()
        return moshi.adapter(type).fromJson(json) as Serializable
    }

    private fun waitForNextActivity(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + (System.getProperty("start.wait")?.toLongOrNull() ?: 3000L)
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Starts the stand-in back end around the run. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

        override fun run(notifier: RunNotifier) {
            // The app's back end is the stand-in server, started here unless backend.url names one.
            val server = if (System.getProperty("backend.url") == null) {
                StubBackendServer.start(0, Paths.get("stubs/backend/data.json")).also {
                    System.setProperty("backend.url", StubBackendServer.url(it))
                }
            } else null
            try {
                super.run(notifier)
            } finally {
                server?.stop(0)
            }
        }
    }
}
