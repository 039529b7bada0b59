package mobile.selfcare.app.ui.common.livedata.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Recomputes a [MediatorLiveData] whenever any of several sources changes. */
object LiveDataMerger {

    fun <T> merge(target: MediatorLiveData<T>, sources: Array<LiveData<*>>?, onChanged: () -> Unit) {
        sources?.forEach { source ->
            target.addSource(source) { onChanged() }
        }
    }
}
