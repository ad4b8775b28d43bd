/*
 * Shows a drawing view's brush as one filled dot in the centre of this view. Nothing is drawn
 * until setDrawingView is called. That call shares the DrawingView's brushSettings object and
 * registers invalidate as a listener, so whenever the settings call their listeners, onDraw reads
 * the style, colour and size again.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the size and colour of a drawing view's brush as a dot.
 */
public class BrushView extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setDrawingView runs; onDraw draws nothing while it is null.
     */
    protected BrushSettings brushSettings;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingView(DrawingView drawingView) {
        brushSettings = drawingView.brushSettings;
        brushSettings.addListener(this::invalidate);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (brushSettings == null) {
            return;
        }
        // In eraser style the dot is light grey instead of the brush colour.
        boolean eraser = brushSettings.getStyle() == BrushSettings.ERASER;
        dotPaint.setColor(eraser ? Color.LTGRAY : brushSettings.getColor());
        // The radius is half the brush size, capped at half the shorter side so the dot fits; a
        // brush of 80 in a 60×100 view gives min(40, 30) = 30.
        float radius = Math.min(brushSettings.getBrush().getSize() / 2f, Math.min(getWidth(), getHeight()) / 2f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, dotPaint);
    }
}
