/*
 * Click handler that replays the newest redo entry onto the drawing bitmap and then refreshes the
 * undo and redo buttons. Each redo pops a saved bitmap patch, pushes a snapshot of the current
 * pixels in that area onto the undo stack, and paints the patch back.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import app.drawing.undo.BitmapAction
import com.zenneza.stickermaker.funnyemoji.ui.test.DrawTestActivity

class RedoAction(private val activity: DrawTestActivity) : (View?) -> Unit {
    override fun invoke(clickedView: View?) {
        activity.run {
            drawingView!!.also { view ->
                view.actionStack?.also { actionStack ->
                    if (actionStack.redoStack.isNotEmpty() && !view.drawState.isLocked) {
                        // A redo runs only while the redo stack holds an entry and the draw state
                        // is unlocked; otherwise only the buttons are refreshed.
                        val action = actionStack.popRedo(actionStack.redoStack)
                        val drawingBitmap = view.drawingBitmap
                        val bounds = action.bounds
                        // The crop size comes from the bounds: bounds (10, 20, 60, 80) give a 50
                        // by 60 snapshot.
                        val bitmap = action.bitmap
                        // Snapshot of the area about to be overwritten, so the redo can be undone
                        val getAction = BitmapAction(
                            Bitmap.createBitmap(
                                drawingBitmap,
                                bounds.left,
                                bounds.top,
                                bounds.right - bounds.left,
                                bounds.bottom - bounds.top,
                            ),
                            bounds,
                        )
                        Log.d("ActionStack", "Add getAction to undo stack: $getAction")
                        view.actionStack!!.push(view.actionStack!!.undoStack, getAction)

                        // Marks the drawing as changed, then paints the stored patch at the
                        // bounds' top-left corner.
                        view.isSaved = false;
                        view.canvas.drawBitmap(
                            bitmap,
                            bounds.left.toFloat(),
                            bounds.top.toFloat(),
                            view.paint,
                        )
                        view.invalidate()
                    }
                } ?: error("Redo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)")
            }

            // Both buttons are updated even when no redo happened. A null action stack raises an
            // IllegalStateException here and above.
            undoButton!!.isEnabled = !drawingView!!.isUndoEmpty()
            redoButton!!.isEnabled =
                !(drawingView!!.actionStack?.redoStack?.isEmpty() ?: error("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)"))
        }
    }
}
