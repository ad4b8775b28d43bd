/*
 * Builds the app component: a builder collects the Application, and build() creates the component
 * implementation from it. application() must be called before build(). The builder can be reused,
 * since build() only reads the stored field.
 */
package com.zenneza.stickermaker.funnyemoji.di;

import android.app.Application;

import com.zenneza.stickermaker.funnyemoji.App;

import java.util.Objects;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Passing null throws NullPointerException immediately, so the null check in build() only
      // catches a builder whose application() was never called.
      this.application = Objects.requireNonNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Application application = this.application;
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(application);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(Application applicationParam) {

    }

    @Override
    public void inject(App app) {
    }
  }
}
