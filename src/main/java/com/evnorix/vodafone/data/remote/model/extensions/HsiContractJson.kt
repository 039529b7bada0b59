/*
 * Picks a contract's device label: the localized display name when non-empty, else deviceName,
 * else an empty string.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import lib.mcare.core.services.language.LanguageService
import com.evnorix.vodafone.data.remote.model.HsiContractJson

fun HsiContractJson.getDeviceName(languageService: LanguageService): String = displayName?.text(languageService)?.takeIf { it.isNotEmpty() } ?: deviceName.orEmpty()
