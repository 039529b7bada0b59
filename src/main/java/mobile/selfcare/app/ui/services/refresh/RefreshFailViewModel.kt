package mobile.selfcare.app.ui.services.refresh

/**
 * Model of the refresh-failure sheet (fragment_refresh_fail_vtv_bottom_sheet). Only its binding names it; nothing reads members yet.
 */
class RefreshFailViewModel
