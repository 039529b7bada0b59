/*
 * Lists usage categories, each tied to the exact service description text that identifies it in
 * events.
 */
package com.evnorix.vodafone.data.remote.model.extensions

enum class BalanceUsageType(val serviceDescription: String) {
    DATA("Připojení"),
    ROAMING_DATA("Připojení ze zahraničí"),
    SMS("SMS služby"),
    VOICE("Hlasové služby"),
    VOICE_GROUP("Skupinová volání")
}
