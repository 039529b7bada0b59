/*
 * Wraps the cached subscription, credit and service-usage data for a widget and turns it into an
 * ordered list of display items. The items getter rebuilds that list on every read. Credit expiry
 * and credit amount come first, then, for each service usage and each product usage, a possible
 * unlimited entry and a possible bucket entry. containsExpiredData and updateDate derive freshness
 * from the usage creation timestamp, while hasData and hasUsages tell callers whether there is
 * enough to render. Nothing is cached between reads, so each read of items, including the one
 * inside hasUsages, builds new item objects.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context

import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.BucketUsageJson
import com.evnorix.vodafone.data.remote.model.CreditInfoResponseJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.data.remote.model.extensions.isAllnet
import com.evnorix.vodafone.data.remote.model.extensions.isData
import com.evnorix.vodafone.data.remote.model.extensions.isInternational
import com.evnorix.vodafone.data.remote.model.extensions.isOnnet

import java.util.Date

import app.binding.domain.usage.UsageUnits
import app.binding.data.cache.record.CreditInfoRecord
import app.binding.data.cache.validity.CacheValidity

/**
 * Holds the inputs as given; serviceUsagesCreatedTimeMillis and serviceUsagesCacheValidity are
 * read only alongside serviceUsages, so they matter only when that list is non-null.
 */
class WidgetInfo(private val context: Context,
                 val subscriptionData: LoginResponseJson?,
                 val creditInfoRecord: CreditInfoRecord<CreditInfoResponseJson>?,
                 val serviceUsages: List<ServiceUsageJson>?,
                 val serviceUsagesCreatedTimeMillis: Long,
                 val serviceUsagesCacheValidity: Long) {

    /**
     * True when there is no usage list at all, or when CacheValidity.isValid rejects the creation
     * time paired with the validity period; a null list counts as expired whatever the timestamps
     * are.
     */
    val containsExpiredData: Boolean
        get() = serviceUsages == null || !CacheValidity.isValid(serviceUsagesCreatedTimeMillis,
                serviceUsagesCacheValidity)

    /**
     * Null whenever no usage list is held, even though the timestamp field itself always has a
     * value.
     */
    val updateDate: Date?
        get() = if (serviceUsages != null) {
            Date(serviceUsagesCreatedTimeMillis)
        } else {
            null
        }

    val items: List<WidgetItemInfo>
        get() {
            val items = mutableListOf<WidgetItemInfo>()
            // A record whose value() is null adds no credit items, exactly as if there were no
            // record.
            val creditInfoResponse = creditInfoRecord?.value()
            if (creditInfoResponse != null) {
                creditInfoResponse.creditExpiration?.let {
                    items.add(CreditExpirationWidgetItemInfo(context, it))
                }
                creditInfoResponse.creditAmount?.let {
                    // The amount is converted to Double before it reaches the item.
                    items.add(CreditAmountWidgetItemInfo(context, it.toDouble()))
                }
            }
            if (serviceUsages != null) {
                for (json in serviceUsages) {
                    json.productUsages?.let { productUsages ->
                        for (productUsage in productUsages) {
                            // Unlimited types add an entry marked isUnlimited in addition to any
                            // bucket entry added further down, so one product usage can yield two
                            // items.
                            if (productUsage.unlimitedUsageTypes != null
                                    && (productUsage.unlimitedUsageTypes.isAllnet()
                                    || productUsage.unlimitedUsageTypes.isOnnet()
                                    || productUsage.unlimitedUsageTypes.isInternational()
                                    || productUsage.unlimitedUsageTypes.isData())) {
                                // Only the first bucket is consulted here, and only to pick the
                                // unit; an empty or null list passes null to UsageUnits.unitFor.
                                val bucketUsage = if (productUsage.bucketUsages?.isNotEmpty() == true) {
                                    productUsage.bucketUsages[0]
                                } else {
                                    null
                                }
                                // Allnet, onnet and data take priority, so a product flagged both
                                // allnet and international gets a service item, not a voice-abroad
                                // item; without a service this branch adds nothing.
                                if (productUsage.unlimitedUsageTypes.isAllnet()
                                        || productUsage.unlimitedUsageTypes.isOnnet()
                                        || productUsage.unlimitedUsageTypes.isData()) {
                                    json.service?.let { service ->
                                        val item = UsageWidgetItemInfo(context, service)

                                        val unit = UsageUnits.unitFor(service, bucketUsage)
                                        item.unit = unit
                                        item.isUnlimited = true

                                        items.add(item)
                                    }
                                } else if (productUsage.unlimitedUsageTypes.isInternational()) {
                                    val item = VoiceAbroadUsageWidgetItemInfo(context)

                                    // The unit is resolved as for voice, since the voice-abroad
                                    // item has no service of its own.
                                    val unit = UsageUnits.unitFor(ServiceUsageTypeJson.VOICE, bucketUsage)
                                    item.unit = unit
                                    item.isUnlimited = true

                                    items.add(item)
                                }
                            }
                            // Bucket entries also use only the first bucket; any later buckets in
                            // the list are not shown.
                            if (productUsage.bucketUsages?.isNotEmpty() == true) {
                                val bucketUsage: BucketUsageJson = productUsage.bucketUsages[0]

                                // A null usageTypes counts as not international and falls through
                                // to the service item.
                                if (bucketUsage.usageTypes?.isInternational() ?: false) {
                                    // show international use
                                    val item = VoiceAbroadUsageWidgetItemInfo(context)
                                    item.unit = bucketUsage.measureUnit
                                    item.used = bucketUsage.usedUnits
                                    // Rollover units extend the allowance, e.g. size 500 with 100
                                    // rollover gives a total of 600 against usedUnits.
                                    item.total = bucketUsage.size + bucketUsage.rolloverUnits
                                    items.add(item)
                                } else {
                                    // Skipped when the service is null, unlike the international
                                    // branch, which needs no service.
                                    json.service?.let { service ->
                                        val item = UsageWidgetItemInfo(context, service)
                                        item.unit = bucketUsage.measureUnit
                                        item.used = bucketUsage.usedUnits
                                        item.total = bucketUsage.size + bucketUsage.rolloverUnits
                                        items.add(item)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return items
        }

    /**
     * Needs both usages and subscription; then a postpaid payer is enough, otherwise a credit
     * record must exist, even one whose value is null.
     */
    fun hasData() = serviceUsages != null && subscriptionData != null
            && (subscriptionData.payer?.billingType == BillingTypeJson.POSTPAID
            || creditInfoRecord != null)

    /**
     * Builds the full items list only to test emptiness; with usages present, credit items alone
     * are enough to make this true.
     */
    fun hasUsages() = serviceUsages != null && this.items.isNotEmpty()
}
