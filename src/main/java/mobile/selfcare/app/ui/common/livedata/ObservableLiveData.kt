package mobile.selfcare.app.ui.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that always holds a value: it starts with [initial], so bindings and view models can
 * read [getValue] before anything was posted.
 */
open class ObservableLiveData<T>(initial: T) : MutableLiveData<T>(initial)
