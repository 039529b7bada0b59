package mobile.selfcare.app.ui.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models: a coroutine scope on the main thread that is cancelled when the
 * view model is cleared, Koin injection, and the [loading] flag that screens observe for their
 * progress view.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    open val loading: LiveData<Boolean> = ObservableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
