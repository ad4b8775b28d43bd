/*
 * Provides Retrofit straight from the module with no upstream inputs. Every get() calls the
 * module's method again through the static helper, and a null result throws NullPointerException
 * at the check.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesRetrofitFactory implements Provider<Retrofit> {
  private final AppModule module;

  public AppModule_ProvidesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(AppModule instance) {
    Retrofit retrofit = instance.providesRetrofit();
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
