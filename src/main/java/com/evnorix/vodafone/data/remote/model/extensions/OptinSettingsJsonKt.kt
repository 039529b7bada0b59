/*
 * Builds the vfconsents value: the stored user identifier followed by one pipe-separated key:flag
 * segment per opt-in setting. createVfConsentsParam pairs that value with the vfconsents name and
 * never passes a consents list, so it always uses the stored opt-ins.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import app.binding.core.data.settings.ConsentSetting
import lib.mcare.core.data.persistence.Persistence
import com.evnorix.vodafone.data.remote.model.OptinSettingsJson

fun OptinSettingsJson.createVfConsentsParam(persistence: Persistence): Pair<String, String> {
    return "vfconsents" to this.createVfConsentsValue(persistence = persistence)
}

fun OptinSettingsJson.createVfConsentsValue(consents: List<ConsentSetting>? = null,
                                            persistence: Persistence): String {
    val vf405Param = "|" + if (optinPersonalIdentification) "ind4:i" else "ind4:o"
    val vf406Param = "|" + if (tnpsFlag) "nps4:y" else "nps4:n"
    val vf407Param = "|" + if (gdprRestrictionFlag) "res4:y" else "res4:n"
    val vf411Param = "|" + if (notAllowedCookieManagement) "nacm:y" else "nacm:n"

    // Overrides are looked up by exact key; with no list, both stay null.
    val vfOperData = consents?.find { it.key == "VfOperData" }?.value
    val vfLocalizationData = consents?.find { it.key == "VfLocalizationData" }?.value

    // a consent missing from the list falls back to the stored opt-in
    val localizationStatus = if (vfLocalizationData ?: localizationOptin) "i" else "o"
    val trafficDataStatus = if (vfOperData ?: trafficDataOptin) "i" else "o"

    val vf412Param = "|loc4:$localizationStatus"
    val vf416Param = "|trf4:$trafficDataStatus"

    // For example, all flags false and no overrides gives the identifier followed by
    // |ind4:o|nps4:n|res4:n|nacm:o|loc4:o|trf4:o.
    return persistence.getUserIdentifier() + vf405Param + vf406Param + vf407Param + vf411Param + vf412Param + vf416Param
}
