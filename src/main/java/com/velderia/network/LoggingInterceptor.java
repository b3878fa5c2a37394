package com.velderia.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Prints each gateway request and its response status, with the time it took.
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        System.out.println("[REQUEST] " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        System.out.println("[RESPONSE] " + response.code() + " " + request.url() + " in "
                + (System.nanoTime() - start) / 1_000_000 + " ms");
        return response;
    }
}
