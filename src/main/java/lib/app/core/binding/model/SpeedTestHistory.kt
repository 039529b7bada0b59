package lib.app.core.binding.model

/** The user's saved speed tests, oldest first. */
class SpeedTestHistory(private val results: MutableList<SpeedTestResult> = ArrayList()) {

    fun getResults(): MutableList<SpeedTestResult> = results
}
