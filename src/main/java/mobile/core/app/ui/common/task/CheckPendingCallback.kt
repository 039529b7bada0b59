package mobile.core.app.ui.common.task

import com.evnorix.vodafone.ui.common.activities.MCareActivity
import lib.mobile.core.data.remote.legacy.gw.Response
import mobile.core.app.framework.network.request.task.ManagerTask

/**
 * Callback of a screen's initial loads: told of each load that ends in an error and, once every
 * load has ended, of [onAllDone].
 */
open class CheckPendingCallback(activity: MCareActivity) : MCareTaskCallback<ManagerTask<*, *>>(activity) {

    /** A load failed ([error] is its answer, null after an exception); true when handled here. */
    open fun onTaskError(task: ManagerTask<*, *>, error: Response?): Boolean = false

    open fun onAllDone() {
    }
}
