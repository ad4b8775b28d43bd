/*
 * Exposes the module's PackDetailBaseContract to the graph, built from an AppDataManager. get()
 * resolves the AppDataManager from its provider first, then hands it to the module method through
 * the static helper, so the manager is obtained before the module is consulted. create() and the
 * constructor only store the module and provider. No result is cached, so each get() repeats both
 * steps.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import app.stickerpack.base.AppDataManager;
import app.stickerpack.base.PackDetailBaseContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory implements Provider<PackDetailBaseContract> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public PackDetailBaseContract get() {
    return provideDataManager$EmojiMaker1_3_7_02_22_2025_release(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory(module, appDataManagerProvider);
  }

  public static PackDetailBaseContract provideDataManager$EmojiMaker1_3_7_02_22_2025_release(
      AppModule instance, AppDataManager appDataManager) {
    PackDetailBaseContract dataManager = instance.provideDataManager$EmojiMaker1_3_7_02_22_2025_release(appDataManager);
    // Rejects a null result from the module with a NullPointerException.
    Preconditions.checkNotNull(dataManager);
    return dataManager;
  }
}
