package app.services.delay

/** The state of the multi-device delay bottom sheet (MultiDeviceDelayBottomSheetBinding); its layout reads nothing yet. */
class MultiDeviceDelayState
