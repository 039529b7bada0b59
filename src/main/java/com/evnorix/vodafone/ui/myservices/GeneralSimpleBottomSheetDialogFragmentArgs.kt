/*
 * Holds the text and image for a simple bottom sheet and carries it through a Parcel. The outer
 * args class delegates all parceling to the nested model, which writes an int image resource and
 * four nullable strings in a fixed order. Each CREATOR reads those fields back in the same order.
 * The model also defines value equality, so two models with equal fields are interchangeable.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import java.io.Serializable

open class GeneralSimpleBottomSheetDialogFragmentArgs(val model: GeneralSimpleModel) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The model's fields are written directly, with no wrapper or marker, so the outer
     * createFromParcel must read them through GeneralSimpleModel.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    class GeneralSimpleModel(
        @DrawableRes val imageRes: Int,
        val title: String?,
        val subtitle: String?,
        val buttonText: String?,
        val noteUnderButton: String?
    ) : Serializable, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Equality requires the same class and all five fields equal, and null strings match only
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeneralSimpleModel) return false

            if (imageRes != other.imageRes) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (buttonText != other.buttonText) return false
            if (noteUnderButton != other.noteUnderButton) return false

            return true
        }

        /**
         * Each nullable string counts as 0 when null. For example, imageRes 1 with all strings
         * null gives 1, 31, 961, 29791, then 923521.
         */
        override fun hashCode(): Int {
            var result = imageRes
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (buttonText?.hashCode() ?: 0)
            result = 31 * result + (noteUnderButton?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GeneralSimpleModel(imageRes=$imageRes, title=$title, subtitle=$subtitle, buttonText=$buttonText, noteUnderButton=$noteUnderButton)"
        }

        /**
         * The field order here (int, then title, subtitle, buttonText, noteUnderButton) must match
         * the reads in createFromParcel, or the values end up shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(imageRes)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(buttonText)
            parcel.writeString(noteUnderButton)
        }

        companion object CREATOR : Parcelable.Creator<GeneralSimpleModel> {
            override fun createFromParcel(parcel: Parcel): GeneralSimpleModel {
                return GeneralSimpleModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GeneralSimpleModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GeneralSimpleBottomSheetDialogFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): GeneralSimpleBottomSheetDialogFragmentArgs {
            // This reads the fields that writeToParcel above wrote through the model, in the same
            // order.
            return GeneralSimpleBottomSheetDialogFragmentArgs(GeneralSimpleModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<out GeneralSimpleBottomSheetDialogFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
