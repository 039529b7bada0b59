package app.number.selector

/** What the number selector bottom sheet (NumberSelectorBottomSheetBinding) is bound to; its layout reads nothing yet. */
class NumberSelectorViewModel
