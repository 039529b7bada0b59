package app.mobile.shared.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.news.NewsRepository
import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.ui.myaccount.NewsDetailActivityArgs
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import retrofit2.HttpException

/**
 * One news message, of the messageId in the screen's [args]: loaded into [newsMessage]. A
 * lapsed session asks for the login; a message that is missing or can't be loaded closes the
 * screen.
 */
class NewsDetailViewModel(
    private val args: NewsDetailActivityArgs?,
    private val repository: NewsRepository,
) : BaseViewModel() {

    sealed class NewsDetailEvent {
        object NavigateBackEvent : NewsDetailEvent()
        object ShowLoginEvent : NewsDetailEvent()
    }

    private val eventData = EventLiveData<NewsDetailEvent>()
    private val messageData = MutableLiveData<NewsMessageJson?>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<NewsDetailEvent> = eventData
    val newsMessage: LiveData<NewsMessageJson?> = messageData

    init {
        launch {
            loading.value = true
            try {
                val message = args?.messageId?.let { repository.loadMessage(it) }
                if (message == null) {
                    eventData.value = NewsDetailEvent.NavigateBackEvent
                } else {
                    messageData.value = message
                }
            } catch (e: HttpException) {
                eventData.value = if (e.code() == 401) NewsDetailEvent.ShowLoginEvent else NewsDetailEvent.NavigateBackEvent
            } catch (e: Exception) {
                eventData.value = NewsDetailEvent.NavigateBackEvent
            } finally {
                loading.value = false
            }
        }
    }
}
