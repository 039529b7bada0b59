package com.evnorix.vodafone.data.remote.model

import app.binding.json.naming.EnumNameMapper

class EnumerationNamesPath(vararg val names: EnumerationName) {

    /**
     * Gives the mapped names joined by commas with no spaces, in the order they were passed.
     */
    override fun toString(): String =
        names.map { EnumNameMapper.nameOf(EnumerationName::class.java, it) }.joinToString(",")
}
