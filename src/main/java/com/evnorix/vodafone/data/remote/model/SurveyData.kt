/*
 * Holds survey prompt settings read from JSON; absent numbers default to 0, modal to false and the
 * texts to null, and every field stays mutable.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SurveyData(
    @Json(name = "survey_notification_message")
    var surveyNotificationMessage: String? = null,
    @Json(name = "survey_notification_title")
    var surveyNotificationTitle: String? = null,
    @Json(name = "survey_url")
    var surveyUrl: String? = null,
    @Json(name = "interval")
    var interval: Int = 0,
    @Json(name = "modal")
    var modal: Boolean = false,
    @Json(name = "frequency")
    var frequency: Int = 0,
    @Json(name = "sampling")
    var sampling: Float = 0f,
) : Serializable {

    /**
     * Leaves out surveyUrl and modal; null texts print as "null".
     */
    override fun toString(): String {
        return "interval:$interval frequency:$frequency sampling:$sampling $surveyNotificationMessage $surveyNotificationTitle"
    }
}
