package cytario.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mobile.client.ui.common.base.BaseDialogFragment
import app.ui.databinding.CytaRioConfirmationDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Tells the user that the CytaRio product is activated; closed with its button. */
internal class CytaRioConfirmationDialogFragment : BaseDialogFragment() {

    private val viewModel: CytaRioConfirmationViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CytaRioConfirmationDialogBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(this) {
            if (it is CytaRioEvent.Close) dismiss()
        }
    }
}
