package app.billing

/**
 * A payer's row in the single-payer current spending (current_spending_payer_item). Only its
 * bindings name it so far; nothing reads members yet.
 */
class SpendingListItem
