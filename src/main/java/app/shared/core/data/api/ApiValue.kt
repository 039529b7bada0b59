package app.shared.core.data.api

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * The string the server uses for an enum constant, e.g. in a path or header value; read with
 * ApiValues.serialName.
 */
@Retention(RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ApiValue(val value: String)
