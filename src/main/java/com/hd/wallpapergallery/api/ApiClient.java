/*
 * Lazily builds one shared Retrofit client with a Gson converter on first call and returns that
 * same client afterwards.
 */
package com.hd.wallpapergallery.api;

import com.hd.wallpapergallery.b.ApiUrls;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Retrofit requires a base URL ending in a slash, hence the appended "/".
            retrofit = new Retrofit.Builder().baseUrl(ApiUrls.host + "/").addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
