/*
 * Exposes two GET calls whose full address is supplied on each call through @Url, both returning
 * the raw ResponseBody; the implementation comes from the inherited APIAdapter.retrofit().
 */
package kr.co.bratavex.omb.api.retrofit.service;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class LoginAPIService extends APIAdapter {

    /**
     * LoginAPI.class API interface Return
     */
    public static LoginAPI getRetrofit(){
        return (LoginAPI)retrofit(LoginAPI.class);
    }


    public interface LoginAPI{
        @GET
        Call<ResponseBody> firstLogin(@Url String url);
        @GET
        Call<ResponseBody> autoLogin(@Url String url);
    }
}
