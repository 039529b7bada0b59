package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gordonwong.materialsheetfab.AnimatedFab

class Fab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FloatingActionButton(context, attrs, defStyleAttr), AnimatedFab {

    /** MaterialSheetFab shows the button again where its sheet closed; it moves it there itself. */
    override fun show(translationX: Float, translationY: Float) {
        show()
    }
}
