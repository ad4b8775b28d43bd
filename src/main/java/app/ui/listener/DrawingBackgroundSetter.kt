/*
 * Click handler that copies the clicked view's background color onto the drawing canvas
 * background.
 */
package app.ui.listener

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

class DrawingBackgroundSetter(
    private val activity: DrawTestActivity,
) : (View?) -> Unit {
    override fun invoke(clickedView: View?) {
        activity.run {
            // The clicked view's background must be a ColorDrawable; otherwise the cast throws.
            val color = (clickedView?.background as ColorDrawable).color
            drawingView!!.setDrawingBackground(color)
        }
    }
}
