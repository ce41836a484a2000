package com.quarelia.wificonnectnew.Interface;

import com.quarelia.wificonnectnew.Model.IPINFO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The geolocation server; the address is relative to the Retrofit base URL. */
public interface Api {
    @GET
    Call<IPINFO> getIPINFO(@Url String url);
}
