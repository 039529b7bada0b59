package lib.app.core.binding.model

import app.mobile.core.presentation.common.map.BaseMapFragment
import java.io.Serializable

/**
 * One saved speed test: ping (ms), upload and download (Mbit/s), the network it ran on, when it
 * started, where (0.0 when no location was known) and the signal (Int.MAX_VALUE when not captured).
 */
data class SpeedTestResult(
    val ping: Double,
    val upload: Double,
    val networkDetail: String?,
    val download: Double,
    val networkType: String?,
    val timestamp: Long,
    override val latitude: Double,
    override val longitude: Double,
    val signalStrength: Int,
    val signalSnr: Int
) : BaseMapFragment.MapItem, Serializable
