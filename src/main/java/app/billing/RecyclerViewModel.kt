package app.billing

/** What a bare list (RecyclerListBinding) is bound to; the caller sets adapter and layout manager. */
class RecyclerViewModel
