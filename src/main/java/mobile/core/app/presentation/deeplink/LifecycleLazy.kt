package mobile.core.app.presentation.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value tied to [owner]: created on first access, and released when the owner is destroyed
 * so that it does not outlive the screen.
 */
fun <T> lifecycleLazy(owner: LifecycleOwner, initializer: () -> T): Lazy<T> = LifecycleLazy(owner, initializer)

private class LifecycleLazy<T>(private val owner: LifecycleOwner, private val initializer: () -> T) : Lazy<T> {

    private var cached: Any? = Unset

    override val value: T
        get() {
            if (cached === Unset) {
                cached = initializer()
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) cached = Unset
                })
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== Unset

    private object Unset
}
