package com.zenneza.stickermaker.funnyemoji.utils.custom_view;

/**
 * Whether a stroke is being drawn right now; undo and redo wait while it is.
 */
public class DrawState {
    private boolean locked;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
