/*
 * Holds a subscriber's usage-consumption response, which Moshi builds from JSON through generated
 * adapters, and lets it travel as a Parcelable. The top level carries account charges, a summary
 * and a list of per-subscriber records, and each subscriber holds its own charge items. Every
 * nullable field is written as an int flag, 0 for null or 1 followed by the value, and each list
 * is written as its size and then its elements in order. Each createFromParcel reads exactly the
 * sequence its writeToParcel writes, so any change to one side must be mirrored on the other.
 */
package com.evnorix.vodafone.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Subscriber's usage consumption
 */
@JsonClass(generateAdapter = true)
class UsageConsumptionJson(
    @Json(name = "baCharges") val baCharges: BaChargesJson? = null,
    @Json(name = "summary") val summary: SummaryJson? = null,
    @Json(name = "subscribers") val subscribers: List<UsagePayerJson>? = null
) : BaseResponseJson(), Serializable, Parcelable {

    /**
     * Returns 0 because none of these parcels carries file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 0 alone means null. A flag of 1 is followed by the nested record, so the
        // reader knows whether to call the nested CREATOR.
        if (baCharges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            baCharges.writeToParcel(out, flags)
        }
        if (summary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            summary.writeToParcel(out, flags)
        }
        if (subscribers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read. Two
            // subscribers write 1, 2 and then two subscriber records back to back.
            out.writeInt(subscribers.size)
            subscribers.forEach { element ->
                element.writeToParcel(out,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UsageConsumptionJson> {
        override fun createFromParcel(parcel: Parcel): UsageConsumptionJson {

            // The reads follow the write order: baCharges, then summary, then subscribers. Each
            // one starts by consuming its presence flag.
            val baCharges = if (parcel.readInt() == 0) null
            else BaChargesJson.CREATOR.createFromParcel(parcel)

            val summary = if (parcel.readInt() == 0) null
            else SummaryJson.CREATOR.createFromParcel(parcel)

            val subscribers = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                // The list is presized from the stored count and filled with exactly that many
                // records. A count of 0 gives an empty list, which is not the same as null.
                ArrayList<UsagePayerJson>(size).apply {
                    for (i in 0 until size) {
                        val subscriber = UsagePayerJson.CREATOR.createFromParcel(parcel)
                        add(subscriber)
                    }
                }
            }

            return UsageConsumptionJson(
                baCharges = baCharges,
                summary = summary,
                subscribers = subscribers
            )
        }

        /**
         * Lets the platform build typed arrays of this class, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<UsageConsumptionJson?> = arrayOfNulls(size)
    }
    /**
     * BA charges
     *
     * @property totalAmount Charges total amount
     * @property isProrating Is charges prorating
     */
    @JsonClass(generateAdapter = true)
    class BaChargesJson(
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "isProrating") val isProrating: Boolean? = null
    ) : Serializable, Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A present amount of 12.5 is written as int 1 followed by double 12.5, while null is
            // written as int 0 alone.
            if (totalAmount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(totalAmount)
            }
            if (isProrating == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // A Boolean? takes up to two ints, so three states survive: null is 0, false is 1
                // then 0, and true is 1 then 1.
                out.writeInt(if (isProrating) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<BaChargesJson> {
            override fun createFromParcel(parcel: Parcel): BaChargesJson {
                return BaChargesJson(
                    totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isProrating = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            /**
             * Allocates an empty typed array for the platform, with every slot null.
             */
            override fun newArray(size: Int): Array<BaChargesJson?> = arrayOfNulls(size)
        }
    }

    /**
     * Subscriber's charges
     *
     * @property serviceNumber Subscriber's msisdn
     * @property serviceNumberName Subscriber's msisdn name
     * @property tariffName Subscriber's tariff name
     * @property subscriptionType Subscriber's subscription type
     * @property totalAmount Charges total amount
     * @property isProrating Is charges prorating
     * @property items Subscriber's charges items list
     */
    @JsonClass(generateAdapter = true)
    class UsagePayerJson(
        @Json(name = "serviceNumber") val serviceNumber: String? = null,
        @Json(name = "serviceNumberName") val serviceNumberName: String? = null,
        @Json(name = "tariffName") val tariffName: LocalizedNameJson? = null,
        @Json(name = "subscriptionType") val subscriptionType: SubscriptionTypeJson? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "isProrating") val isProrating: Boolean? = null,
        @Json(name = "items") val items: List<ConsumptionUsageItemJson>? = null
    ) : Serializable, Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // No flag is needed here because writeString accepts null and readString returns it
            // again.
            out.writeString(serviceNumber)
            out.writeString(serviceNumberName)
            // writeParcelable records the concrete class along with the object, so the reader
            // needs a class loader to rebuild it. A null value is accepted.
            out.writeParcelable(tariffName, flags)
            if (subscriptionType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The enum is stored by constant name and read back with valueOf, so the reader
                // and writer must share the same constant names.
                out.writeString(subscriptionType.name)
            }
            if (totalAmount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(totalAmount)
            }
            if (isProrating == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isProrating) 1 else 0)
            }
            if (items == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<UsagePayerJson> {
            /**
             * The named arguments are evaluated in the order written, which matches the write
             * order field by field.
             */
            override fun createFromParcel(parcel: Parcel) = UsagePayerJson(
                serviceNumber = parcel.readString(),
                serviceNumberName = parcel.readString(),
                tariffName = parcel.readParcelable(UsagePayerJson::class.java.classLoader),
                subscriptionType = if (parcel.readInt() == 0) null else SubscriptionTypeJson.valueOf(parcel.readString()!!),
                totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isProrating = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                items = if (parcel.readInt() == 0) null else {
                    // The count is read first and then exactly that many items are read, mirroring
                    // the size-then-elements write.
                    val size = parcel.readInt()
                    ArrayList<ConsumptionUsageItemJson>(size).apply {
                        for (i in 0 until size) {
                            val item = ConsumptionUsageItemJson.CREATOR.createFromParcel(parcel)
                            add(item)
                        }
                    }
                }
            )

            /**
             * Allocates an empty typed array for the platform, with every slot null.
             */
            override fun newArray(size: Int): Array<UsagePayerJson?> = arrayOfNulls(size)
        }
    }

    /**
     * Charges item
     *
     * @property name Item name
     * @property totalAmount Item amount
     * @property type Item type
     */@JsonClass(generateAdapter = true)
    class ConsumptionUsageItemJson(
        @Json(name = "name") val name: LocalizedNameJson? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "type") val type: CurrentSpendingItemTypeJson = CurrentSpendingItemTypeJson.UNKNOWN
    ) : Serializable, Parcelable {

        /**
         * Returns 0 because an item writes no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The name may be null, and writeParcelable handles that case without a separate flag.
            out.writeParcelable(name, flags)
            if (totalAmount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(totalAmount)
            }
            // The type is non-null and defaults to UNKNOWN when the JSON omits it, so it is
            // written by name with no presence flag.
            out.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<ConsumptionUsageItemJson> {
            override fun createFromParcel(parcel: Parcel): ConsumptionUsageItemJson {
                // The positional arguments are evaluated left to right: name, then flag and
                // amount, then type name. This matches the write sequence exactly.
                return ConsumptionUsageItemJson(parcel.readParcelable(ConsumptionUsageItemJson::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readDouble(), CurrentSpendingItemTypeJson.valueOf(parcel.readString()!!))
            }

            /**
             * Allocates an empty typed array for the platform, with every slot null.
             */
            override fun newArray(size: Int): Array<ConsumptionUsageItemJson?> = arrayOfNulls(size)
        }
    }
}
