package network.traceroute.algorithm

/** Failures a traceroute algorithm reports through its error callback. */
enum class TracerouteError { LIBRARY_LOADING_ERROR }
