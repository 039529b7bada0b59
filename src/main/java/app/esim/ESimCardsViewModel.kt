package app.esim

/**
 * An eSIM card of the list of the customer's eSIMs (e_sim_cards_layout). Only its binding names it
 * so far; its members come with the eSIM screens.
 */
class ESimCardsViewModel
