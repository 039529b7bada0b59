/*
 * Launch arguments for the news detail screen, carried as a Parcelable. writeToParcel writes
 * messageId and then templateId as strings, and CREATOR reads them back in that same order, so the
 * two methods must change together. Either value may be null. create fills only messageId and
 * leaves templateId null.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class NewsDetailActivityArgs constructor(
    val messageId: String? = null,
    val templateId: String? = null,
) : ActivityArgs<NewsDetailActivity> {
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
        val CREATOR: Parcelable.Creator<NewsDetailActivityArgs> =
            object : Parcelable.Creator<NewsDetailActivityArgs> {
                override fun createFromParcel(parcel: Parcel): NewsDetailActivityArgs =
                    with(parcel) {
                        NewsDetailActivityArgs(
                            messageId = readString(),
                            templateId = readString()
                        )
                    }

                override fun newArray(size: Int): Array<NewsDetailActivityArgs?> {
                    return arrayOfNulls(size)
                }

            }

        /**
         * Unlike the constructor, this helper takes a non-null id, so its callers always supply a
         * message.
         */
        fun create(messageId: String): NewsDetailActivityArgs {
            return NewsDetailActivityArgs(messageId = messageId)
        }
    }
}
