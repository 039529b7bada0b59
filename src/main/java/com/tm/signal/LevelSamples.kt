package com.tm.signal

/**
 * The signal levels one source reported for one network class, each with the seconds it lasted,
 * and the judgement whether that source is worth measuring (see [analyze]).
 */
class LevelSamples {

    private class Sample(val level: Int, val durationSeconds: Int, val timestamp: Long)

    private val samples = ArrayList<Sample>()

    fun add(level: Int, durationSeconds: Int, timestamp: Long) {
        samples.add(Sample(level, durationSeconds, timestamp))
    }

    /**
     * 2 while less than a minute was sampled (no judgement yet); 1 when the source reported at
     * least two different levels (it follows the signal: measure it); 5 when it never reported a
     * level (99 marks none: never measure it); 0 when it reported one level only (not measured
     * for now, judged again later).
     */
    fun analyze(): Int {
        if (samples.sumOf { it.durationSeconds } < 60) return 2
        val levels = samples.map { it.level }.filter { it != 99 && it != Int.MAX_VALUE }.toSet()
        return when {
            levels.isEmpty() -> 5
            levels.size >= 2 -> 1
            else -> 0
        }
    }
}
