package app.drawing.undo

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The pixels of one area of the drawing before a change, so the change can be undone or redone.
 */
class BitmapAction(val bitmap: Bitmap, val bounds: Rect)
