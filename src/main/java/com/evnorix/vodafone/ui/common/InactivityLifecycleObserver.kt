/*
 * Reacts to pause and resume events: pausing clears secure storage and stores the pause time, and
 * resuming logs out a signed-in user who was paused for more than five minutes, unless auto logout
 * is turned off. lastPausedTime is the only state the two callbacks share. Every resume resets it
 * to zero, so a resume without an earlier pause never logs out. After that check, resume asks the
 * outage service about a full outage and moves the current screen to or away from OutageActivity.
 */
package com.evnorix.vodafone.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import lib.mcare.core.domain.outage.OutageService
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.ui.common.tracking.ActivityTracker
import app.security.core.storage.SecureStorage
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.common.utils.IntentUtils
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import com.evnorix.vodafone.ui.outage.OutageActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Date

class InactivityLifecycleObserver(
	private val sessionService: SessionService,
	private val persistence: Persistence,
	private val activityTracker: ActivityTracker,
	private val outageService: OutageService
) : LifecycleObserver {
	/**
	 * Zero means no pause is pending; any other value is the epoch milliseconds of the last pause.
	 */
	private var lastPausedTime = 0L

	/**
	 * Checks only whether a timeout logout applies (logged in and auto logout not disabled); it
	 * does not look at elapsed time.
	 */
	fun isInactivityTimedOut(): Boolean {
		return sessionService.isLoggedIn() && !persistence.isAutoLogoutDisabled()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onAppPaused() {
		try {
			// Any failure while clearing is ignored, so the pause time below is still recorded.
			SecureStorage.getInstance().clear()
		} catch (e: Exception) {
		}
		lastPausedTime = System.currentTimeMillis()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onAppResumed() {
		val lppt = lastPausedTime
		if (lppt > 0L && isInactivityTimedOut()) {
			// 300000 ms is five minutes. For example, a pause at 10000 and a resume at 310001 give
			// 310001 > 310000, so logout runs; a resume at exactly 310000 does not log out.
			val timeoutMillis = 300000L
			if (System.currentTimeMillis() > lppt + timeoutMillis) {
				val currentActivity = activityTracker.currentActivity

				// The screen is emptied and its bars and progress hidden, so none of its content
				// stays visible while logout runs.
				if (currentActivity is ActionBarActivity) {
					currentActivity.clearContentView()
					currentActivity.setAppBarVisible(false)
				}

				if (currentActivity is BaseActivity) {
					currentActivity.setProgressVisible(false)
				}

				val logoutDate = Date(lppt)
				val message = "Application was in the background too long and it is now logging out (paused time = $logoutDate, logout timeout = $timeoutMillis ms"
				// Signs out and starts again from the launcher (the splash screen).
				(currentActivity as? MCareActivity)?.logout(false)
			}
		}
		// Reset on every resume, so the next timeout is measured from the next pause.
		lastPausedTime = 0L

		val currentActivity = activityTracker.currentActivity
		// The check runs only for an MCareActivity, because that activity supplies the coroutine
		// through launch.
		if (currentActivity is MCareActivity) {
			currentActivity.launch {
				try {
					val outageInfo = outageService.fetchOutageInfo()
					// A full outage sends any other screen to OutageActivity. No outage, or one
					// that is not full, sends OutageActivity back to the splash screen.
					if (outageInfo?.isFullOutage() == true) {
						if(currentActivity !is OutageActivity)
						IntentUtils.startFirstActivity(
							currentActivity,
							OutageActivity::class.java
						)
					} else if (currentActivity is OutageActivity) {
						IntentUtils.startFirstActivity(currentActivity, SplashScreenActivity::class.java)
					}
				} catch (e: CancellationException) {
					// Cancellation is rethrown so the coroutine ends and is not handled as a
					// failed check.
					throw e
				} catch (e: Exception) {
					// A failed check is treated like no outage, so only OutageActivity is left,
					// back to the splash screen.
					if (currentActivity is OutageActivity) {
						IntentUtils.startFirstActivity(currentActivity, SplashScreenActivity::class.java)
					}
				} catch (e: Throwable) {
					if (currentActivity is OutageActivity) {
						IntentUtils.startFirstActivity(currentActivity, SplashScreenActivity::class.java)
					}
					throw e
				}
			}
		}
	}

}
