/*
 * Retrofit callback that posts the response body's message to the view model's sendResult, or
 * posts null on failure or missing data.
 */
package com.ai.ui

import kr.co.bratavex.omb.api.retrofit.response.LiveImageRes
import kr.co.bratavex.omb.view.liveimage.LiveImageViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveImageCallback(
    private val viewModel: LiveImageViewModel
) : Callback<LiveImageRes> {

    override fun onResponse(
        call: Call<LiveImageRes>,
        response: Response<LiveImageRes>
    ) {
        try {
            // Each !! throws NullPointerException on a missing body or message, and the catch
            // below turns that into a null result.
            val validateModel = response.body()!!.message!!
            // 결과값 전달
            viewModel.sendResult.postValue(validateModel)
        } catch (e: NullPointerException) {

            viewModel.sendResult.postValue(null)
        }
    }

    override fun onFailure(call: Call<LiveImageRes>, t: Throwable) {
        viewModel.sendResult.postValue(null)
    }
}
