/*
 * Bridges data binding observables to RxJava disposables, and adds null-guarded call helpers that
 * run a lambda only when every argument is non-null.
 */
package com.evnorix.vodafone.common.utils

import androidx.databinding.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Each call registers a new callback. The returned disposable must be kept and disposed, otherwise
 * the callback stays attached to the observable.
 */
fun <T: Observable> T.addOnPropertyChanged(callback: (T) -> Unit): Disposable {
    val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            @Suppress("UNCHECKED_CAST")
            callback(sender as T)
        }
    }
    addOnPropertyChangedCallback(propertyCallback)
    return Disposables.fromAction { removeOnPropertyChangedCallback(propertyCallback) }
}

/**
 * Returns null both when an argument is null and when function returns null, so the two cases
 * can't be told apart; e.g. letAll(1, null) { a, b -> a } gives null without calling the lambda.
 */
inline fun <T1, T2, R> letAll(p1: T1?, p2: T2?, function: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) function(p1, p2) else null
}

suspend inline fun <T1, T2, R> letAllSuspend(p1: T1?, p2: T2?, block: suspend (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1, T2, T3, R> letAll(p1: T1?, p2: T2?, p3: T3?, function: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) function(p1, p2, p3) else null
}

inline fun <T1, T2, T3, T4, R> letAll(p1: T1?, p2: T2?, p3: T3?, p4: T4?, function: (T1, T2, T3, T4) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) function(p1, p2, p3, p4) else null
}

inline fun <T1, T2, T3, T4, T5, R> letAll(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, function: (T1, T2, T3, T4, T5) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) function(p1, p2, p3, p4, p5) else null
}

inline fun <T1, T2, T3, T4, T5, T6, R> letAll(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, p6: T6?, function: (T1, T2, T3, T4, T5, T6) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null && p6 != null) function(p1, p2, p3, p4, p5, p6) else null
}

inline fun <T1, T2, T3, T4, T5, T6, T7, R> letAll(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, p6: T6?, p7: T7?, function: (T1, T2, T3, T4, T5, T6, T7) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null && p6 != null && p7 != null) function(p1, p2, p3, p4, p5, p6, p7) else null
}
