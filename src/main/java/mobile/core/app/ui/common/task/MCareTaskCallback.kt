package mobile.core.app.ui.common.task

import com.evnorix.vodafone.ui.common.activities.MCareActivity
import mobile.core.app.framework.network.request.task.listener.TaskCallback

/**
 * Callback of a task started from a screen; [activity] is the screen it reports to.
 */
open class MCareTaskCallback<TaskType>(val activity: MCareActivity) : TaskCallback<TaskType>()
