package app.services.delay

/** The info state of a device delay (ViewModelInfoBinding); its layout reads nothing yet. */
class DeviceDelayInfo
