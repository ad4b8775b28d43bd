package com.zenneza.stickermaker.funnyemoji.di;

import dh.a_2;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvidePreferenceName$EmojiMaker1_3_7_02_22_2025_releaseFactory implements a_2<String> {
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
    LifecycleScopeUtils.checkNotNull(preferenceName);
    return preferenceName;
  }
}
