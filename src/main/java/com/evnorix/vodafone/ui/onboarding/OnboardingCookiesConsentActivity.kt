package com.evnorix.vodafone.ui.onboarding

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.MCareActivity

/**
 * Asks for consent to functional and marketing cookies at the first start. The answer is kept as
 * the consent string ("funa:i" / "funa:o" for functional, "mktg:i" / "mktg:o" for marketing
 * cookies) and the screen answers RESULT_OK; leaving with back answers nothing.
 */
class OnboardingCookiesConsentActivity : MCareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_cookies_consent)
        findViewById<Button>(R.id.btn_cookies_accept).setOnClickListener { answer(CONSENT_ACCEPTED) }
        findViewById<Button>(R.id.btn_cookies_reject).setOnClickListener { answer(CONSENT_REJECTED) }
    }

    private fun answer(consent: String) {
        settingsStore().setCookieConsent(consent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val CONSENT_ACCEPTED = "funa:i,mktg:i"
        const val CONSENT_REJECTED = "funa:o,mktg:o"
    }
}
