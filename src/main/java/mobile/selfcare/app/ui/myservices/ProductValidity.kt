package mobile.selfcare.app.ui.myservices

import android.content.Context
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import lib.mcare.core.services.language.LanguageService
import java.io.Serializable

/** How long a product stays valid once it is active: [duration] [unit]s, e.g. 30 days. */
class ProductValidity(val duration: Int, val unit: UnitOfMeasurementJson?) : Serializable {

    companion object {
        /** The validity in the app's [language] ("30 days"); empty when the product has none. */
        fun format(context: Context, language: LanguageService, validity: ProductValidity?): String =
            validity?.let { Formatter.formatPeriod(LanguageService.wrap(context, language.language), it.duration, it.unit) }.orEmpty()
    }
}
