/*
 * Decides whether device-specific workarounds apply by matching the running SDK level and
 * manufacturer, both taken from RuntimeContext, against each workaround's requirements. The answer
 * for the telephony workaround is computed once per detector, on first read.
 */
package com.lanberio.runtime

import android.os.Build
import java.util.Locale

class WorkaroundDetector {

    /**
     * Holds one entry: API level R on manufacturer Xiaomi.
     */
    private val workarounds = listOf(
            Workaround(WorkaroundType.AVOID_TELEPHONY_MGR_ANR,
                    Requirements(setOf(Build.VERSION_CODES.R), setOf("Xiaomi"))
            )
    )

    enum class WorkaroundType {
        NONE,
        AVOID_TELEPHONY_MGR_ANR
    }

    class Workaround(val type: WorkaroundType, val requirements: Requirements) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Workaround) return false

            if (type != other.type) return false
            if (requirements != other.requirements) return false

            return true
        }

        override fun hashCode(): Int {
            return type.hashCode() * 31 + requirements.hashCode()
        }

        override fun toString(): String {
            return "Workaround(type=$type, requirements=$requirements)"
        }

    }

    class Requirements(val androidVersions: Set<Int>, manufacturerNames: Set<String>) {
        /**
         * Names are lowercased with Locale.ROOT here, and the device name is lowercased the same
         * way when matched, so Xiaomi matches a reported XIAOMI.
         */
        val manufacturers: Set<String> = manufacturerNames.map { it.lowercase(Locale.ROOT) }.toSet()
    }

    val shouldAvoidTelephonyMgr: Boolean by lazy { isWorkaroundActive(WorkaroundType.AVOID_TELEPHONY_MGR_ANR) }

    /**
     * Only the first listed workaround of the type is checked; a type with no entry, such as NONE,
     * gives false.
     */
    private fun isWorkaroundActive(id: WorkaroundType) = workarounds.firstOrNull { it.type == id }?.let { matchesRequirements(it.requirements) }
            ?: false

    private fun matchesRequirements(requirements: Requirements): Boolean =
            matchesAndroidVersion(requirements.androidVersions) && matchesManufacturer(requirements.manufacturers)

    /**
     * Exact set membership: the R level in the entry above matches, and any later level does not.
     */
    private fun matchesAndroidVersion(androidVersions: Set<Int>): Boolean =
            androidVersions.contains(RuntimeContext.sdkVersion)

    private fun matchesManufacturer(manufacturers: Set<String>): Boolean =
            manufacturers.contains(RuntimeContext.manufacturer().lowercase(Locale.ROOT))

}
