package app.data.base

/**
 * The service model a usage screen is created with (one for the app). The usage detail screen
 * takes it but reads nothing from it yet.
 */
open class BaseServiceModel
