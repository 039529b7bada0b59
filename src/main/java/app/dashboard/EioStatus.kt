package app.dashboard

/**
 * The state of one dashboard status check (EIO): INIT before it runs, CHECKING while it runs, then OK
 * or NOT_OK; DISABLED when the check does not apply.
 */
enum class EioStatus {
    INIT, CHECKING, OK, NOT_OK, DISABLED
}
