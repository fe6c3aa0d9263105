package com.valretia.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single Retrofit instance for the college API. The base URL is read from the system property
 * "valretia.api.url" on every call, so runs and tests can point the app at another server; the
 * instance is rebuilt only when that value changed.
 */
public class RetrofitClient {

    private static final String KEY_API_URL = "valretia.api.url";
    private static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;
    private static String baseUrl;

    public static ApiInterface getApiInterface() {
        String url = System.getProperty(KEY_API_URL, DEFAULT_API_URL);
        // Retrofit rejects a base URL without the trailing slash.
        if (!url.endsWith("/")) url = url + "/";
        if (retrofit == null || !url.equals(baseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Callbacks are posted to the main looper, so every onResponse/onFailure may touch
            // views directly.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
            baseUrl = url;
        }
        return retrofit.create(ApiInterface.class);
    }
}
