package app.billing

/** What a plain list item (PlainItemBinding) is bound to; its layout reads nothing yet. */
class PlainViewModel
