package app.base.core.ui.services

import com.evnorix.vodafone.data.remote.model.HsiContractJson

/** What the handset-contracts list is told by its view model. */
sealed class HandsetContractsEvent {
    object Close : HandsetContractsEvent()
    /** Open [contract]; [hasSingleContract] when it is the account's only one. */
    class OpenDetail(val contract: HsiContractJson, val hasSingleContract: Boolean) : HandsetContractsEvent()
}
