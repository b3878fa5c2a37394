/*
 * Declares the Retrofit endpoints a wallet uses to re-sync a card, refresh its auth token,
 * replenish a transaction key set and update its ATC. Retrofit builds the implementation, and each
 * method returns an unexecuted Call whose response body stays a generic Object.
 */
package com.dorletec.opensdk.communicator;

import com.dorletec.opensdk.communicator.asp.request.AtcUpdateRequest;
import com.dorletec.opensdk.communicator.asp.request.ReDownloadCardRequest;
import com.dorletec.opensdk.communicator.asp.request.TransactionKeyReplenishRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Three endpoints post their request object as the body. The token refresh is a GET that carries
 * the refresh token only in the X-KM-REFRESH-TOKEN header and sends Cache-Control: no-cache so a
 * cache must revalidate.
 */
public interface KonaInterface {

    // 卡同步
    @POST("/api/wallet/reDownloadCard")
    Call<Object> reDownloadCard(@Body ReDownloadCardRequest request);

    // 更新钱包的AuthToken
    @Headers({"Cache-Control: no-cache"})
    @GET("/api/wallet/refreshToken")
    Call<Object> getNewXAuthToken(@Header("X-KM-REFRESH-TOKEN") String refreshToken);

    // 获取密钥集
    @POST("/secure-filter/api/cards/replenishCard")
    Call<Object> replenishKeySet(@Body TransactionKeyReplenishRequest request);

    // 更新ATC
    @POST("/secure-filter/api/atc/update")
    Call<Object> updateAtc(@Body AtcUpdateRequest request);
}
