/*
 * Converts TokenId to and from its bare JSON string; null stays null both ways.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.evnorix.vodafone.data.remote.TokenId

class TokenIdJsonAdapter {

    @FromJson
    fun fromJson(value: String?) = value?.let(::TokenId)

    @ToJson
    fun toJson(value: TokenId?) = value?.value
}
