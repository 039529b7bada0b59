/*
 * Launch arguments for the news list, carried as a Parcelable. messageId and templateId are
 * written as two strings, and CREATOR reads them back in the same order, so the two methods must
 * change together. A non-null messageId makes the list open that message in the detail screen.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class NewsListActivityArgs constructor(
    val messageId: String? = null,
    val templateId: String? = null,
) : ActivityArgs<NewsListActivity> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(messageId)
            writeString(templateId)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewsListActivityArgs> =
            object : Parcelable.Creator<NewsListActivityArgs> {
                override fun createFromParcel(parcel: Parcel): NewsListActivityArgs =
                    with(parcel) {
                        NewsListActivityArgs(
                            messageId = readString(),
                            templateId = readString()
                        )
                    }

                override fun newArray(size: Int): Array<NewsListActivityArgs?> {
                    return arrayOfNulls(size)
                }

            }

        /**
         * A null id yields arguments that open the list alone.
         */
        fun create(messageId: String?): NewsListActivityArgs {
            return NewsListActivityArgs(messageId = messageId)
        }
    }

}
