/*
 * Joins the name that ApiValues.serialName returns for each given enumeration into one
 * comma-separated string, which is empty when no names are passed.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValues

class EnumerationNamesPath(vararg val names: EnumerationName) {

    override fun toString(): String =
        names.map { ApiValues.serialName(EnumerationName::class.java, it) }.joinToString(",")
}
