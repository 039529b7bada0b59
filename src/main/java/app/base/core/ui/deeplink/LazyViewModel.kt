package app.base.core.ui.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model of [owner], made by [create] on first access and kept in the owner's store, so
 * the same one is returned again (for example after a configuration change).
 */
inline fun <reified T : ViewModel> lazyViewModel(owner: ViewModelStoreOwner, noinline create: () -> T): Lazy<T> = lazy {
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
    })[T::class.java]
}
