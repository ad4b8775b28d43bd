package com.zenneza.stickermaker.funnyemoji.di;

import api.FakerAPI;

import dh.a_2;

import retrofit2.Retrofit;

import utils.LifecycleScopeUtils;

public final class AppModule_ProvidesFakerAPIFactory implements a_2<FakerAPI> {
  private final AppModule module;

  private final a_2<Retrofit> retrofitProvider;

  public AppModule_ProvidesFakerAPIFactory(AppModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FakerAPI get() {
    return providesFakerAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesFakerAPIFactory create(AppModule module,
      a_2<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesFakerAPIFactory(module, retrofitProvider);
  }

  public static FakerAPI providesFakerAPI(AppModule instance, Retrofit retrofit) {
    FakerAPI fakerAPI = instance.providesFakerAPI(retrofit);
    LifecycleScopeUtils.checkNotNull(fakerAPI);
    return fakerAPI;
  }
}
