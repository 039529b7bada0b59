package mobile.core.app.data.apps

import android.content.Context
import com.evnorix.vodafone.R

/** The operator's other apps, as the app's resources list them. */
class AppsRepository(private val context: Context) {

    fun getApps(): List<AppItem> = listOf(
        AppItem(
            context.getString(R.string.other_app_tv_label),
            context.getString(R.string.other_app_tv_description),
            R.drawable.other_app_tv_content,
            context.getString(R.string.other_app_tv_url),
        ),
        AppItem(
            context.getString(R.string.other_app_eshop_label),
            context.getString(R.string.other_app_eshop_description),
            R.drawable.other_app_eshop_content,
            context.getString(R.string.other_app_eshop_url),
        ),
    )
}
