/*
 * Provides the Schedule binding from the module alone, with no inputs. Each get() calls the module
 * method anew through the static helper, so this class never shares one Schedule across calls by
 * itself.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import javax.inject.Provider;

import app.schedule.Schedule;

import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory implements Provider<Schedule> {
  private final AppModule module;

  public AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Schedule get() {
    return provideScheduler$EmojiMaker1_3_7_02_22_2025_release(module);
  }

  public static AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$EmojiMaker1_3_7_02_22_2025_releaseFactory(module);
  }

  public static Schedule provideScheduler$EmojiMaker1_3_7_02_22_2025_release(AppModule instance) {
    Schedule scheduler = instance.provideScheduler$EmojiMaker1_3_7_02_22_2025_release();
    // A null scheduler from the module throws NullPointerException here.
    Preconditions.checkNotNull(scheduler);
    return scheduler;
  }
}
