package app.esim

/** An eSIM card in the list of the customer's eSIMs: its title, number and status. */
class ESimCardsViewModel(val title: String?, val number: String?, val status: String?)
