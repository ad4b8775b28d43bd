/*
 * Declares the dagger-android binding that maps MainActivity to its subcomponent factory, so an
 * injector for that activity can be built; the private constructor blocks instantiation.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import com.zenneza.stickermaker.funnyemoji.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
