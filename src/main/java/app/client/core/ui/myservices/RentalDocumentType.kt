package app.client.core.ui.myservices

/** The documents of a hardware-rental agreement that the contract info opens. */
enum class RentalDocumentType {
    CONTRACT,
    ORDER_FORM,
    PRICE_LIST
}
