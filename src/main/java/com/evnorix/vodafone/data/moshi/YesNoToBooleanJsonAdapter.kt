/*
 * Maps "Y"/"N" strings to Boolean for properties marked with YesNoToBooleanJsonAdapterField.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class YesNoToBooleanJsonAdapter {

    /**
     * Only an exact "Y" is true; null or "y" read as false.
     */
    @FromJson
    @YesNoToBooleanJsonAdapterField
    fun fromJson(value: String?): Boolean = value == "Y"

    @ToJson
    fun toJson(@YesNoToBooleanJsonAdapterField value: Boolean?): String =
        if (value == true) "Y" else "N"
}
