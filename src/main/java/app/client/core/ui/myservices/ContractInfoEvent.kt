package app.client.core.ui.myservices

/** What the contract-info screen is told by [ContractInfoViewModel]. */
sealed class ContractInfoEvent {
    /** The agreements could not be loaded. */
    object ShowError : ContractInfoEvent()
    object Close : ContractInfoEvent()
    /** Open the list of handset instalment contracts. */
    object OpenHandsetContracts : ContractInfoEvent()
    /** Open the rental document [url] (its document id) of the [type]. */
    class ShowHwRentalPdf(val url: String?, val type: RentalDocumentType) : ContractInfoEvent()
}
