/*
 * Runs a list of ViewAnimator objects as one group. start gives each animator the shared start
 * delay, interpolator and group listener, then starts each view's animation, and cancel stops them
 * all. One inner AnimatorListener is shared by every animator and counts their calls, so the group
 * listener hears one start and one end. The last end also clears running so the group can be
 * started again.
 */
package animation

import android.view.animation.Interpolator
import animator.ViewAnimator
import animator.ViewAnimatorListener
import kotlin.jvm.internal.f0_2

class AnimatorGroup {
    val animators = ArrayList<ViewAnimator>()

    var interpolator: Interpolator? = null
    /**
     * Negative means no delay is set; start only passes values of zero or more to the animators.
     */
    var startDelay = -1L
    var listener: ViewAnimatorListener? = null
    var running = false

    fun start() {
        if (running) {
            return
        }
        for (animator in animators) {
            if (startDelay >= 0) {
                animator.setStartDelay(startDelay)
            }
            val interpolator = interpolator
            interpolator?.let { animator.viewRef.get()?.animate()?.setInterpolator(it) }
            if (listener != null) {
                // The shared listener is attached only when a group listener exists, so without
                // one running stays true until cancel is called.
                animator.setListener(animatorListener)
            }
            animator.viewRef.get()?.animate()?.start()
        }
        running = true
    }

    fun cancel() {
        if (!running) {
            return
        }
        for (animator in animators) {
            animator.cancel()
        }
        running = false
    }

    val animatorListener = AnimatorListener()
    inner class AnimatorListener : f0_2() {
        var endedCount = 0
        var started = false

        // Called as each animator ends; reports the end once all of them have ended
        override fun a() {
            endedCount++
            if (endedCount == animators.size) {
                listener?.onAnimationEnd()
                endedCount = 0
                started = false
                running = false
            }
        }

        // Called as an animator starts; reports only the first start
        override fun g() {
            if (started) {
                return
            }
            started = true
            listener?.onAnimationStart()
        }
    }
}
