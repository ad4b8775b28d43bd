/*
 * Once start is called, scales the image between 0.6 and 1.2 of its size and back, with no end.
 */
package com.zenneza.stickermaker.funnyemoji.utils.star_view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A star that grows and shrinks again and again once started.
 */
open class ZoomAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * Milliseconds for one pass from 0.6 to 1.2; going back takes as long again.
     */
    protected var zoomDuration = 1500L

    open fun start() {
        // X and Y each get their own animator with the same duration, so the two axes stay in step
        // and the image keeps its shape.
        for (property in listOf("scaleX", "scaleY")) {
            ObjectAnimator.ofFloat(this, property, 0.6f, 1.2f).apply {
                duration = zoomDuration
                // REVERSE makes each repeat run back from 1.2 to 0.6 instead of jumping back to
                // the start.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }
}
