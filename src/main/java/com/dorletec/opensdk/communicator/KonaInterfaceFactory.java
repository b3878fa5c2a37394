/*
 * Turns a HeaderData into a Retrofit-backed KonaInterface through one shared factory. getInterface
 * copies the wallet identifiers into WalletInfoDaoImpl and replaces the data's base URL with a
 * decrypted value. It then keeps the data in the static headerData field and builds an OkHttp
 * client with a payment interceptor, an authenticator and a header-adding interceptor. That last
 * interceptor reads headerData on each request through getHeaderData, so a later getInterface call
 * also changes the headers sent by clients built earlier. The static guard fields are recomputed
 * along the way but never change the objects that are returned.
 */
package com.dorletec.opensdk.communicator;

import android.text.TextUtils;

import com.dorletec.konasdk.CipherMaskSource;
import com.dorletec.konasdk.CipherSaltSource;
import com.dorletec.konasdk.CipherSeedSource;
import com.dorletec.konasdk.CipherShiftSource;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.opensdk.communicator.interceptor.KonaAuthenticatorInterceptor;
import com.dorletec.opensdk.communicator.interceptor.KonaPaymentInterceptor;
import com.dorletec.opensdk.model.dao.core.WalletInfoDaoImpl;
import com.dorletec.opensdk.open.data.HeaderData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KonaInterfaceFactory {

    /**
     * Used as the connect, read and write timeout and as the connection pool's keep-alive time,
     * all in seconds.
     */
    private final int connectTimeoutSeconds = 120;

    /**
     * Shared by every client this factory builds. getInterface sets it before building a client,
     * so the header interceptor reads the latest data passed in.
     */
    private static HeaderData headerData = null;
    private static KonaInterfaceFactory instance = null;

    // Integrity guard state, checked and updated throughout the class.
    public static int divisor = 2; public static int addend = 1; public static int guardValue = 76 + ( 2 - 1); public static int guardTarget = 0;

    public static int guardAddend() {
        return 1;
    }

    public static int guardReset() {
        return 31;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls. The
     * guard arithmetic before it only updates the static guard fields.
     */
    public static KonaInterfaceFactory getInstance() {
        int value = guardValue;
        int check = (addend + value) * value % divisor;
        int target = guardTarget;

        if (value * (guardAddend() + value) % divisor != 0) { guardValue = 60; guardTarget = 53; }

        if (check != target) { guardValue = guardReset(); guardTarget = 50; }


        if (instance == null){
            instance = new KonaInterfaceFactory();
        }
        return instance;
    }

    /**
     * Returns the stored headerData on every path; the branches only rewrite guardValue and
     * guardTarget.
     */
    private static HeaderData getHeaderData() {
        HeaderData data = headerData;
        int value = guardValue;
        if ((addend + value) * value % divisor != guardTarget) {
            guardValue = guardReset();
            guardTarget = guardReset();
            if ((addend + guardValue) * guardValue % divisor == guardTarget) {
                return data;
            }
            guardValue = guardReset();
            guardTarget = guardReset();
            if (guardValue * (guardAddend() + guardValue) % divisor != 0) { guardValue = 84; guardTarget = 53; }
        }
        return data;
    }


    public KonaInterface getInterface(HeaderData data) {
        int check = (guardValue) * (addend + guardValue) % divisor; int target = guardTarget;

        if (check != target) { guardValue = guardReset(); guardTarget = guardReset(); }

        // Stores the identifiers in the wallet DAO singleton. A null data argument fails here
        // before any client is built.
        WalletInfoDaoImpl.getInstance().setMpaId(data.getMpaId());
        WalletInfoDaoImpl.getInstance().setRefreshToken(data.getRefreshToken());

        // Any base URL the caller set is overwritten; Retrofit is built from this decrypted value
        // below.
        data.setBaseUrl(StringDecryptor.decrypt("",(char)(CipherShiftSource.shift() ^ 0x79c099b1),(char)(CipherMaskSource.mask() ^ 0x52f19268)));

        // Keeps up to 3 idle connections alive for 120 seconds.
        ConnectionPool connectionPool = new ConnectionPool(3,connectTimeoutSeconds, TimeUnit.SECONDS);

        // OkHttp runs application interceptors in the order they are added, so the payment
        // interceptor sees each request before the header interceptor added below.
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .connectionPool(connectionPool)
                .addInterceptor(new KonaPaymentInterceptor())
                .authenticator(new KonaAuthenticatorInterceptor());


        // Must be stored before any request runs, since the header interceptor reads this field
        // rather than the local data.
        headerData = data;


        clientBuilder
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // Copies the request with the same method and body before the headers are
                        // added.
                        Request.Builder builder = originalRequest.newBuilder()
                                .method(originalRequest.method(), originalRequest.body());
                        Request request = builder.build();

                        // Adds the stored header values to every outgoing request.
                        request = addAuthHeaders(request, getHeaderData());

                        return chain.proceed(request);
                    }
                });


        int value = guardValue;
        if ((addend + value) * value % divisor != guardTarget) { guardValue = guardReset(); guardTarget = 2; }
        value = guardValue;
        if ((addend + value) * value % divisor != guardTarget) { guardValue = guardReset(); guardTarget = guardReset(); }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(data.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();

        // Hands the Retrofit-generated proxy to KonaInterfaceImpl, whose result is what callers
        // receive.
        return KonaInterfaceImpl.getInterface(retrofit.create(KonaInterface.class));
    }

    /**
     * Each header is added only when its value is non-empty. TextUtils.isEmpty treats null as
     * empty, so a null field just skips its header, but data itself must be non-null.
     */
    private Request addAuthHeaders(Request originalRequest,HeaderData data) {
        Request.Builder builder = originalRequest.newBuilder();
        if(!TextUtils.isEmpty(data.getAspId())){
            int value = guardValue;
            if ((addend + value) * value % divisor != guardTarget) { guardValue = 90; guardTarget = guardReset(); }
            String headerName = StringDecryptor.decryptThreeKey("",(char)(CipherSeedSource.seed() ^ 0x99b38ece),(char)(CipherMaskSource.mask() ^ 0x52f192bb),(char)(CipherShiftSource.shift() ^ 0x79c09922));
            String aspId = data.getAspId();
            value = guardValue;
            if ((addend + value) * value % divisor != guardTarget) { guardValue = 43; guardTarget = guardReset(); }
            builder.addHeader(headerName, aspId);

        }
        if(!TextUtils.isEmpty(data.getXAuthToken())){
            builder.addHeader(StringDecryptor.decrypt("",(char)(CipherMaskSource.mask() ^ 0x52f1922d),(char)(CipherSaltSource.salt() ^ 0x2d92ccb4)), data.getXAuthToken());
        }
        if(!TextUtils.isEmpty(data.getMpaId())){
            builder.addHeader(StringDecryptor.decrypt("",(char)(CipherMaskSource.mask() ^ 0x52f19272),(char)(CipherSeedSource.seed() ^ 0x99b38e76)), data.getMpaId());
        }
        // The sensitive-fields header goes only to requests whose full URL string contains the
        // decrypted substring; other requests skip it even when the value is set.
        if(!TextUtils.isEmpty(data.getSensitiveFields())
                && (originalRequest.url().toString().contains(StringDecryptor.decrypt("",(char)(CipherSaltSource.salt() ^ 0x2d92cc28),(char)(CipherMaskSource.mask() ^ 0x52f1926e))))
        ){
            String headerName = StringDecryptor.decrypt("",(char)(CipherShiftSource.shift() ^ 0x79c09928),(char)(CipherShiftSource.shift() ^ 0x79c0992f));
            String sensitiveFields = data.getSensitiveFields();
            int value = guardValue;
            if (value * (guardAddend() + value) % divisor != 0) { guardValue = 8; guardTarget = guardReset(); }
            builder.addHeader(headerName, sensitiveFields);
        }
        // The builder started from the original request, so its existing headers are kept.
        // addHeader appends, so a name that is already present ends up with two values.
        return builder.build();
    }
}
