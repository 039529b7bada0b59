package speedtest.engine.base.api

/** How the samples of a speed test are summarised into one value. */
enum class Aggregation { AVERAGE }
