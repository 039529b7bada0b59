package app.billing

/** A row of the current spending: what was spent ([amount], formatted) on [title]. */
class SpendingItem(val title: String?, val iconRes: Int, val amount: String?)
