/*
 * Provides a String binding straight from the module: get() takes no upstream dependencies and
 * calls the module's method through the static helper on each request.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceName$EmojiMaker1_3_7_02_22_2025_releaseFactory implements Provider<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceName$EmojiMaker1_3_7_02_22_2025_releaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName$EmojiMaker1_3_7_02_22_2025_release(module);
  }

  public static AppModule_ProvidePreferenceName$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module) {
    return new AppModule_ProvidePreferenceName$EmojiMaker1_3_7_02_22_2025_releaseFactory(module);
  }

  public static String providePreferenceName$EmojiMaker1_3_7_02_22_2025_release(AppModule instance) {
    String preferenceName = instance.providePreferenceName$EmojiMaker1_3_7_02_22_2025_release();
    // Null is refused with a NullPointerException, so a null name surfaces at injection time
    // rather than where the string is used.
    Preconditions.checkNotNull(preferenceName);
    return preferenceName;
  }
}
