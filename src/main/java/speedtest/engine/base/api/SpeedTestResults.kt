package speedtest.engine.base.api

/** The results a speed test hands to its listener. */
class SpeedTestResults private constructor() {

    /** What one task of the test measured. */
    abstract class TaskResult
}
