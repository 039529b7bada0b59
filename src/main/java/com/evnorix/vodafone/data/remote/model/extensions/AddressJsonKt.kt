/*
 * Builds a multi-line display address and checks that an address has both a zip and a city.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.AddressJson
import lib.mcare.core.services.language.LanguageService

fun AddressJson.containsValidCity(): Boolean {
    return !zip.isNullOrEmpty() && !city.isNullOrEmpty()
}

fun AddressJson.getFormattedAddress(languageService: LanguageService): String {
    val value = StringBuilder()

    if (!street.isNullOrEmpty()) {
        value.append(street)
            .append(" ")
            .append(streetNumber)
    }

    // The zip is printed only on the city line, so a zip without a city is dropped; for example,
    // street "Main", number "5", zip "12345" and city "Town" give "Main 5\n123 45 Town".
    if (!city.isNullOrEmpty()) {
        value.append("\n")

        if (!zip.isNullOrEmpty()) {
            value.append(formattedZip)
                .append(" ")
        }

        value.append(city)
    }

    country?.let {
        value.append("\n")
            .append(it.text(languageService))
    }

    // Strips leading and trailing control characters and spaces.
    return value.toString().trim { it <= ' ' }
}

// Five-digit zips are shown as "123 45"; anything else is returned unchanged.
val AddressJson.formattedZip: String?
    get() {
        return zip?.let {
            val trimmed = it.trim()
            // Only a zip that is five characters after trimming is split; other values come back
            // untrimmed, so " 12345 " becomes "123 45" but "1234 " stays "1234 ".
            if (trimmed.length == 5) trimmed.take(3) + " " + trimmed.takeLast(2) else it
        }
    }
