/*
 * Keeps an ordered list of stickers and draws them back to front, with borders and a corner handle
 * for the selected one. It turns touches into a move, a handle scale-and-turn or a two-finger
 * pinch of the selected sticker. Adding, removing, flipping, clearing and each gesture first store
 * one page of sticker copies in undoList. undo() pops the last page, makes it the live list and
 * tells the listener which stickers left and which came back. Placement needs the view's size, so
 * stickers added before layout are placed in onSizeChanged.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas of the emoji editors. It draws a list of stickers, lets a finger select the top one
 * under it and move it, and the handle at its bottom right corner (or a second finger) scale and
 * rotate it. Every change first keeps a copy of the list in the undo list, so undo() can go back
 * one page.
 */
public class StickerView extends View {
    /** Hears what happens on the canvas. */
    public interface StickerListener {
        /**
         * Sent on touch down over a sticker, just before onStickerSelected.
         */
        void onStickerPressed(Sticker selectedSticker);

        /**
         * Also sent when addSticker adds and selects a sticker.
         */
        void onStickerSelected(Sticker selectedSticker);

        /** Stickers that left the canvas through an undo. */
        void onStickersChanged(ArrayList<Sticker> stickers);

        /** Stickers that came back to the canvas, through an undo or setStickers. */
        void onStickersRestored(ArrayList<Sticker> stickers);

        void onStickerDeleted(Sticker deletedSticker);

        /**
         * Sent after addSticker and after flipSticker.
         */
        void onStickerUpdated(Sticker updatedSticker);

        void onAllStickersDeleted();

        /**
         * Sent with whatever sticker is selected at the time, which may have been chosen by an
         * earlier touch.
         */
        void onStickerDoubleTapped(Sticker selectedSticker);

        /**
         * Sent on finger up or cancel whenever a sticker is selected, even if nothing moved.
         */
        void onStickerReleased(Sticker selectedSticker);

        /**
         * Sent on every move event that rewrote the selected sticker's matrix.
         */
        void onStickerTransformed(Sticker updatedSticker);

        /**
         * Sent first by undo, before onStickersChanged and onStickersRestored.
         */
        void onStickersCleared();

        void onStickerLongPressed(Sticker selectedSticker);
    }

    /**
     * Radius of the drawn handle dot; onHandle accepts touches up to twice this distance from the
     * corner.
     */
    private static final float HANDLE_RADIUS = 24f;
    /**
     * Gesture modes kept in mode: NONE ignores moves, DRAG translates, HANDLE scales and turns
     * around the sticker centre, PINCH scales and turns between two fingers.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;
    private static final int PINCH = 3;

    /**
     * Draw order: later stickers are drawn over earlier ones and win hit tests.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Oldest page first; each page holds copies of every sticker as they were before one change.
     */
    private final ArrayList<ArrayList<Sticker>> undoList = new ArrayList<>();
    /**
     * Stickers added while the view had no size; onSizeChanged places them and empties this list.
     */
    private final ArrayList<Sticker> pendingPlacement = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    /**
     * When false only unselected stickers lose their border; the selected one is still outlined.
     */
    public boolean drawBorders = true;
    /**
     * When false the handle is neither drawn nor grabbable, so a touch on that corner selects or
     * drags instead.
     */
    public boolean drawHandles = true;
    private StickerListener stickerListener;
    private Sticker selectedSticker;
    private int mode = NONE;
    /**
     * Set by the first move of a gesture so only one undo page is stored per gesture; ACTION_DOWN
     * resets it.
     */
    private boolean changed;
    /**
     * Last finger position in DRAG, updated after each move so each step adds only the new offset.
     */
    private float lastX;
    private float lastY;
    /**
     * Baselines taken when a handle or pinch gesture starts; transformTo always works from these,
     * so each move replaces the previous one instead of compounding it.
     */
    private float startDistance;
    private float startAngle;
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.parseColor("#155EEF"));
        handlePaint.setColor(Color.parseColor("#155EEF"));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (selectedSticker != null && stickerListener != null) {
                    stickerListener.onStickerDoubleTapped(selectedSticker);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (selectedSticker != null && stickerListener != null) {
                    stickerListener.onStickerLongPressed(selectedSticker);
                }
            }
        });
    }

    public StickerListener getStickerListener() {
        return stickerListener;
    }

    public void setStickerListener(StickerListener listener) {
        stickerListener = listener;
    }

    /**
     * Returns the live list; edits made through it store no undo page and need refreshStickers to
     * redraw.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public ArrayList<ArrayList<Sticker>> getUndoList() {
        return undoList;
    }

    public Sticker getSelectedSticker() {
        return selectedSticker;
    }

    /**
     * Changes the selection without redrawing or telling the listener.
     */
    public void setSelectedSticker(Sticker sticker) {
        selectedSticker = sticker;
    }

    /** Keeps the current list as the page undo() goes back to. */
    private void keepUndoPage() {
        // Copies, so later edits to the live stickers leave the page as it was; the copies share
        // the same drawables.
        ArrayList<Sticker> page = new ArrayList<>();
        for (Sticker sticker : stickers) {
            page.add(sticker.copy());
        }
        undoList.add(page);
    }

    /** Places the sticker in the middle of the canvas, half as wide as the canvas, and selects it. */
    public void addSticker(Sticker sticker) {
        // Stored before adding, so undo takes the new sticker away.
        keepUndoPage();
        // Before layout the size is 0 and place would compute a scale of 0, so placement waits for
        // onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            pendingPlacement.add(sticker);
        }
        stickers.add(sticker);
        selectedSticker = sticker;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerSelected(sticker);
            stickerListener.onStickerUpdated(sticker);
        }
    }

    private void place(Sticker sticker) {
        // Fits the longer side to half the shorter side of the view: a 200×100 sticker on a
        // 1000×800 view gets scale 800/2/200 = 2, becomes 400×200 and is moved by ((1000-400)/2,
        // (800-200)/2) = (300, 300), the middle.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.setMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize to zero leaves pending stickers waiting; they are placed on the first non-zero
        // size.
        if (w > 0 && h > 0) {
            for (Sticker sticker : pendingPlacement) {
                place(sticker);
            }
            pendingPlacement.clear();
        }
    }

    public void removeSticker(Sticker sticker) {
        // Null or a sticker not on the canvas returns without storing an undo page.
        if (sticker == null || !stickers.contains(sticker)) {
            return;
        }
        keepUndoPage();
        stickers.remove(sticker);
        // Also dropped from the waiting list so onSizeChanged does not place a sticker no longer
        // shown.
        pendingPlacement.remove(sticker);
        if (selectedSticker == sticker) {
            selectedSticker = null;
        }
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerDeleted(sticker);
        }
    }

    /** Flips the selected sticker: 1 left to right, 2 upside down. */
    public void flipSticker(int direction) {
        if (selectedSticker == null) {
            return;
        }
        keepUndoPage();
        // A direction other than 1 or 2 changes neither flag.
        if (direction == 1) {
            selectedSticker.setFlippedHorizontally(!selectedSticker.isFlippedHorizontally());
        } else if (direction == 2) {
            selectedSticker.setFlippedVertically(!selectedSticker.isFlippedVertically());
        }
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerUpdated(selectedSticker);
        }
    }

    /** Locks or unlocks the selected sticker; a locked sticker cannot be moved. */
    public void setLocked(boolean locked) {
        // Stores no undo page, so undo does not reverse a lock change.
        if (selectedSticker != null) {
            selectedSticker.setLock(locked);
            invalidate();
        }
    }

    /** Removes every sticker; undo() brings them back. */
    public void resetStickers() {
        // An empty canvas returns early, so no empty change is stored.
        if (stickers.isEmpty()) {
            return;
        }
        keepUndoPage();
        stickers.clear();
        pendingPlacement.clear();
        selectedSticker = null;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onAllStickersDeleted();
        }
    }

    public void deselectAll() {
        selectedSticker = null;
        invalidate();
    }

    /** Redraws after the list or a sticker's flags were changed from outside. */
    public void refreshStickers() {
        invalidate();
    }

    /** Goes back to the page before the last change. */
    public void undo() {
        if (undoList.isEmpty()) {
            return;
        }
        // The page becomes the live list, so the stickers shown after undo are the stored copies,
        // not the objects that were on the canvas before.
        ArrayList<Sticker> page = undoList.remove(undoList.size() - 1);
        // Matching uses containsIcon, not identity, because pages hold copies. Example: live [A,
        // B, C] and page [A', B'] give left = [C] and back = []; undoing a removal gives the
        // reverse.
        ArrayList<Sticker> left = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (!containsIcon(page, sticker)) {
                left.add(sticker);
            }
        }
        ArrayList<Sticker> back = new ArrayList<>();
        for (Sticker sticker : page) {
            if (!containsIcon(stickers, sticker)) {
                back.add(sticker);
            }
        }
        stickers.clear();
        stickers.addAll(page);
        // Cleared because the old selection is not part of the restored list.
        selectedSticker = null;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickersCleared();
            stickerListener.onStickersChanged(left);
            stickerListener.onStickersRestored(back);
        }
    }

    /**
     * Stickers match when class, drawable path and page and icon ids are all equal, so two
     * placements of the same picture count as one.
     */
    private static boolean containsIcon(List<Sticker> list, Sticker sticker) {
        for (Sticker other : list) {
            if (other.pagerSelect == sticker.pagerSelect && other.posSelect == sticker.posSelect
                    && other.getClass() == sticker.getClass() && sameText(other.drawablePath, sticker.drawablePath)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Shows these stickers, as they were saved, and tells the listener they are back. */
    public void setStickers(List<Sticker> list) {
        // Stores no undo page; the list is copied into the live list but the stickers themselves
        // are shared.
        stickers.clear();
        stickers.addAll(list);
        selectedSticker = null;
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickersRestored(new ArrayList<>(list));
        }
    }

    /**
     * Replaces the whole undo history; the given page lists are kept as they are, not copied.
     */
    public void setListUndo(List<ArrayList<Sticker>> pages) {
        undoList.clear();
        undoList.addAll(pages);
    }

    /** The canvas drawn into a bitmap, without borders or handles. */
    public Bitmap createBitmap() {
        // A view not yet laid out gives a 512×512 bitmap; areas without stickers stay transparent.
        int width = getWidth() > 0 ? getWidth() : 512;
        int height = getHeight() > 0 ? getHeight() : 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unselected borders are drawn right after their sticker, so stickers above cover them.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
            if (drawBorders && !sticker.isHide() && sticker != selectedSticker) {
                drawBorder(canvas, sticker);
            }
        }
        // The selected sticker's border and handle come after every sticker so they stay on top.
        if (selectedSticker != null && !selectedSticker.isHide()) {
            drawBorder(canvas, selectedSticker);
            if (drawHandles && !selectedSticker.isLock()) {
                float[] corners = selectedSticker.getMappedCorners();
                // Corners 6 and 7 are the bottom right, wherever rotation has moved it.
                canvas.drawCircle(corners[6], corners[7], HANDLE_RADIUS, handlePaint);
            }
        }
    }

    /**
     * Joins top left, top right, bottom right, bottom left, so the outline follows rotation.
     */
    private void drawBorder(Canvas canvas, Sticker sticker) {
        float[] c = sticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
    }

    private Sticker findStickerAt(float x, float y) {
        // Searched from the end because later stickers are drawn on top; hidden ones can't be hit.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.isHide() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private boolean onHandle(float x, float y) {
        if (selectedSticker == null || !drawHandles) {
            return false;
        }
        float[] corners = selectedSticker.getMappedCorners();
        float dx = x - corners[6];
        float dy = y - corners[7];
        // Compares squared distances with (2 × radius)²: a touch 30 px right of the corner gives
        // 900 ≤ 2304 and grabs the handle.
        return dx * dx + dy * dy <= HANDLE_RADIUS * HANDLE_RADIUS * 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so double taps and long presses are seen in any
        // mode.
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                changed = false;
                // The handle is tested first, so it wins over a sticker lying under it.
                if (onHandle(lastX, lastY)) {
                    mode = HANDLE;
                    // Pivot is the sticker's centre on screen and the second point is the finger:
                    // moving the finger away scales up, circling it turns the sticker.
                    startTransform(selectedSticker.getMappedCenter()[0], selectedSticker.getMappedCenter()[1], lastX, lastY);
                } else {
                    Sticker touched = findStickerAt(lastX, lastY);
                    // Touching empty space keeps the current selection but sets NONE, so moves are
                    // ignored.
                    mode = touched == null ? NONE : DRAG;
                    if (touched != null) {
                        selectedSticker = touched;
                        if (stickerListener != null) {
                            stickerListener.onStickerPressed(touched);
                            stickerListener.onStickerSelected(touched);
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger does not restart it.
                if (selectedSticker != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startTransform(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A locked sticker ignores every mode, though a touch still selects it.
                if (selectedSticker == null || selectedSticker.isLock()) {
                    return true;
                }
                if (mode == DRAG) {
                    // Called before the matrix changes so the stored page holds the state before
                    // the gesture.
                    beginChange();
                    Matrix matrix = new Matrix(selectedSticker.getMatrix());
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    selectedSticker.setMatrix(matrix);
                    lastX = event.getX();
                    lastY = event.getY();
                    transformed();
                } else if (mode == HANDLE) {
                    beginChange();
                    float[] center = {startCenterX, startCenterY};
                    transformTo(center[0], center[1], event.getX(), event.getY());
                    transformed();
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    beginChange();
                    transformTo(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    transformed();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedSticker != null && stickerListener != null) {
                    stickerListener.onStickerReleased(selectedSticker);
                }
                mode = NONE;
                return true;
            // Lifting any finger ends the gesture; the finger still down does not drag until a new
            // touch.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float startCenterX;
    private float startCenterY;

    /**
     * Point a stays the pivot for the whole gesture; the a-to-b distance and angle are the
     * baselines later moves are compared with.
     */
    private void startTransform(float ax, float ay, float bx, float by) {
        startCenterX = ax;
        startCenterY = ay;
        startDistance = distance(ax, ay, bx, by);
        startAngle = angle(ax, ay, bx, by);
        startMatrix.set(selectedSticker.getMatrix());
    }

    /** Scales and turns the sticker around the first point by how the second point moved. */
    private void transformTo(float ax, float ay, float bx, float by) {
        // A zero baseline would divide by zero, so such a gesture changes nothing.
        if (startDistance == 0f) {
            return;
        }
        // Example: baseline 100 px at 0°, now 150 px at 90°, gives scale 1.5 and a 90° turn, both
        // applied to the start matrix around the start pivot.
        float scale = distance(ax, ay, bx, by) / startDistance;
        float rotation = angle(ax, ay, bx, by) - startAngle;
        Matrix matrix = new Matrix(startMatrix);
        matrix.postScale(scale, scale, startCenterX, startCenterY);
        matrix.postRotate(rotation, startCenterX, startCenterY);
        selectedSticker.setMatrix(matrix);
    }

    private void beginChange() {
        if (!changed) {
            changed = true;
            keepUndoPage();
        }
    }

    private void transformed() {
        invalidate();
        if (stickerListener != null) {
            stickerListener.onStickerTransformed(selectedSticker);
        }
    }

    private static float distance(float ax, float ay, float bx, float by) {
        return (float) Math.hypot(bx - ax, by - ay);
    }

    private static float angle(float ax, float ay, float bx, float by) {
        // Degrees of the line from a to b; with screen y growing downward, a growing angle turns
        // the sticker clockwise.
        return (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
    }
}
