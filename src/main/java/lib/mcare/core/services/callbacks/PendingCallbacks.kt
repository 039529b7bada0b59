package lib.mcare.core.services.callbacks

/** Callbacks waiting to be run; takeAll hands them over and leaves none behind. */
class PendingCallbacks {

    private val callbacks = ArrayList<() -> Unit>()

    @Synchronized
    fun takeAll(): List<() -> Unit> {
        val taken = ArrayList(callbacks)
        callbacks.clear()
        return taken
    }
}
