/*
 * Declares the common upload endpoints as a Retrofit interface and hands out an implementation
 * built by the inherited APIAdapter.retrofit(). The multipart image posts come back as Gson-parsed
 * OCRRes or LiveImageRes, while the other calls return a raw ResponseBody for the caller to read.
 */
package kr.co.bratavex.omb.api.retrofit.service;

import java.util.LinkedHashMap;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageRes;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class CommonAPIService extends APIAdapter {

    /**
     * CommonAPI.class API interface Return
     */
    public static CommonAPI getRetrofit(){
        // The cast matches the interface class passed in, so passing a different class here would
        // fail at runtime with a ClassCastException.
        return (CommonAPI)retrofit(CommonAPI.class);
    }

    public interface CommonAPI {

        @GET
        Call<ResponseBody> getSubUrl(@Url String url);

        /**
         * Each map entry becomes one multipart part named by its key, and LinkedHashMap keeps the
         * parts in insertion order.
         */
        @Multipart
        @POST("/ib20/act/SWBNTFRNP000_70AM")
        Call<OCRRes> sendDocuInfoImage(@PartMap LinkedHashMap<String, RequestBody> partMap);

        @Multipart
        @POST("/ib20/act/SWBCMNNTF101_01AM")
        Call<OCRRes> sendLicenseInfoImage(@PartMap LinkedHashMap<String, RequestBody> partMap);


        @Multipart
        @POST("/ib20/act/SWBCMNNTF200_01AM")
        Call<LiveImageRes> sendLiveImage(@PartMap LinkedHashMap<String, RequestBody> partMap);

        /**
         * Uses the same part map as sendLicenseInfoImage but posts to a different path, and leaves
         * the reply as a raw ResponseBody instead of parsing it into OCRRes.
         */
        @Multipart
        @POST("/ib20/act/SWBCMNNTF101_02AM")
        Call<ResponseBody> sendLicenseInfoImageDalveBex(@PartMap LinkedHashMap<String, RequestBody> partMap);

        //신분증 촬영 가짜 체크
        @POST("/ib20/act/SWBCMNPCI000_20AM")
        Call<ResponseBody> requestFakeFinder(@Body RequestBody file);

    }

}
