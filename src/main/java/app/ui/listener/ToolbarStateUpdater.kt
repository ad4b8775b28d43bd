/*
 * Click handler that updates the drawing state, then enables undo and redo according to their
 * stacks.
 */
package app.ui.listener

import android.view.View
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

class ToolbarStateUpdater(
    private val activity: DrawTestActivity,
) : (View?) -> Unit {
    override fun invoke(clickedView: View?) {
        activity.run {
            drawingView!!.apply {
                // Runs before the button refresh, so the enabled states reflect any stack change
                // it makes.
                updateDrawingState()

                undoButton!!.isEnabled = !isUndoEmpty()
                redoButton!!.isEnabled =
                    !(actionStack?.redoStack?.isEmpty() ?: error("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)"))
            }
        }
    }
}
