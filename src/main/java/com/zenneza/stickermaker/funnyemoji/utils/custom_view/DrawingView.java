/*
 * Lets a finger draw strokes into an off-screen bitmap, drawingBitmap, through canvas, and shows
 * that bitmap on a background colour under a pan and zoom matrix. On touch down, the whole bitmap
 * is copied before the stroke starts. Each move restores that copy and draws the path so far on
 * top of it. On touch up, the copy is pushed onto the undo stack when actionStack exists. undo
 * swaps the pixels within an action's bounds, and drawState stays locked from touch down to
 * updateDrawingState so that undo waits while a stroke is under way. exportDrawing and
 * exportDrawingWithoutBackground return null until hasDrawing is true.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.undo.ActionStack;
import app.drawing.undo.BitmapAction;
import drawing.StrokePath;
import pathdata.PathSegment;

/**
 * A surface to draw on with a finger. Strokes are drawn into drawingBitmap with the brush of
 * brushSettings; the eraser clears pixels. Each stroke keeps the pixels it replaced, so it can be
 * undone and redone while undo and redo are enabled. In zoom mode a finger moves the drawing and
 * two fingers zoom it instead of drawing.
 */
public class DrawingView extends View {
    /**
     * BrushView reads this same object, so brush changes made here show in its dot.
     */
    public final BrushSettings brushSettings = new BrushSettings();
    public final DrawState drawState = new DrawState();
    /** Paints saved pixels back exactly, transparent ones included. */
    public final Paint paint = new Paint();
    /**
     * Created in onSizeChanged, so it and canvas stay null until the view has a non-zero size.
     */
    public Bitmap drawingBitmap;
    public Canvas canvas;
    public ActionStack actionStack;
    /**
     * Set false by each finished stroke and each undo, and true again only by clear.
     */
    public boolean isSaved = true;
    /**
     * Export returns null while this is false; updateDrawingState recomputes it from the pixels.
     */
    private boolean hasDrawing;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean zoomMode;
    /**
     * Maps bitmap coordinates to the screen; touches go through its inverse.
     */
    private final Matrix viewMatrix = new Matrix();
    private StrokePath stroke;
    /**
     * Full-bitmap copy taken at touch down; each drawStroke starts from it again, and the undo
     * stack keeps it.
     */
    private Bitmap beforeStroke;
    private float lastX;
    private float lastY;
    private float lastDistance;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With SRC the drawn pixels replace the target, alpha included, so restoring a copy also
        // brings back transparent areas; the default SRC_OVER would leave newer pixels visible
        // under them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero width or height, so an empty size keeps the old
        // bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(bitmap);
        if (drawingBitmap != null) {
            // The old drawing is copied at the top-left corner: shrinking crops its right and
            // bottom, and growing adds a transparent margin.
            newCanvas.drawBitmap(drawingBitmap, 0, 0, null);
        }
        drawingBitmap = bitmap;
        canvas = newCanvas;
    }

    public void setUndoAndRedoEnable(boolean enabled) {
        // Enabling also starts a new empty stack, so any earlier history is dropped either way.
        actionStack = enabled ? new ActionStack() : null;
    }

    public boolean isUndoEmpty() {
        // With undo disabled the stack is null, and this reports empty, so undo does nothing.
        return actionStack == null || actionStack.getUndoStack().isEmpty();
    }

    public void setHasDrawing(boolean hasDrawing) {
        this.hasDrawing = hasDrawing;
    }

    public void setDrawingBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    public boolean isZoomMode() {
        return zoomMode;
    }

    public void setZoomMode(boolean zoomMode) {
        this.zoomMode = zoomMode;
    }

    public void resetZoom() {
        viewMatrix.reset();
        invalidate();
    }

    /** Checks again whether anything is drawn and ends a stroke left unfinished. */
    public void updateDrawingState() {
        // Also ends the lock set on touch down, so undo works again after a stroke.
        drawState.setLocked(false);
        hasDrawing = false;
        if (drawingBitmap != null) {
            // Reads one row at a time and stops at the first pixel with non-zero alpha; on an
            // empty, fully transparent bitmap every row is read.
            int[] row = new int[drawingBitmap.getWidth()];
            for (int y = 0; y < drawingBitmap.getHeight() && !hasDrawing; y++) {
                drawingBitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
                for (int pixel : row) {
                    if (Color.alpha(pixel) != 0) {
                        hasDrawing = true;
                        break;
                    }
                }
            }
        }
    }

    /** Erases the drawing and forgets its undo and redo steps. */
    public void clear() {
        if (drawingBitmap != null) {
            drawingBitmap.eraseColor(Color.TRANSPARENT);
        }
        if (actionStack != null) {
            actionStack.getUndoStack().clear();
            actionStack.getRedoStack().clear();
        }
        hasDrawing = false;
        isSaved = true;
        invalidate();
    }

    /** Takes back the last stroke, keeping it for redo. */
    public void undo() {
        // Does nothing while a stroke is in progress or before the bitmap exists.
        if (isUndoEmpty() || drawState.isLocked() || canvas == null) {
            return;
        }
        BitmapAction action = actionStack.popRedo(actionStack.getUndoStack());
        Rect bounds = action.getBounds();
        // The current pixels in the action's bounds are saved for redo before the old ones are
        // painted back; in the other order redo would get the restored pixels.
        actionStack.push(actionStack.getRedoStack(), new BitmapAction(
                Bitmap.createBitmap(drawingBitmap, bounds.left, bounds.top, bounds.width(), bounds.height()), bounds));
        // Uses paint (SRC) so transparent pixels of the saved copy erase what the stroke added.
        canvas.drawBitmap(action.getBitmap(), bounds.left, bounds.top, paint);
        isSaved = false;
        updateDrawingState();
        invalidate();
    }

    /** What was drawn, on the background colour, or null when nothing is drawn. */
    public Bitmap exportDrawing() {
        if (!hasDrawing || drawingBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawingBitmap.getWidth(), drawingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas out = new Canvas(bitmap);
        // The background is painted first, and the drawing goes over it with normal blending, so
        // transparent pixels show the background colour.
        out.drawColor(backgroundColor);
        out.drawBitmap(drawingBitmap, 0, 0, null);
        return bitmap;
    }

    /** What was drawn on a transparent background, or null when nothing is drawn. */
    public Bitmap exportDrawingWithoutBackground() {
        if (!hasDrawing || drawingBitmap == null) {
            return null;
        }
        return drawingBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        viewCanvas.save();
        // The matrix applies to the background and the bitmap together; restore keeps it off
        // anything drawn later on the view canvas.
        viewCanvas.concat(viewMatrix);
        viewCanvas.drawColor(backgroundColor);
        if (drawingBitmap != null) {
            viewCanvas.drawBitmap(drawingBitmap, 0, 0, null);
        }
        viewCanvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomMode) {
            // In zoom mode touches only pan and scale; nothing is drawn.
            return zoom(event);
        }
        if (canvas == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        // A touch is mapped back into bitmap pixels: after a scale of 2 about the origin, a touch
        // at (100, 60) lands at (50, 30). If the matrix cannot be inverted, inverse stays the
        // identity.
        viewMatrix.invert(inverse);
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Locked until updateDrawingState runs on touch up or cancel.
                drawState.setLocked(true);
                beforeStroke = drawingBitmap.copy(Bitmap.Config.ARGB_8888, false);
                stroke = new StrokePath();
                stroke.setStroke(brushSettings.getBrush());
                stroke.applyPathData(new PathSegment(PathSegment.START, new float[]{point[0], point[1], point[0], point[1]}, 4));
                drawStroke();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move without a stroke begun on touch down is ignored.
                if (stroke != null) {
                    stroke.applyPathData(new PathSegment(PathSegment.MOVE, point, 2));
                    drawStroke();
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is kept like a finished stroke, not rolled back.
            case MotionEvent.ACTION_CANCEL:
                if (stroke != null) {
                    stroke.applyPathData(new PathSegment(PathSegment.END, point, 2));
                    drawStroke();
                    if (actionStack != null) {
                        // The undo entry covers the whole bitmap with the copy taken at touch
                        // down. Redo is cleared because a new stroke starts a new branch of
                        // history.
                        actionStack.push(actionStack.getUndoStack(), new BitmapAction(beforeStroke,
                                new Rect(0, 0, drawingBitmap.getWidth(), drawingBitmap.getHeight())));
                        actionStack.getRedoStack().clear();
                    }
                    stroke = null;
                    beforeStroke = null;
                    isSaved = false;
                }
                // Runs even when no stroke was under way, so the lock never outlives the gesture.
                updateDrawingState();
                return true;
            default:
                return true;
        }
    }

    /** Draws the stroke so far over the pixels it started on. */
    private void drawStroke() {
        // Each call first puts back the pixels from before the stroke and then draws the whole
        // path again, so the strokes drawn on each move do not pile up.
        canvas.drawBitmap(beforeStroke, 0, 0, paint);
        stroke.draw(canvas);
        invalidate();
    }

    private boolean zoom(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The finger spacing when a second finger lands is the base for the next scale
                // step.
                lastDistance = spacing(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scale is new spacing over old spacing, about the midpoint of the two
                // fingers: fingers moving from 100 to 150 px apart scale by 1.5. The lastDistance
                // > 0 check avoids dividing by zero.
                if (event.getPointerCount() >= 2 && lastDistance > 0) {
                    float distance = spacing(event);
                    float scale = distance / lastDistance;
                    viewMatrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = distance;
                } else if (event.getPointerCount() == 1) {
                    // One finger pans by how far it moved since the last event.
                    viewMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float spacing(MotionEvent event) {
        // Straight-line distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
