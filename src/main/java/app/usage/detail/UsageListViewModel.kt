package app.usage.detail

/** What a usage list card (UsageListCardBinding) is bound to; its layout reads nothing yet. */
class UsageListViewModel
