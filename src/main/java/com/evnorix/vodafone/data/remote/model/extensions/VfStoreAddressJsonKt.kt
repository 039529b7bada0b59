/*
 * Renders a store address as two lines, street then zip and city, by parsing it as HTML.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import androidx.core.text.HtmlCompat
import com.evnorix.vodafone.data.remote.model.VfStoreAddressJson

fun VfStoreAddressJson.format(): CharSequence {
    return HtmlCompat.fromHtml("$street<br/>$zip $city", 0, null, null)
}
