package app.binding.ui.common.selector

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.dialogs.SelectorConfig
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs

/** Arguments of the number selector dialog: the numbers to offer and what to do with the choice. */
class SelectorArgs(val config: SelectorConfig) : DialogFragmentArgs<NumberSelectorDialogFragment> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectorArgs> {
        fun create(config: SelectorConfig) = SelectorArgs(config)

        override fun createFromParcel(parcel: Parcel): SelectorArgs =
            SelectorArgs(parcel.readParcelable(SelectorConfig::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SelectorArgs?> = arrayOfNulls(size)
    }
}
