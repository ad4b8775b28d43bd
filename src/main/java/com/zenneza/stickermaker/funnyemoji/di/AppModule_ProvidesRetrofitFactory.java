package com.zenneza.stickermaker.funnyemoji.di;

import dh.a_2;

import retrofit2.Retrofit;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvidesRetrofitFactory implements a_2<Retrofit> {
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
    LifecycleScopeUtils.checkNotNull(retrofit);
    return retrofit;
  }
}
