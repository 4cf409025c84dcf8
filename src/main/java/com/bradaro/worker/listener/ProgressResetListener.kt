package com.bradaro.worker.listener

import android.widget.SeekBar

/**
 * Seek bar listener for the slide-to-confirm bars: letting go short of the end springs the thumb
 * back to 0, so only a full slide counts. Pass false to keep the progress on release. Subclasses
 * override onProgressChanged to act at the maximum.
 */
abstract class ProgressResetListener @JvmOverloads constructor(
    private val resetOnRelease: Boolean = true
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Left empty so that subclasses override only what they need.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // A release at the maximum keeps the progress, so the confirmed state stays shown. Any
        // lower value springs back to 0.
        if (resetOnRelease && seekBar.progress < seekBar.max) {
            seekBar.progress = 0
        }
    }
}
