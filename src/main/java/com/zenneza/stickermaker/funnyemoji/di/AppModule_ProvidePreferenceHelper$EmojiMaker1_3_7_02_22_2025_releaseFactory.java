package com.zenneza.stickermaker.funnyemoji.di;

import dh.a_2;

import preferences.PackDetailBase;
import preferences.PreferencesHelper;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory implements a_2<PackDetailBase> {
  private final AppModule module;

  private final a_2<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory(
      AppModule module, a_2<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PackDetailBase get() {
    return providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module, a_2<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory(module, preferencesHelperProvider);
  }

  public static PackDetailBase providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(
      AppModule instance, PreferencesHelper preferencesHelper) {
    PackDetailBase preferenceHelper = instance.providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(preferencesHelper);
    LifecycleScopeUtils.checkNotNull(preferenceHelper);
    return preferenceHelper;
  }
}
