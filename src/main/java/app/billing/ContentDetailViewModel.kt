package app.billing

/** What a content detail (ContentDetailBinding) is bound to; its layout reads nothing yet. */
class ContentDetailViewModel
