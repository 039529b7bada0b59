/*
 * Keeps only the options whose action is non-null and non-empty; a null options list stays null.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.data.remote.model.NewsMessageOptionJson

val NewsMessageJson.validOptions: List<NewsMessageOptionJson>?
    get() {
        return options?.filter {
            !it.action.isNullOrEmpty()
        }
    }
