package com.hd.wallpapergallery.api;

import com.hd.wallpapergallery.model.Data;

import okhttp3.ad;

import retrofit2.b.f;
import retrofit2.b.x;

public interface ApiService {

    @f
    retrofit2.b_2<Data> fetchData(@x String url);

    /**
     * The same call as fetchData, but typed as ad instead of Data.
     */
    @f
    retrofit2.b_2<ad> fetchRaw(@x String url);
}
