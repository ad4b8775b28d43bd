/*
 * Supplies a Context to the dependency graph. Each get() asks the Application provider for a
 * value, passes it to the module's provider method through the static helper, and returns what the
 * module gives. Nothing is cached here, so the module method runs on every call.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$EmojiMaker1_3_7_02_22_2025_releaseFactory implements Provider<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$EmojiMaker1_3_7_02_22_2025_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$EmojiMaker1_3_7_02_22_2025_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$EmojiMaker1_3_7_02_22_2025_releaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$EmojiMaker1_3_7_02_22_2025_releaseFactory(module, applicationProvider);
  }

  public static Context provideContext$EmojiMaker1_3_7_02_22_2025_release(AppModule instance,
      Application application) {
    Context context = instance.provideContext$EmojiMaker1_3_7_02_22_2025_release(application);
    // A null from the module fails fast here with a NullPointerException instead of reaching a
    // consumer.
    Preconditions.checkNotNull(context);
    return context;
  }
}
