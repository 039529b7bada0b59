package app.usage.detail

/**
 * One usage section of [msisdn]: its [title], an alert shown instead of progress rows, the
 * [progressItems], and an action button ([actionLabel]) that sends [event] to [eventCallback].
 */
class UsageItemModel(
    val msisdn: String?,
    val title: String?,
    val usageAlert: String?,
    val progressItems: List<ProgressItem>?,
    val actionLabel: String?,
    val showDataCeilingAlert: Boolean,
    val event: UsageEvent,
    val subtitle: String?,
    val eventCallback: (UsageEvent) -> Unit
) {
    fun onAction() = eventCallback(event)
}
