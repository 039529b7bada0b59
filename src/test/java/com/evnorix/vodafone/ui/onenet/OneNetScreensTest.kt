package com.evnorix.vodafone.ui.onenet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.onenet.OneNetNotificationJob
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallBarringPostTask
import com.evnorix.vodafone.ui.common.views.ChoiceFormView
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.core.app.framework.network.request.task.listener.TaskCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.createManifestProviders
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * The OneNet screens as the deep links start them (no arguments: the session's number),
 * against the stand-in back end's gateway; a change is posted, accepted and its sales transaction
 * polled by the notification job.
 */
@RunWith(RobolectricTestRunner::class)
class OneNetScreensTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The WorkManager made for this test's app must not serve the next test's app.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        stopStandIn(server)
    }

    @Test
    fun waitingChangeIsPostedAcceptedAndItsTransactionPolled() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetWaitingActivity::class.java)
        val switch = screen.findViewById<SwitchCompat>(R.id.sw_enable)
        assertTrue(switch.isChecked)

        switch.performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        val accepted = awaitDialog(screen.getString(R.string.call_common_accepted_to_processing))
        accepted.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.findViewById<View>(R.id.lay_content_one_net).isEnabled)
        val polls = WorkManager.getInstance(app).getWorkInfosByTag("OneNetNotificationJob").get()
        assertEquals(1, polls.size)
        assertFalse(start(OneNetWaitingActivity::class.java).findViewById<SwitchCompat>(R.id.sw_enable).isChecked)
    }

    @Test
    fun welcomeShowsTheGatewaysStatus() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetWelcomeActivity::class.java)

        assertFalse(screen.findViewById<SwitchCompat>(R.id.sw_enable).isChecked)
        assertTrue(screen.findViewById<View>(R.id.lay_content_one_net).isEnabled)
    }

    @Test
    fun aOneNetNotificationIsShownOnTheOpenScreen() {
        signIn("420601000001", "Heslo123")
        start(OneNetWelcomeActivity::class.java)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(OneNetNotificationJob.ACTION_NOTIFICATION)
            .putExtra(OneNetNotificationJob.KEY_NOTIFICATION_STRING, "Done"))

        awaitDialog("Done")
    }

    @Test
    fun callForwardingShowsTheConditionalForwards() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetCallForwardingActivity::class.java)

        assertEquals(2, screen.findViewById<ChoiceFormView>(R.id.form_choice).selectedItem)
        assertEquals(3, screen.findViewById<android.view.ViewGroup>(R.id.lay_additional_settings).childCount)
    }

    @Test
    fun noAnswerDelayPickerStartsAtTheDelaySet() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetCallForwardingActivity::class.java)

        row(screen.findViewById(R.id.lay_additional_settings), screen.getString(R.string.call_forward_no_answer_delay_title))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The stand-in's delay is 20 s, the fourth of 5, 10, ..., 30.
        assertEquals(3, find(ShadowDialog.getLatestDialog().window!!.decorView, NumberPicker::class.java)!!.value)
    }

    @Test
    fun absenceReasonShowsTypeAndExceptionListsAndPostsItsChange() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetAbsenceReasonActivity::class.java)
        val switch = screen.findViewById<SwitchCompat>(R.id.sw_enable)
        assertFalse(switch.isChecked)
        val texts = texts(screen.findViewById(R.id.form_absence_reason_detail))
        assertTrue(texts.toString(), texts.contains("Dovolená") || texts.contains("Holiday"))
        assertTrue(texts.toString(), texts.contains("1"))

        switch.performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        awaitDialog(screen.getString(R.string.call_common_accepted_to_processing))
    }

    @Test
    fun absenceChoicesOfTheChildScreensAreKeptPostedAndShownAgain() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetAbsenceReasonActivity::class.java)

        choose(screen, R.string.absence_reason_type, OneNetAbsenceTypeActivity::class.java) {
            val types = it.findViewById<ChoiceFormView>(R.id.form_choice)
            awaitMain { types.items == 2 }
            assertEquals(0, types.selectedItem)
        }
        choose(screen, R.string.absence_reason_default_action, OneNetAbsenceDefaultActionActivity::class.java) {
            val actions = it.findViewById<ChoiceFormView>(R.id.form_choice)
            awaitMain { actions.items == 2 }
            actions.selectedItem = 1
        }
        choose(screen, R.string.absence_reason_nr_whl_sel, OneNetAbsenceWhitelistsActivity::class.java) {
            it.findViewById<View>(R.id.sw).performClick()
        }
        val divert = listOf("Divert", "Přesměrovat")
        assertTrue(texts(screen.findViewById(R.id.form_absence_reason_detail)).any { it in divert })

        screen.findViewById<View>(R.id.btn_confirm).performClick()
        awaitDialog(screen.getString(R.string.call_common_accepted_to_processing))
        screen.onBackPressed()
        val again = texts(start(OneNetAbsenceReasonActivity::class.java).findViewById(R.id.form_absence_reason_detail))
        assertTrue(again.toString(), again.any { it in divert })
        assertTrue(again.toString(), screen.getString(R.string.absence_reason_whitelists_no_exceptions) in again)
    }

    @Test
    fun backBeforeTheDefaultActionsAreLoadedKeepsTheAction() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetAbsenceReasonActivity::class.java)

        ShadowPausedAsyncTask.overrideExecutor { } // the load of the actions does not end
        choose(screen, R.string.absence_reason_default_action, OneNetAbsenceDefaultActionActivity::class.java) {}
        ShadowPausedAsyncTask.reset()
        assertFalse(screen.hasChanges())
    }

    @Test
    fun aNewNumberForTheDivertActionIsReturned() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetAbsenceReasonActivity::class.java)
        for (number in listOf("601000002", "601000004")) {
            choose(screen, R.string.absence_reason_default_action, OneNetAbsenceDefaultActionActivity::class.java) {
                val actions = it.findViewById<ChoiceFormView>(R.id.form_choice)
                awaitMain { actions.items == 2 }
                listOf("Divert", "Přesměrovat").firstNotNullOf { label -> row(actions, label) }.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                find(dialog.window!!.decorView, EditText::class.java)!!.setText(number)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }

        assertEquals("601000004", screen.initialStatus!!.divertToServiceNumber)
    }

    @Test
    fun barringShowsWhatIsBarredAndPostsAToggle() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetBarringActivity::class.java)

        assertTrue(screen.findViewById<SwitchCompat>(R.id.sw_outgoing_international_roaming).isChecked)
        assertFalse(screen.findViewById<SwitchCompat>(R.id.sw_outgoing).isChecked)
        screen.findViewById<SwitchCompat>(R.id.sw_outgoing).performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        awaitDialog(screen.getString(R.string.call_common_accepted_to_processing))
    }

    @Test
    fun aSecondBarringChangeOnTheScreenIsPostedAsChosen() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetBarringActivity::class.java)
        for (barred in listOf(R.id.sw_outgoing_international, R.id.sw_incoming_roaming)) {
            screen.findViewById<SwitchCompat>(barred).performClick()
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            awaitDialog(screen.getString(R.string.call_common_accepted_to_processing)).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // the screen unblocks once the gateway's query interval has passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        screen.onBackPressed()

        assertTrue(start(OneNetBarringActivity::class.java).findViewById<SwitchCompat>(R.id.sw_incoming_roaming).isChecked)
    }

    @Test
    fun aBarringChangeTheGatewayRefusesIsReportedAsFailed() {
        signIn("420601000001", "Heslo123")
        val screen = start(OneNetBarringActivity::class.java)
        var failed = false
        // a number not of the account is refused with an error body and no data
        CallBarringPostTask(screen, screen.currentStatus!!, ServiceNumberParser.parse("420601000003")).execute(
            object : TaskCallback<CallBarringPostTask>() {
                override fun onFailure(task: CallBarringPostTask) { failed = true }
            })

        assertTrue(awaitMain { failed })
    }

    @Test
    fun settingTheGatewayHasNoneOfIsRefusedAsNotAvailable() {
        signIn("petr.svoboda@example.com", "Tajne456")
        val screen = start(OneNetClirActivity::class.java)

        awaitDialog(screen.getString(R.string.call_common_service_not_available_204))
    }

    @Test
    fun pendingOrderBlocksTheScreen() {
        signIn("petr.svoboda@example.com", "Tajne456")
        val screen = start(OneNetCallForwardingActivity::class.java, OneNetCallForwardingActivityArgs("420601000003"))

        assertFalse(screen.findViewById<View>(R.id.lay_content_one_net).isEnabled)
        assertFalse(screen.findViewById<View>(R.id.btn_confirm).isEnabled)
    }

    private fun signIn(login: String, password: String) {
        server = startStandIn()
        createManifestProviders()
        val sessions = GlobalContext.get().get<SessionService>()
        runBlocking {
            if (login.contains("@")) sessions.loginWithEmail(login, password, false, CredentialType.EMAIL)
            else sessions.loginWithServiceNumber(0, ServiceNumberParser.parse(login)!!, password, false, CredentialType.SN_PASSWORD)
        }
    }

    /** Starts the screen and waits until its loads ended (the confirm button is set up). */
    private fun <T : OneNetBaseActivity<*, *, *>> start(type: Class<T>, args: Parcelable? = null): T {
        val intent = Intent(app, type).apply { args?.let { putExtra(ActivityNavigator.EXTRA_ARGS, it) } }
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        awaitMain { isSetUp(screen) }
        return screen
    }

    private fun isSetUp(screen: OneNetBaseActivity<*, *, *>) =
        runCatching { screen.footerButton }.isSuccess

    /** Taps the absence screen's row [label], runs the child screen it opens and hands its result back. */
    private fun <T : Activity> choose(screen: Activity, label: Int, type: Class<T>, pick: (T) -> Unit) {
        val form = screen.findViewById<View>(R.id.form_absence_reason_detail)
        row(form, screen.getString(label))!!.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        val child = Robolectric.buildActivity(type, opened).setup().get()
        pick(child)
        child.onBackPressed()
        shadowOf(screen).receiveResult(opened, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun row(view: View, label: String): View? = when {
        view.isClickable && label in texts(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), label) }
        else -> null
    }

    private fun <V : View> find(view: View, type: Class<V>): V? = if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun awaitDialog(message: String): AlertDialog {
        awaitMain { shownDialog(message) != null }
        return shownDialog(message) ?: throw AssertionError("no dialog says: $message")
    }

    private fun shownDialog(message: String): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && messageOf(it) == message }

    private fun messageOf(dialog: AlertDialog): String? =
        dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}

