package com.evnorix.vodafone.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.esim.EsimStepState
import app.mobile.client.ui.common.args.getArgs
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.esim.purchase.EsimPurchaseStep4Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The eSIM purchase for the args' number: its step is shown in the host fragment
 * ([navHostFragment]); the app holds the step that downloads the eSIM (QR code or manual
 * activation). The steps' shared state sets the title and closes the screen (R.id.onClose).
 */
class ESimActivity : BaseActivity() {

    private val stepState by viewModel<EsimStepState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esim_purchase)
        setupToolbar(findViewById(R.id.toolbar))
        stepState.numberSelection().chosen = getArgs<ESimActivityArgs>()?.selectedSubscriberNumber
        stepState.screenTitle().observe(this) { title = it }
        stepState.actionClick().observe(this) { if (it == R.id.onClose) finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, StepHostFragment()).commitNow()
        }
    }

    fun navHostFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /** Holds the step on screen as its only child fragment. */
    class StepHostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.esim_step }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            if (childFragmentManager.fragments.isEmpty()) {
                childFragmentManager.beginTransaction().add(R.id.esim_step, EsimPurchaseStep4Fragment()).commit()
            }
        }
    }
}
