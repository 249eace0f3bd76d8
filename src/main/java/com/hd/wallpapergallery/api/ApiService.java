package com.hd.wallpapergallery.api;

import com.hd.wallpapergallery.model.Data;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<Data> fetchData(@Url String url);

    /**
     * The same call as fetchData, but typed as ResponseBody instead of Data.
     */
    @GET
    Call<ResponseBody> fetchRaw(@Url String url);
}
