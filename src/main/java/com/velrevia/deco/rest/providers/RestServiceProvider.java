/*
 * Builds a Retrofit implementation of a service interface and holds it for subclasses. A subclass
 * names its base URL as a string resource; init reads it through a Context, pairs a lenient Gson
 * converter with the RxJava call adapter and a cookie-keeping OkHttp client, and stores the result
 * that getService returns.
 */
package com.velrevia.deco.rest.providers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class RestServiceProvider<T> {

    /**
     * Null until init runs, so getService returns null before then.
     */
    private T mService;

    void init(Class<? extends T> serviceClass, Context context) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Log.v("URL",context.getString(getServiceEndPoint()));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(getServiceEndPoint()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createHTTPClient())
                .build();

        mService = retrofit.create(serviceClass);
    }

    protected abstract int getServiceEndPoint();

    private OkHttpClient createHTTPClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry passwords, so only request lines are logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Accepts cookies from any response and keeps them in memory for this client, so a session
        // cookie set by one call is sent on the next.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        return new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

    }

    T getService() {
        return mService;
    }

}
