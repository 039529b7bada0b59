package app.client.core.data.contract

import com.evnorix.vodafone.data.remote.model.AgreementsTypeHwRentalResponseJson
import com.evnorix.vodafone.data.remote.model.HandsetInstallmentContractsResponseJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The signed-in account's contracts from the back end: its hardware-rental agreements and its
 * handset instalment contracts. Failures throw as the call's HttpException/IOException.
 */
class ContractRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun hwRentalAgreements(): AgreementsTypeHwRentalResponseJson = api.value.hwRentalAgreements(sessionState.authorization())

    suspend fun handsetContracts(): HandsetInstallmentContractsResponseJson = api.value.handsetInstallmentContracts(sessionState.authorization())
}
