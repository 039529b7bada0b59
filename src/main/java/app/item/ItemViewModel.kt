package app.item

/** One icon/title/subtitle item (IconTitleSubtitleBinding); its layout reads nothing yet. */
class ItemViewModel
