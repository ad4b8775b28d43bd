/*
 * A face-part sticker whose copy shares the same drawable and path and takes the matrix, flags and
 * page and icon ids through copyStateTo.
 */
package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker;

import android.graphics.drawable.Drawable;

/**
 * A face part picked from the icon pages.
 */
public class PictureSticker extends Sticker {
    public PictureSticker(Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
    }

    @Override
    public Sticker copy() {
        return copyStateTo(new PictureSticker(getDrawable(), drawablePath));
    }
}
