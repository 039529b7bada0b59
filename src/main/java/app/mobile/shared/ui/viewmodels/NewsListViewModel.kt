package app.mobile.shared.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.news.NewsRepository
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import retrofit2.HttpException

/**
 * The news list: loads the signed-in user's messages, unread and newest first, and opens a
 * message that is tapped. A lapsed session asks for the login; a list that can't be loaded closes
 * the screen.
 */
class NewsListViewModel(private val repository: NewsRepository) : BaseViewModel() {

    sealed class NewsListEvent {
        object ShowLoginEvent : NewsListEvent()
        object NavigateBackEvent : NewsListEvent()
        class OpenNewsDetailEvent(val item: NewsListItem) : NewsListEvent()
    }

    private val eventData = EventLiveData<NewsListEvent>()
    private val itemData = MutableLiveData<List<NewsListItem>>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<NewsListEvent> = eventData
    val items: LiveData<List<NewsListItem>> = itemData

    init {
        launch {
            loading.value = true
            try {
                itemData.value = repository.loadNews().sortedDescending().mapNotNull { NewsListItem.from(it) }
            } catch (e: HttpException) {
                eventData.value = if (e.code() == 401) NewsListEvent.ShowLoginEvent else NewsListEvent.NavigateBackEvent
            } catch (e: Exception) {
                eventData.value = NewsListEvent.NavigateBackEvent
            } finally {
                loading.value = false
            }
        }
    }

    fun openDetail(item: NewsListItem) {
        eventData.value = NewsListEvent.OpenNewsDetailEvent(item)
    }
}
