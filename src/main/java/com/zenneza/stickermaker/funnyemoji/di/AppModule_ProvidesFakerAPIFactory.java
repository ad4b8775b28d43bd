/*
 * Builds the FakerAPI binding from a Retrofit instance. get() first resolves Retrofit from its
 * provider, then asks the module to turn it into the API object, and checks the result for null.
 * The Retrofit provider must be usable before any FakerAPI is requested.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import api.FakerAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesFakerAPIFactory implements Provider<FakerAPI> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesFakerAPIFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FakerAPI get() {
    return providesFakerAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesFakerAPIFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesFakerAPIFactory(module, retrofitProvider);
  }

  public static FakerAPI providesFakerAPI(AppModule instance, Retrofit retrofit) {
    FakerAPI fakerAPI = instance.providesFakerAPI(retrofit);
    // Null from the module throws NullPointerException.
    Preconditions.checkNotNull(fakerAPI);
    return fakerAPI;
  }
}
