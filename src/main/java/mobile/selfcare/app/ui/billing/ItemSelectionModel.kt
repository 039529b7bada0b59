package mobile.selfcare.app.ui.billing

/** One selectable item of a billing list (ItemSelectionBinding); its layout reads nothing yet. */
class ItemSelectionModel
