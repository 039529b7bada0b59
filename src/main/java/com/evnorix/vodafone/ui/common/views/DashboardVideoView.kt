/*
 * A VideoView that plays muted and loops. It registers itself as its own prepared, completion and
 * error listener: on prepare it keeps the MediaPlayer and mutes it, on completion it starts again,
 * and it reports every error as handled.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.util.AttributeSet
import android.widget.VideoView
import kotlin.math.log

class DashboardVideoView(context: Context, attributes: AttributeSet?) : VideoView(context, attributes), OnPreparedListener, OnCompletionListener, OnErrorListener {

    private var mediaPlayer: MediaPlayer? = null

    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }

    private fun setVolume(i: Int) {
        // Maps 0 to 100 onto a log scale, with a gain of 1 minus log base 100 of (100−i): i=0
        // gives 1−1 = 0 (silent), i=90 gives 1−0.5 = 0.5, and at i=100 the log is taken as 0,
        // which gives 1.
        val log = ((100 - i).let { if (it > 0) log(it.toDouble(), 100.toDouble()) else 0.toDouble() }).toFloat()
        // mediaPlayer is null until onPrepared runs, so before that this does nothing.
        mediaPlayer?.setVolume(1 - log, 1 - log)
    }

    fun mute() {
        setVolume(0)
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        start()
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
        mute()
    }

    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion, and playback is not restarted after an error.
        return true
    }
}
