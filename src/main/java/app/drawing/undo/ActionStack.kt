package app.drawing.undo

/**
 * The undo and redo stacks of a drawing; the last action pushed is the first popped.
 */
class ActionStack {
    val undoStack = ArrayList<BitmapAction>()
    val redoStack = ArrayList<BitmapAction>()

    fun push(stack: ArrayList<BitmapAction>, action: BitmapAction) {
        stack.add(action)
    }

    fun popRedo(stack: ArrayList<BitmapAction>): BitmapAction = stack.removeAt(stack.size - 1)
}
