package com.zenneza.stickermaker.funnyemoji.di;

import app.stickerpack.base.AppDataManager;
import app.stickerpack.base.PackDetailBaseContract;

import dh.a_2;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory implements a_2<PackDetailBaseContract> {
  private final AppModule module;

  private final a_2<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory(AppModule module,
      a_2<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public PackDetailBaseContract get() {
    return provideDataManager$EmojiMaker1_3_7_02_22_2025_release(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module, a_2<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManager$EmojiMaker1_3_7_02_22_2025_releaseFactory(module, appDataManagerProvider);
  }

  public static PackDetailBaseContract provideDataManager$EmojiMaker1_3_7_02_22_2025_release(
      AppModule instance, AppDataManager appDataManager) {
    PackDetailBaseContract dataManager = instance.provideDataManager$EmojiMaker1_3_7_02_22_2025_release(appDataManager);
    LifecycleScopeUtils.checkNotNull(dataManager);
    return dataManager;
  }
}
