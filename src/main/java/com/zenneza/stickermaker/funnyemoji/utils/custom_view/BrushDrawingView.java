/*
 * Draws one wave-shaped sample stroke with the current brush's paint to preview its style, colour
 * and size; without settings, or with the eraser chosen, it stays blank.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Shows a sample stroke drawn with a drawing view's current brush.
 */
public class BrushDrawingView extends BrushView {
    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (brushSettings == null || brushSettings.getStyle() == BrushSettings.ERASER) {
            return;
        }
        Path path = new Path();
        float middle = getHeight() / 2f;
        path.moveTo(getWidth() * 0.1f, middle);
        // Starts and ends at mid-height, 10% and 90% across, with control points at the top and
        // bottom edges.
        path.cubicTo(getWidth() * 0.35f, 0, getWidth() * 0.65f, getHeight(), getWidth() * 0.9f, middle);
        canvas.drawPath(path, brushSettings.getBrush().paint);
    }
}
