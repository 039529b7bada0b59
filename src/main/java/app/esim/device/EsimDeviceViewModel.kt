package app.esim.device

/**
 * Model of the eSIM-for-another-device screen (fragment_esim_for_diff_device). Only its binding names it; nothing reads members yet.
 */
class EsimDeviceViewModel
