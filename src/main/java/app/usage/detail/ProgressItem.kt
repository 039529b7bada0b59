package app.usage.detail

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.BucketUsageJson
import com.evnorix.vodafone.data.remote.model.ProductUsageJson
import com.evnorix.vodafone.data.remote.model.extensions.text
import lib.mcare.core.services.language.LanguageService
import org.koin.java.KoinJavaComponent

/**
 * One progress row: an [icon], a title and subtitle, the progress in percent and the colour
 * resource of its status. Bindings observe the fields, so a change shows at once.
 */
class ProgressItem(@DrawableRes val icon: Int) {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val progress = ObservableInt(0)
    val statusColor = ObservableInt(0)

    /** The row of a product usage: its first bucket, or "unlimited" when it has no bucket. */
    constructor(usage: ProductUsageJson, languageService: LanguageService) :
        this(usage, usage.bucketUsages?.firstOrNull(), languageService)

    /**
     * The row of [bucket] of a product usage, titled with the product's name: what remains of the
     * bucket in percent, red below a fifth.
     */
    constructor(usage: ProductUsageJson, bucket: BucketUsageJson?, languageService: LanguageService) :
        this(R.drawable.ic_usage_progress) {
        val context = KoinJavaComponent.get(Context::class.java)
        title.set(usage.product?.productSpec?.displayName.text(languageService))
        if (bucket == null || bucket.size <= 0) {
            subtitle.set(context.getString(R.string.usage_unlimited))
            progress.set(100)
            statusColor.set(R.color.turquoise_darker)
        } else {
            subtitle.set(Formatter.formatUsage(context, bucket.remainingUnits, bucket.size, bucket.measureUnit))
            progress.set((bucket.remainingUnits * 100 / bucket.size).toInt().coerceIn(0, 100))
            statusColor.set(if (progress.get() < 20) R.color.vodafone_red else R.color.turquoise_darker)
        }
    }
}
