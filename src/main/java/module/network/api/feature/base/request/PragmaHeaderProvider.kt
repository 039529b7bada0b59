package module.network.api.feature.base.request

import android.content.Context
import app.binding.framework.network.util.HeaderUtils

/** The Pragma header value of the app's and the widgets' requests: the one the gateway requests send. */
object PragmaHeaderProvider {

    fun appHeaderValue(context: Context): String = HeaderUtils.getPragma(context)

    fun widgetHeaderValue(context: Context): String = HeaderUtils.getPragma(context)
}
