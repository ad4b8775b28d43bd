package com.zenneza.stickermaker.funnyemoji.utils.custom_sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import androidx.core.content.res.ResourcesCompat;

import app.braterel.ImageUtils;

/**
 * A text written with the text dialog. Its drawable is the text rendered in the chosen colour,
 * font and alignment; the text itself and those choices are kept so it can be saved, listed in
 * the layer sheet and read back.
 */
public class TextSticker extends Sticker {
    private final Context context;
    private String text = "";
    private int textColor = Color.BLACK;
    private String textCheckAlign = "center";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private Typeface typeface = Typeface.DEFAULT;
    private int idTypeFace;
    public int colorIndex;

    public TextSticker(Context context, Drawable drawable, String drawablePath) {
        super(drawable, drawablePath);
        this.context = context;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public String getTextCheckAlign() {
        return textCheckAlign;
    }

    /** The alignment by its saved name, "left", "center" or "right". */
    public void setTextCheckAlign(String align) {
        textCheckAlign = align;
        alignment = ImageUtils.INSTANCE.toAlignment(align);
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
    }

    public int getIdTypeFace() {
        return idTypeFace;
    }

    public void setIdTypeFace(int idTypeFace) {
        this.idTypeFace = idTypeFace;
    }

    /** Uses the font resource as the text's font, kept by id. */
    public void setTextStyle(int fontId) {
        idTypeFace = fontId;
        setTypeface(ResourcesCompat.getFont(context, fontId));
    }

    /** Fits the sticker's box to its rendered text: the drawable's own size. */
    public void resizeText() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public Sticker copy() {
        TextSticker copy = copyStateTo(new TextSticker(context, getDrawable(), drawablePath));
        copy.text = text;
        copy.textColor = textColor;
        copy.textCheckAlign = textCheckAlign;
        copy.alignment = alignment;
        copy.typeface = typeface;
        copy.idTypeFace = idTypeFace;
        copy.colorIndex = colorIndex;
        return copy;
    }
}
