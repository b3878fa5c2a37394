package com.dorletec.opensdk.communicator.interceptor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A payment request that can't be encrypted fails as an I/O error that carries why. */
@RunWith(RobolectricTestRunner.class)
public class KonaPaymentInterceptorTest {

    @Test
    public void requestThatCannotBeEncryptedFailsAsIoError() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new KonaPaymentInterceptor()).build();
        Request get = new Request.Builder().url("http://127.0.0.1:9/api/wallet/refreshToken").build();

        assertNotNull(assertThrows(IOException.class, () -> client.newCall(get).execute()).getCause());
    }
}
