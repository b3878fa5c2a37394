/*
 * Declares the home-data, user-type and mileage calls as Retrofit methods built through the
 * inherited APIAdapter.retrofit(), each returning an unparsed ResponseBody.
 */
package kr.co.bratavex.omb.api.retrofit.service;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class MyDataAPIService extends APIAdapter {

    /**
     * MyDataAPI.class API interface Return
     */
    public static MyDataAPI getRetrofit(){
        return (MyDataAPI)retrofit(MyDataAPI.class);
    }


    public interface MyDataAPI{

        @POST
        Call<ResponseBody> requestHomeData(@Url String url);

        @Deprecated
        @POST("/ib20/act/SWBCMNPCI000_10AM")
        Call<ResponseBody> requestCheckUserType(
                @Body RequestBody file
        );

        //마일리지 조회 서비스
        @POST
        Call<ResponseBody> requestMileage(
                @Url String url
        );
    }
}
