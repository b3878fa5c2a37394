package com.ai.obf;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The self-certificate server's verify call: the signed token goes as the body, the answer comes back as it is. */
public interface ServerRecordData {
    @POST(".")
    Call<ResponseBody> sendVerify(@Body String json);
}
