/*
 * Picks the entry of a localized string list that matches the app language and turns its text or
 * title into display strings. Czech matches either cs or cz; other languages compare
 * case-insensitively, and the first hit wins. text sanitizes the entry and cuts its markup down to
 * simple tags through Jsoup, and alert renders that result with HtmlCompat.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import androidx.core.text.HtmlCompat
import lib.mcare.core.services.language.LanguageService
import com.evnorix.vodafone.data.remote.model.LocalizationStringJson
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

fun List<LocalizationStringJson>?.alert(languageService: LanguageService): CharSequence? {
    val text = this.text(languageService)
    // An empty result, including when no language matched, gives null rather than an empty styled
    // string.
    return if (text.isNotEmpty()) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    } else {
        null
    }
}

fun String?.sanitizeText(): String {
    // The literal string "null" is treated the same as a missing value.
    if (isNullOrEmpty() || this == "null")
        return ""
    return this
}

fun List<LocalizationStringJson>?.text(languageService: LanguageService?): String {
    // A null service, a null list or no matching entry leaves null here, which sanitizeText turns
    // into an empty string.
    var matchedText = languageService?.let {
        this?.firstOrNull { item ->
            when {
                languageService.isCzech -> {
                    item.language.equals("cs", true) ||
                    item.language.equals("cz", true)
                }
                else -> {
                    languageService.language.equals(item.language, true)
                }
            }
        }?.text
    }.sanitizeText()


    // Parsing and re-serializing the body normalizes the fragment before it is cleaned.
    matchedText = Jsoup.parse(matchedText).body().html()
    // Only simple text tags survive. Cleaning escapes a bare & as &amp;, so the replace must run
    // after it.
    matchedText = Jsoup.clean(matchedText, Safelist.simpleText())
    matchedText = matchedText.replace("&amp;", "&")

    return matchedText
}

/**
 * Unlike text, the title is returned without sanitizing or HTML handling. A null list, no match or
 * a null title all give an empty string.
 */
fun List<LocalizationStringJson>?.title(languageService: LanguageService): String {
    if (this == null)
        return ""
    return firstOrNull { item ->
        when {
            languageService.isCzech -> {
                item.language.equals("cs", true) ||
                item.language.equals("cz", true)
            }
            else -> {
                languageService.language.equals(item.language, true)
            }
        }
    }?.title ?: ""
}
