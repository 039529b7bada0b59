package traceroute.engine.core

/** The course of a traceroute run: it runs, then ends FINISHED or with an ERROR. */
enum class TraceState { RUNNING, FINISHED, ERROR }
