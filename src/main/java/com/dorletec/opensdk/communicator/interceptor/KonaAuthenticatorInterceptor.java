/*
 * Recovers from HTTP 401 responses as an OkHttp Authenticator. It reads the stored refresh token,
 * calls a refresh endpoint synchronously through KonaInterfaceFactory, and returns a copy of the
 * failed request carrying the token header from the refresh reply. Returning null at any step
 * makes OkHttp stop retrying and hand back the 401. Header names and the base URL come from
 * StringDecryptor, keyed by values from the provider classes.
 */
package com.dorletec.opensdk.communicator.interceptor;

import android.text.TextUtils;

import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.communicator.KonaInterfaceFactory;
import com.dorletec.opensdk.model.dao.core.WalletInfoDaoImpl;
import com.dorletec.opensdk.open.data.HeaderData;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

public class KonaAuthenticatorInterceptor implements Authenticator {

    /**
     * These counters are public, static and mutable, so every instance and thread shares them.
     * With the starting values, 17*(1+17)=306 and 306 % 2 = 0, so the first counter branch is
     * skipped.
     */
    public static int counterState = 17;
    public static int stepOffset = 1;
    public static int modulus = 2;
    public static int expectedSlot = 0;

    public static int getSlotLimit() {
        return 30;
    }
    @Override
    public Request authenticate(Route route, Response response) {
        try {
            // Any other status falls through to return null, so OkHttp does not retry.
            if (response.code() == 401) {
                String refreshToken = WalletInfoDaoImpl.getInstance().getRefreshToken();
                // Without a refresh token no refresh call can be made, so the 401 is passed back.
                if (TextUtils.isEmpty(refreshToken)) {
                    return null;
                }

                // Casting to char later keeps only the low 16 bits of this value.
                int slotTag = XorKeyProviderB.nextInt() ^ 0x2d92ccdf;

                // Counter bookkeeping; does not affect the returned request
                if ((counterState * (stepOffset + counterState)) % modulus != 0) {
                    counterState = 11;
                    expectedSlot = getSlotLimit();
                }
                // Header names and the base URL are decrypted at runtime
                String authHeaderName = StringDecryptor.decryptString("", (char) slotTag, (char) (XorShiftRandom.nextInt() ^ 0x52f19221), (char) (XorKeyProviderA.nextInt() ^ 0x79c09926));
                // This value is taken from the 401 response and sent as the MPA id on the refresh
                // call. It is null if the header is absent.
                String headerValue = response.header(authHeaderName);

                HeaderData headerData = new HeaderData();
                String baseUrl = StringDecryptor.decryptText("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e6d),(char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb1));
                headerData.setBaseUrl(baseUrl);
                headerData.setMpaId(headerValue);

                Call<Object> callXAuth = KonaInterfaceFactory.getInstance().getInterface(headerData).getNewXAuthToken(refreshToken);
                retrofit2.Response<Object> xAuthResponse;
                try {
                    // This runs synchronously on the thread that called authenticate, and a
                    // network failure gives up instead of retrying.
                    xAuthResponse = callXAuth.execute();
                } catch (IOException e) {
                    return null;
                }

                // While expectedSlot is still 0 and the product is even, this comparison finds the
                // values equal and nothing changes.
                if ((counterState * (stepOffset + counterState)) % modulus != expectedSlot) {
                    counterState = getSlotLimit();
                    expectedSlot = getSlotLimit();
                    if ((counterState * (stepOffset + counterState)) % modulus != 0) {
                        counterState = 58;
                        expectedSlot = 64;
                    }
                }
                Headers headers = xAuthResponse.headers();
                String authHeaderKey = StringDecryptor.decryptText("", (char) (0x52f192e9 ^ XorShiftRandom.nextInt()), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb9));
                String authHeaderValue = headers.get(authHeaderKey);
                // A non-2xx refresh reply does not throw. It ends here when the expected header is
                // missing.
                if (TextUtils.isEmpty(authHeaderValue)) {
                    return null;
                }

                String removeName = StringDecryptor.decryptText("", (char) (0x52f1929b ^ XorShiftRandom.nextInt()), (char) (XorShiftRandom.nextInt() ^ 0x52f19269));
                String addName = StringDecryptor.decryptString("", (char) (0x99b38e47 ^ SequenceGenerator.getCachedValue()), (char) (0x79c099e9 ^ XorKeyProviderA.nextInt()), (char) (0x79c09925 ^ XorKeyProviderA.nextInt()));

                // The request is rebuilt from the original so its URL and body are kept, with the
                // old auth header swapped for the refreshed value.
                return response.request().newBuilder()
                        .removeHeader(removeName)
                        .addHeader(addName, authHeaderValue)
                        .build();
            }
        } catch (Exception e){
            // The exception is rethrown unchanged, so failures reach the OkHttp call.
            throw e;
        }

        return null;
    }
}
