/*
 * Injector interface for App, with a Builder that takes the Application before build.
 */
package com.zenneza.stickermaker.funnyemoji.di

import android.app.Application
import com.zenneza.stickermaker.funnyemoji.App
import dagger.android.AndroidInjector

interface AppComponent : AndroidInjector<App> {
    interface Builder {
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}
