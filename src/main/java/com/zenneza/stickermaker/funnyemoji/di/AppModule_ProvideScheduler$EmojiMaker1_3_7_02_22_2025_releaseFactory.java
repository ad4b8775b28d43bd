package com.zenneza.stickermaker.funnyemoji.di;

import dh.a_2;

import scheduler.Scheduler;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory implements a_2<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler$EmojiMaker1_3_7_02_22_2025_release(module);
  }

  public static AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory(module);
  }

  public static Scheduler provideScheduler$EmojiMaker1_3_7_02_22_2025_release(AppModule instance) {
    Scheduler scheduler = instance.provideScheduler$EmojiMaker1_3_7_02_22_2025_release();
    LifecycleScopeUtils.checkNotNull(scheduler);
    return scheduler;
  }
}
