package com.zenneza.stickermaker.funnyemoji.di;

import androidx.lifecycle.ViewModelProvider;

import app.base.ViewModelFactory;

import dh.a_2;

import utils.LifecycleScopeUtils;

public final class AppModule_ViewModelFactoryFactory implements a_2<ViewModelProvider.Factory> {
  private final AppModule module;

  private final a_2<ViewModelFactory> factoryProvider;

  public AppModule_ViewModelFactoryFactory(AppModule module,
      a_2<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AppModule_ViewModelFactoryFactory create(AppModule module,
      a_2<ViewModelFactory> factoryProvider) {
    return new AppModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AppModule instance, ViewModelFactory factory) {
    ViewModelProvider.Factory providedFactory = instance.viewModelFactory(factory);
    LifecycleScopeUtils.checkNotNull(providedFactory);
    return providedFactory;
  }
}
