/*
 * Holds one subscriber's usage overview decoded by Moshi, with nested data-usage and benefit
 * types, and carries the whole tree through Android Parcels with hand-written writeToParcel and
 * CREATOR pairs. The outer writeToParcel calls the DataUsageJson and BenefitJson writers inline.
 * The outer CREATOR calls their CREATORs at the same points, so every reader must consume fields
 * in exactly the order its writer produced them. Nullable non-string values are preceded by an int
 * flag, 0 for null and 1 for present, and every constructor parameter defaults to null so missing
 * JSON keys decode to null.
 */
package com.evnorix.vodafone.data.remote.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import java.io.Serializable

@JsonClass(generateAdapter = true)
class UsageOverviewSubscriberJson(
		@Json(name = "serviceNumber") val serviceNumber: String? = null,
		@Json(name = "subscriptionType") val subscriptionType: SubscriptionTypeJson? = null,
		@Json(name = "tariffName") val tariffName: String? = null,
		@Json(name = "serviceNumberName") val serviceNumberName: String? = null,
		@Json(name = "dataUsage") val dataUsage: DataUsageJson? = null,
		@Json(name = "currentSpendingAmount") val currentSpending: Double? = null,
		@Json(name = "isProrating") val isProrating: Boolean? = null,
		@Json(name = "isPrepaid") val isPrepaid: Boolean? = null,
		@Json(name = "currentBillCycleStartDate") val currentBillCycleStartDate: DateTime? = null,
		@Json(name = "currentBillCycleEndDate") val currentBillCycleEndDate: DateTime? = null,
		@Json(name = "billingAccountNumber") val billingAccountNumber: String? = null,
		@Json(name = "additionalBenefits") val additionalBenefits: List<BenefitJson>? = null,
		@Json(name = "choosableBenefits") val choosableBenefits: List<BenefitJson>? = null
) : Serializable, Parcelable {
	/**
	 * Parcelled as three flag-prefixed fields. selectedNumber and shared write themselves inline
	 * after their flag, so the reader calls their creators directly rather than going through
	 * readParcelable.
	 */
	@JsonClass(generateAdapter = true)
	class DataUsageJson(
			@Json(name = "isUnlimited") val isUnlimited: Boolean? = null,
			@Json(name = "selectedNumber") val selectedNumber: DashboardDataSelectedNumberJson? = null,
			@Json(name = "shared") val shared: DashboardDataSharedJson? = null
	) : Serializable, Parcelable {

		@SuppressLint("ParcelCreator")
		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<DataUsageJson> {
				override fun createFromParcel(parcel: Parcel) =
						DataUsageJson(
								if (parcel.readInt()==0) null else parcel.readInt()!=0,
								if (parcel.readInt()==0) null else parcelableCreator<DashboardDataSelectedNumberJson>().createFromParcel(parcel),
								if (parcel.readInt()!=0) DashboardDataSharedJson.CREATOR.createFromParcel(parcel) else null
						)

				override fun newArray(size: Int) = arrayOfNulls<DataUsageJson>(size)
			}
		}

		/**
		 * True only when shared exists and both its totalAmount and remainingAmount are non-null;
		 * a shared block with only one amount yields false.
		 */
		fun shouldShowDataCeiling() = shared?.totalAmount != null && shared.remainingAmount != null

		override fun describeContents() = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (isUnlimited == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (isUnlimited) 1 else 0)
			}

			if (selectedNumber == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				selectedNumber.writeToParcel(parcel, flags)
			}

			if (shared == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				shared.writeToParcel(parcel, flags)
			}
		}
	}

	@JsonClass(generateAdapter = true)
	class BenefitJson(
			@Json(name = "codename") val codename: String? = null,
			@Json(name = "name") val name: LocalizedNameJson? = null,
			@Json(name = "icon") val iconUrl: String? = null,
			@Json(name = "link") val link: String? = null
	) : Serializable, Parcelable {

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<BenefitJson> {
				// Strings carry their own null marker in a Parcel, so only name, written with
				// writeParcelable, needs a class loader when read back; the four reads must stay
				// in write order.
				override fun createFromParcel(parcel: Parcel) =
						BenefitJson(
								parcel.readString(),
								parcel.readParcelable(BenefitJson::class.java.classLoader),
								parcel.readString(),
								parcel.readString()
						)

				override fun newArray(size: Int) = arrayOfNulls<BenefitJson>(size)
			}
		}

		override fun describeContents() = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(codename)
			parcel.writeParcelable(name, flags)
			parcel.writeString(iconUrl)
			parcel.writeString(link)
		}
	}

	override fun describeContents() = 0

	/**
	 * The field order here is the contract read back by CREATOR.createFromParcel below; adding or
	 * reordering a write without the matching read shifts every later field.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(serviceNumber)

		if (subscriptionType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The enum travels by constant name and is restored with valueOf, which throws if the
			// name is not a SubscriptionTypeJson constant.
			parcel.writeString(subscriptionType.name)
		}

		parcel.writeString(tariffName)
		parcel.writeString(serviceNumberName)

		if (dataUsage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			dataUsage.writeToParcel(parcel, flags)
		}

		if (currentSpending == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(currentSpending)
		}

		if (isProrating == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isProrating) 1 else 0)
		}

		if (isPrepaid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isPrepaid) 1 else 0)
		}

		// Both dates go through Java serialization, which also encodes null, so they need no flag;
		// the reader casts them back to DateTime?.
		parcel.writeSerializable(currentBillCycleStartDate)
		parcel.writeSerializable(currentBillCycleEndDate)
		parcel.writeString(billingAccountNumber)

		// Lists travel as flag, size, then each BenefitJson's fields inline: two benefits become
		// 1, 2, benefit one, benefit two, and an empty list becomes 1, 0.
		if (additionalBenefits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(additionalBenefits.size)
			additionalBenefits.forEach {
				it.writeToParcel(parcel, flags)
			}
		}

		if (choosableBenefits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(choosableBenefits.size)
			choosableBenefits.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
	}

	@SuppressLint("ParcelCreator")
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<UsageOverviewSubscriberJson> {
			override fun createFromParcel(parcel: Parcel) =
					UsageOverviewSubscriberJson(
							parcel.readString(),
							if (parcel.readInt() == 0) null else SubscriptionTypeJson.valueOf(parcel.readString()),
							parcel.readString(),
							parcel.readString(),
							if (parcel.readInt() == 0) null else DataUsageJson.CREATOR.createFromParcel(parcel),
							if (parcel.readInt() == 0) null else parcel.readDouble(),
							if (parcel.readInt() == 0) null else parcel.readInt() != 0,
							if (parcel.readInt() == 0) null else parcel.readInt() != 0,
							parcel.readSerializable() as DateTime?,
							parcel.readSerializable() as DateTime?,
							parcel.readString(),
							if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
								ArrayList<BenefitJson>(size).apply {
									// Reads exactly size benefits with BenefitJson.CREATOR,
									// matching the inline writes, so the size prefix must equal
									// the number of elements written.
									repeat(size) { this += BenefitJson.CREATOR.createFromParcel(parcel) }
								}
							},
							if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
								ArrayList<BenefitJson>(size).apply {
									repeat(size) { this += BenefitJson.CREATOR.createFromParcel(parcel) }
								}
							}
					)

			override fun newArray(size: Int) = arrayOfNulls<UsageOverviewSubscriberJson>(size)
		}
	}
}
