package mobile.selfcare.app.ui.dashboard

/** What the dashboard's action sheet (ActionSheetBinding) is bound to; its layout reads nothing yet. */
class ActionSheetViewModel
