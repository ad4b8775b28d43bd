package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One layer of the canvas: a drawable placed by a matrix, with its flip, hide and lock flags.
 * drawablePath is the file or asset the drawable was read from, so the sticker can be saved and
 * read back.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final Drawable drawable;
    public String drawablePath;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean hide;
    private boolean lock;
    /** The category page and the icon id a picture sticker came from, or -1. */
    public int pagerSelect = -1;
    public int posSelect = -1;

    protected Sticker(Drawable drawable, String drawablePath) {
        this.drawable = drawable;
        this.drawablePath = drawablePath;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public int getWidth() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
    }

    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    /** The four corners of the sticker on the canvas: top left, top right, bottom left, bottom right. */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /** Whether the canvas point lies on the sticker, rotation included. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    public void draw(Canvas canvas) {
        if (hide || drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** A new sticker of the same kind with the same drawable, matrix and flags. */
    public abstract Sticker copy();

    protected <T extends Sticker> T copyStateTo(T sticker) {
        sticker.setMatrix(matrix);
        sticker.setFlippedHorizontally(flippedHorizontally);
        sticker.setFlippedVertically(flippedVertically);
        sticker.setHide(hide);
        sticker.setLock(lock);
        sticker.pagerSelect = pagerSelect;
        sticker.posSelect = posSelect;
        return sticker;
    }
}
