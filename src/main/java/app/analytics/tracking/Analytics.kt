package app.analytics.tracking

import android.util.Log
import lib.mcare.core.services.remote.TealiumTrackViewCalledEvent
import org.greenrobot.eventbus.EventBus

/**
 * The analytics tracker. Pages and actions are recorded once initialize() has run: each page view
 * is posted on the app's EventBus as a TealiumTrackViewCalledEvent with its data (page name, the
 * page's eVars, prop74 and events, the promo and terms codes of the deep link that opened the app,
 * plus what the caller adds); with debug on, views and actions are also written to the log.
 */
class Analytics(private val eventBus: EventBus) {

    @Volatile
    private var initialized = false

    @Volatile
    private var debugEnabled = false

    @Volatile
    private var promoCode: String? = null

    @Volatile
    private var termsCode: String? = null

    fun initialize() {
        initialized = true
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun setPromoCode(code: String?) {
        promoCode = code
    }

    fun setTermsCode(code: String?) {
        termsCode = code
    }

    /** Records a view of [page]; entries of [data] (see [Builder]) replace the page's own. */
    @JvmOverloads
    fun trackPage(page: AnalyticsTags.AnalyticsPage, data: Map<String, Any?> = emptyMap()) {
        if (!initialized) return
        val all = pageData(page) + data
        val viewName = all[PAGE_NAME] as String
        if (debugEnabled) {
            Log.d(TAG, "view $viewName $all")
        }
        eventBus.post(TealiumTrackViewCalledEvent(viewName, all))
    }

    /** Records a view of [page] under another page name. */
    fun trackPage(page: AnalyticsTags.AnalyticsPage, pageName: String) = trackPage(page, Builder().pageName(pageName).build())

    /** Records an action taken on [page]. */
    fun trackAction(page: AnalyticsTags.AnalyticsPage, data: Map<String, Any?>) {
        if (!initialized) return
        if (debugEnabled) {
            Log.d(TAG, "action ${page.formattedPageName} ${pageData(page) + data}")
        }
    }

    /** Records a view of [page] that shows an error. */
    fun trackError(page: AnalyticsTags.AnalyticsPage, message: String) = trackPage(page, Builder().errorMessage(message).build())

    private fun pageData(page: AnalyticsTags.AnalyticsPage): Map<String, Any?> {
        val data = LinkedHashMap<String, Any?>()
        data[PAGE_NAME] = page.formattedPageName
        page.evar18?.let { data["eVar18"] = it }
        page.evar19?.let { data["eVar19"] = it }
        page.prop74?.let { data["prop74"] = it }
        if (page.events.isNotEmpty()) data[EVENTS] = page.events.joinToString(",")
        promoCode?.let { data["promo"] = it }
        termsCode?.let { data["tc"] = it }
        return data
    }

    /** The data of one tracked page or action. */
    class Builder {
        private val data = LinkedHashMap<String, Any?>()
        private val events = ArrayList<String>()

        fun pageName(name: String) = apply { data[PAGE_NAME] = name }

        fun errorMessage(message: String) = apply { data["errorMessage"] = message }

        fun addTags(tags: String) = apply { data["tags"] = tags }

        fun addEvent(vararg event: String) = apply { events.addAll(event) }

        fun setEVar(index: Int, value: String?) = apply { data["eVar$index"] = value }

        fun setProperty(index: Int, value: String?) = apply { data["prop$index"] = value }

        fun addContextData(key: String, value: String?) = apply { data[key] = value }

        fun setProducts(products: String) = apply { data["products"] = products }

        fun build(): Map<String, Any?> = if (events.isEmpty()) LinkedHashMap(data) else data + (EVENTS to events.joinToString(","))
    }

    companion object {
        private const val TAG = "Analytics"
        private const val PAGE_NAME = "pageName"
        private const val EVENTS = "events"
    }
}
