package com.tm.util

import java.lang.reflect.Method

/** Calls methods of [reflectionClass] that the SDK cannot call directly (hidden platform APIs). */
class ReflectionInvoker(val target: Any, val reflectionClass: Class<*>) {

    /** The method [name] taking [parameterTypes], declared or inherited; null when there is none. */
    fun findMethod(name: String, parameterTypes: Array<Class<*>>): Method? = try {
        reflectionClass.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        try {
            reflectionClass.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /**
     * The result of the parameterless method [name] called on [receiver] (ignored by a static
     * method); null when there is no such method.
     */
    fun invokeMethod(name: String, receiver: Any? = target): Any? =
        findMethod(name, arrayOf())?.invoke(receiver)
}
