package app.billing

/**
 * Clicks in a screen's app bar or bottom sheet, passed to the screen or view model that shows it.
 * A listener overrides only the clicks its layout offers; the others do nothing.
 */
interface BottomSheetListener {
    fun onBackClick() {}

    fun onSelectorClick() {}

    fun onClose() {}

    fun onAction() {}

    fun onSelect() {}

    fun onPay() {}
}
