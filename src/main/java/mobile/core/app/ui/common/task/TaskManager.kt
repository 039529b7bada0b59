package mobile.core.app.ui.common.task

import app.mcare.core.data.local.cache.DataCache
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.AbsenceEnumerationValuesTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.AbsenceReasonGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallBarringGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.CallForwardGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.ClirStatusGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.GcliStatusGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.PersonalNumberListGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.WaitingStatusGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.onenet.WelcomeStatusGetTask
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import mobile.core.app.framework.network.request.task.MCareTask
import mobile.core.app.framework.network.request.task.listener.ResultListener

/**
 * Runs the gateway tasks of one screen: single tasks, and the loads of a set of cache keys (each
 * key by the task that fills it) with one callback told of every failed load and, once all have
 * ended, of onAllDone. Cancelling drops the callbacks of the loads still running.
 */
class TaskManager(private val activity: MCareActivity) {

    private val running = LinkedHashMap<DataCache.CacheKey, MCareTask<*>>()

    fun <T : MCareTask<*>> execute(task: T, callback: ResultListener<T>) {
        task.execute(callback)
    }

    fun loadManagers(keys: List<DataCache.CacheKey>, callback: CheckPendingCallback, serviceNumber: ServiceNumber?) {
        val tasks = keys.map { key -> key to createLoadTask(key).also { it.setServiceNumber(serviceNumber) } }
        if (tasks.isEmpty()) {
            callback.onAllDone()
            return
        }
        var open = tasks.size
        fun ended(key: DataCache.CacheKey, task: MCareAsyncCommTask<*, *>) {
            if (running[key] !== task) return
            running.remove(key)
            open--
            if (open == 0) callback.onAllDone()
        }
        for ((key, task) in tasks) {
            running[key]?.cancel(true)
            running[key] = task
            task.execute(object : ResultListener<MCareAsyncCommTask<*, *>> {
                override fun onSuccess(task: MCareAsyncCommTask<*, *>) {
                    if (running[key] === task) callback.onSuccess(task)
                    ended(key, task)
                }

                override fun onFailure(task: MCareAsyncCommTask<*, *>) {
                    if (running[key] === task) callback.onTaskError(task, task.response)
                    ended(key, task)
                }

                override fun onException(task: MCareAsyncCommTask<*, *>, e: Exception?) {
                    if (running[key] === task) callback.onTaskError(task, null)
                    ended(key, task)
                }
            })
        }
    }

    /** Drops the load of [key] that is still running. */
    fun cancel(key: DataCache.CacheKey) {
        running.remove(key)?.cancel(true)
    }

    /** Drops every load still running. */
    fun cancel() {
        running.keys.toList().forEach(::cancel)
    }

    private fun createLoadTask(key: DataCache.CacheKey): MCareAsyncCommTask<*, *> = when (key) {
        DataCache.CacheKey.ONCALLFORWARDSTATUSGET -> CallForwardGetTask(activity)
        DataCache.CacheKey.ONWAITINGSTATUSGET -> WaitingStatusGetTask(activity)
        DataCache.CacheKey.ONWELCOMESTATUSGET -> WelcomeStatusGetTask(activity)
        DataCache.CacheKey.ONCLIRSTATUSGET -> ClirStatusGetTask(activity)
        DataCache.CacheKey.ONGCLISTATUSGET -> GcliStatusGetTask(activity)
        DataCache.CacheKey.ONCALLBARRINGSTATUSGET -> CallBarringGetTask(activity)
        DataCache.CacheKey.ONABSENCEREASONGET -> AbsenceReasonGetTask(activity)
        DataCache.CacheKey.ONABSENCEENUMERATIONVALUES -> AbsenceEnumerationValuesTask(activity)
        DataCache.CacheKey.ONPERSONALNUMBERLISTGET -> PersonalNumberListGetTask(activity)
        else -> throw IllegalArgumentException("$key is not loaded by a screen")
    }
}
