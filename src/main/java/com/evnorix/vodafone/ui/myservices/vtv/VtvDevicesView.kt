/*
 * A LinearLayout that inflates the VTV devices data-binding layout into itself during construction
 * and passes any view model assigned to it on to that binding.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.ui.databinding.ViewVtvDevicesBinding as VtvDevicesBinding
import org.koin.core.component.KoinComponent
import app.core.main.ui.services.vtv.VtvDevicesViewModel

class VtvDevicesView constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    var viewModel: VtvDevicesViewModel? = null
        set(value) {
            // If no inflater was found, binding stays null, so the view model is only stored and
            // never reaches the layout.
            binding?.viewModel = value
            field = value
        }

    var binding: VtvDevicesBinding? = null

    init {
        ContextCompat.getSystemService(context, LayoutInflater::class.java)?.apply {
            binding = VtvDevicesBinding.inflate(this, this@VtvDevicesView, true)
        }
    }
}
