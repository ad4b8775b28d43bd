/*
 * Supplies the PackDetailBase binding by adapting a PreferencesHelper through the module. The
 * helper is fetched from its provider on each get() and passed to the module's method, whose
 * result is checked for null before it is returned. Because the static method takes plain
 * arguments, it can also be called without a factory instance when a helper is already in hand.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import javax.inject.Provider;

import preferences.PackDetailBase;
import preferences.PreferencesHelper;

import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory implements Provider<PackDetailBase> {
  private final AppModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PackDetailBase get() {
    return providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidePreferenceHelper$EmojiMaker1_3_7_02_22_2025_releaseFactory(module, preferencesHelperProvider);
  }

  public static PackDetailBase providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(
      AppModule instance, PreferencesHelper preferencesHelper) {
    PackDetailBase preferenceHelper = instance.providePreferenceHelper$EmojiMaker1_3_7_02_22_2025_release(preferencesHelper);
    // A null result throws NullPointerException here, so callers never receive null.
    Preconditions.checkNotNull(preferenceHelper);
    return preferenceHelper;
  }
}
