/*
 * Exposes the audio mode and stream volume setting through AudioProvider, fetching the system
 * audio service lazily on first use.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import com.tm.runtime.interfaces.AudioProvider

@SuppressLint("SystemServiceDetected")
class AudioController(private val context: Context) : AudioProvider {
    private val audioManager: AudioManager? by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Reads -2 when no manager is held; otherwise it returns the live mode on each access.
     */
    override val mode: Int
        get() = audioManager?.mode ?: -2

    override fun setStreamVolume(stream: Int, volume: Int, flags: Int) {
        audioManager?.setStreamVolume(stream, volume, flags)
    }
}
