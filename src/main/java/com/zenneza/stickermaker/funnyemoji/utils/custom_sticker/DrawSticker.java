package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker;

import android.graphics.drawable.Drawable;

/**
 * A drawing made with the pen and eraser, saved as a PNG and placed on the canvas.
 */
public class DrawSticker extends Sticker {
    public DrawSticker(Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
    }

    @Override
    public Sticker copy() {
        return copyStateTo(new DrawSticker(getDrawable(), drawablePath));
    }
}
