package traceroute.engine.core

/** Why a traceroute run failed; [code] is the value sent with the results. */
enum class ErrorType(val code: Int) {
    /** The probe could not be run, e.g. no ping program or native library. */
    EXECUTION(1),
    /** The run's total timeout passed before the target was reached. */
    TIMEOUT(2)
}
