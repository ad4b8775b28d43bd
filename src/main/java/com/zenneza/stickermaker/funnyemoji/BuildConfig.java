package com.zenneza.stickermaker.funnyemoji;

/**
 * The build constants an Android build would generate; this build makes no debug variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
