/*
 * Picks the entry for the current app language from a list of localized strings and returns its
 * title, its text, or its text parsed as HTML. In each case the first matching entry wins.
 */
package com.evnorix.vodafone.business.common.legacy.model.extensions

import androidx.core.text.HtmlCompat
import lib.mcare.core.services.language.LanguageService
import com.evnorix.vodafone.business.common.legacy.model.LocalizationString

// Czech content may be tagged either "cs" or "cz".
fun title(list: List<LocalizationString>?, languageService: LanguageService): String {
    return list?.find {
        if (languageService.isCzech)
            it.language.equals("cs", true) || it.language.equals("cz", true)
        else
            it.language.equals(languageService.language, true)
    }?.title ?: ""
}

/**
 * This matches entries the same way as title but returns the text field, or "" when the list is
 * null or nothing matches.
 */
fun text(list: List<LocalizationString>?, languageService: LanguageService): String {
    return list?.find {
        if (languageService.isCzech)
            it.language.equals("cs", true) || it.language.equals("cz", true)
        else
            it.language.equals(languageService.language, true)
    }?.text ?: ""
}

fun alert(list: List<LocalizationString>?, languageService: LanguageService): CharSequence? {
    val rawHtmlText = text(list, languageService)
    // An empty result, whether from no match or empty text, becomes null. Otherwise the HTML is
    // parsed in legacy mode with no image getter or tag handler.
    return if (rawHtmlText.isEmpty()) null
    else HtmlCompat.fromHtml(rawHtmlText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
}
