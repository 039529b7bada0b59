package app.billing

/** One label row with a start and an end icon (IconLabelAmountItemBinding); its layout reads nothing yet. */
class IconLabelAmountItem
