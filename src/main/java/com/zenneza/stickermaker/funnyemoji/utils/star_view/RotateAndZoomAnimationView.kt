/*
 * Spins the zoom star view a full turn again and again while it keeps the zoom animation inherited
 * from ZoomAnimationView.
 */
package com.zenneza.stickermaker.funnyemoji.utils.star_view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

/**
 * A star that turns round while it grows and shrinks.
 */
class RotateAndZoomAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZoomAnimationView(context, attrs) {
    /**
     * Time in milliseconds for one full turn.
     */
    private var rotateDuration = 2000L

    /**
     * Both durations are read only in start, so they take effect only on animators that start
     * later.
     */
    fun setCustomDurations(rotateDuration: Long, zoomDuration: Long) {
        this.rotateDuration = rotateDuration
        this.zoomDuration = zoomDuration
    }

    override fun start() {
        // The scale animators start first, and then the rotation runs on top of them.
        super.start()
        // A linear interpolator gives a steady speed, so the turn from 360° back to 0° does not
        // show.
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = rotateDuration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
