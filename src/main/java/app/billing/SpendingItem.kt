package app.billing

/**
 * A row of the current spending (layout_current_spending_item). Only its binding names it so far;
 * its members come with the current-spending screen.
 */
class SpendingItem
