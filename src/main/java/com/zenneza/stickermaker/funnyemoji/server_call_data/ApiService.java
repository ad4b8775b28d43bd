/*
 * Declares the HTTP API and builds one shared client for it. The interface's fields initialize
 * once, in textual order: the logging interceptor, the OkHttp builder that uses it, the base URL,
 * then the Retrofit-made ApiService. callApi() returns an RxJava Observable whose JSON body Gson
 * turns into a list of PackageStickerModel.
 */
package com.zenneza.stickermaker.funnyemoji.server_call_data;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {
    /**
     * This field must stay above okBuilder, because createOkBuilder reads it, and a later position
     * would give it null during initialization.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);
    // Client with 30 second timeouts, retries and body logging
    static OkHttpClient.Builder createOkBuilder(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(loggingInterceptor);
        return builder;
    }
    OkHttpClient.Builder okBuilder = createOkBuilder();
    // The system property api.base.url points the app at another server, such as a local one.
    String BASE_URL = System.getProperty("api.base.url", "http://203.0.113.10/api/app/");
        ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService.class);


    /**
     * The path is relative to BASE_URL, which Retrofit requires to end in a slash.
     */
    @GET("all")
    Observable<List<PackageStickerModel>> callApi();
}
