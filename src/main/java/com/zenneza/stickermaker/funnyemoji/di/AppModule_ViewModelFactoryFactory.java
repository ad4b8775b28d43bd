/*
 * Exposes a ViewModelProvider.Factory to the graph by passing the app's ViewModelFactory through
 * the module. get() resolves the ViewModelFactory from its provider, lets the module return the
 * factory to use, and rejects null. Consumers can then depend on the androidx interface rather
 * than the concrete class.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import androidx.lifecycle.ViewModelProvider;

import app.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ViewModelFactoryFactory implements Provider<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public AppModule_ViewModelFactoryFactory(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AppModule_ViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new AppModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AppModule instance, ViewModelFactory factory) {
    ViewModelProvider.Factory providedFactory = instance.viewModelFactory(factory);
    // Null from the module throws NullPointerException here.
    Preconditions.checkNotNull(providedFactory);
    return providedFactory;
  }
}
