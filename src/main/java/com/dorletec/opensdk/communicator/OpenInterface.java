/*
 * Declares the Retrofit endpoints for user registration, wallet login and device change, each
 * posting its request object as the body.
 */
package com.dorletec.opensdk.communicator;

import com.dorletec.opensdk.communicator.asp.request.DeviceChangeRequest;
import com.dorletec.opensdk.communicator.asp.request.LoginRequest;
import com.dorletec.opensdk.communicator.asp.request.UserRegistrationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpenInterface {
    //需要注册
    @POST("/secure-filter/api/v1/user/registration")
    Call<Object> requestUserRegistration(@Body UserRegistrationRequest request);

    /**
     * Login shares the secure-filter path prefix with registration, while device change is posted
     * outside it.
     */
    @POST("/secure-filter/api/v1/user/wallet/login")
    Call<Object> login(@Body LoginRequest request);

    //更换设备
    @POST("/api/v1/device/change")
    Call<Object> requestDeviceChange(@Body DeviceChangeRequest request);

}
