package com.hd.wallpapergallery.api;

import com.hd.wallpapergallery.b.ApiUrls;

import retrofit2.m;

public class ApiClient {
    private static m retrofit;

    public static m getRetrofit() {
        if (retrofit == null) {
            // Built once, on the first call, from host plus a trailing slash.
            retrofit = new m.a_2().a(ApiUrls.host + "/").a(retrofit2.a.a.a_2.a()).a();
        }
        return retrofit;
    }
}
