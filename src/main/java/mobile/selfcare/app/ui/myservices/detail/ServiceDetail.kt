package mobile.selfcare.app.ui.myservices.detail

/** The parts of a service's detail screen (MyServicesDetailActivity). */
class ServiceDetail {

    /** A part the screen can be opened on; it then shows only that part. */
    enum class Type {
        /** The service with its settings (VTV PIN, refresh, password). */
        TARIFF,

        /** The VTV devices of the service. */
        DEVICES
    }
}
