/*
 * Maps the app's interface types to their concrete classes for Dagger and builds the network
 * layer. One Retrofit client is configured here, and FakerAPI is created from it, so every
 * FakerAPI injected through this module uses the base URL and converters set below. None of the
 * providers has a scope annotation, so Dagger calls each one again for every injection that asks
 * for its type.
 */
package com.zenneza.stickermaker.funnyemoji.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import api.FakerAPI
import app.base.ViewModelFactory
import app.schedule.Schedule
import app.stickerpack.base.AppDataManager
import app.stickerpack.base.PackDetailBaseContract
import com.zenneza.stickermaker.funnyemoji.server_call_data.ApiService
import dagger.Module
import dagger.Provides
import preferences.PackDetailBase
import preferences.PreferencesHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import schedulers.DefaultScheduler

/**
 * What the application graph provides.
 */
@Module
class AppModule {
    @Provides
    internal fun provideContext(application: Application): Context = application

    @Provides
    internal fun provideDataManager(appDataManager: AppDataManager): PackDetailBaseContract = appDataManager

    @Provides
    internal fun providePreferenceHelper(preferencesHelper: PreferencesHelper): PackDetailBase = preferencesHelper

    /**
     * With no qualifier, any plain String requested from this graph resolves to this fixed name.
     */
    @Provides
    internal fun providePreferenceName(): String = "APP_BUNDLE_NAME"

    @Provides
    internal fun provideScheduler(): Schedule = DefaultScheduler()

    @Provides
    fun providesRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(ApiService.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    @Provides
    fun providesFakerAPI(retrofit: Retrofit): FakerAPI = retrofit.create(FakerAPI::class.java)

    @Provides
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory
}
