/*
 * Retrofit interface that posts a JSON string body to the smart-login auth endpoint and returns
 * the raw response body.
 */
package com.ai.ui;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmartLoginApi {
    @Headers({"Content-Type: application/json"})
    @POST("/pshgw/mobile/smart_login/auth")
    Call<ResponseBody> authenticate(@Body String params);
}
