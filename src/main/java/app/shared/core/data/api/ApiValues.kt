package app.shared.core.data.api

object ApiValues {

    /**
     * The ApiValue of the constant, or its name when it carries none.
     */
    @JvmStatic
    fun <T : Enum<T>> serialName(type: Class<T>, value: T): String =
        type.getField(value.name).getAnnotation(ApiValue::class.java)?.value ?: value.name
}
