/*
 * Holds one brush object per style and keeps the selected one set up: each setter clamps its
 * value, then apply() gives the current style's brush the colour and size and runs every
 * registered listener. Brushes of other styles keep what they had until their style is chosen,
 * when setStyle's apply updates them.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_view;

import java.util.ArrayList;
import java.util.List;

import brush.StrokeBase;
import drawing.EraserBrush;
import drawing.PenBrush;

/**
 * The brush a DrawingView draws with: its style (0 pencil, 1 calligraphy, 2 air brush, 3 pen,
 * 4 eraser), its colour and its size from 0 to 1.
 */
public class BrushSettings {
    public static final int PENCIL = 0;
    public static final int CALLIGRAPHY = 1;
    public static final int AIR_BRUSH = 2;
    public static final int PEN = 3;
    public static final int ERASER = 4;

    /**
     * Indexed by the style constants, so the order must match them.
     */
    private final StrokeBase[] brushes = {
            new PenBrush(2, 30), new PenBrush(6, 50), new PenBrush(10, 80), new PenBrush(4, 40), new EraserBrush(10, 100)
    };
    private final List<Runnable> listeners = new ArrayList<>();
    private int style = PENCIL;
    private int color = 0xFF000000;
    private float size = 0.2f;

    public BrushSettings() {
        apply();
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        // Out-of-range styles clamp: 7 becomes ERASER, -1 becomes PENCIL.
        this.style = Math.max(PENCIL, Math.min(ERASER, style));
        apply();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        apply();
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        // Clamped to 0..1: 1.5 becomes 1.
        this.size = Math.max(0f, Math.min(1f, size));
        apply();
    }

    /** The brush of the current style, with the current colour and size. */
    public StrokeBase getBrush() {
        return brushes[style];
    }

    /**
     * Package-private; there is no way to remove a listener.
     */
    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    private void apply() {
        StrokeBase brush = brushes[style];
        brush.setColor(color);
        brush.setFraction(size);
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
