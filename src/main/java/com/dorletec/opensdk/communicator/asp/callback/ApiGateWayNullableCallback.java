/*
 * Base Retrofit Callback for the API gateway. The no-argument constructor shares one static Gson,
 * created on first use with HTML escaping disabled; the other constructor keeps a Gson supplied by
 * the caller. onResponse and onFailure only write a debug message under TAG1, and success is an
 * empty hook that ApiGateWayCallback overrides.
 */
package com.dorletec.opensdk.communicator.asp.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.utility.KonaLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiGateWayNullableCallback<T> implements Callback<T> {
    // State for the branch guards below; it does not affect the callback flow.
    public static int callbackGuardModulus = 2;
    public static int callbackGuardIncrement = 1;
    protected static String TAG1;
    public static int callbackGuardValue;
    public static int callbackGuardExpected;
    private Gson gson;

    static {
        callbackGuardValue = 95;
        // TAG1 is computed once, when the class initialises, and is the log tag for every message
        // here and in ApiGateWayCallback.
        TAG1 = StringDecryptor.decrypt3("", (char)(XorShiftRandom.nextInt() ^ 0x52f1923d), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38eee), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb7));
        if(((callbackGuardIncrement + callbackGuardValue) * callbackGuardValue)%callbackGuardModulus != callbackGuardExpected){
            callbackGuardValue = 28;
            callbackGuardExpected = 20;
        }
    }

    /**
     * Static initialisers run in text order, so this null assignment runs after the block above;
     * any value given to GSON inside that block would be overwritten here.
     */
    private static Gson GSON = null;

    public static int getConstantE(){
        return 2;
    }

    public static int getZeroB(){return 0;}

    public static int getConstantF(){return 16;}


    public ApiGateWayNullableCallback() {
        // The first no-argument construction creates the shared instance, and later ones reuse it.
        if(GSON == null) {
            GSON = new GsonBuilder().disableHtmlEscaping().create();
        }

        this.gson = GSON;
    }

    public ApiGateWayNullableCallback(Gson gson) {
        // The supplied Gson is stored as given and does not replace the shared GSON.
        this.gson = gson;
    }

    public void success(T t, Response response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        char firstKey = (char)(XorShiftRandom.nextInt() ^ 0x52f19264);
        char secondKey = (char)(XorKeyProviderA.nextInt() ^ 0x79c0992f);
        if(((callbackGuardIncrement + callbackGuardValue) * callbackGuardValue)%callbackGuardModulus != callbackGuardExpected){
            callbackGuardValue = getConstantF();
            callbackGuardExpected = getConstantF();
        }
        // Only this fixed message is logged; neither the call nor the throwable is included.
        KonaLog.d(TAG1, StringDecryptor.decrypt2("", firstKey, secondKey), new Object[0]);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        char firstKey = (char)(XorKeyProviderA.nextInt() ^ 0x79c09979);
        char secondKey = (char)(XorShiftRandom.nextInt() ^ 0x52f1926b);
        int previousValue = callbackGuardValue;
        if(((callbackGuardIncrement + previousValue) * previousValue)%callbackGuardModulus != 0){
            callbackGuardValue = 80;
            callbackGuardExpected = getConstantF();
        }
        if(((previousValue + callbackGuardIncrement) * previousValue)%callbackGuardModulus != callbackGuardExpected){
            callbackGuardValue = 45;
            callbackGuardExpected = 3;
        }
        // The call and response are not examined; whatever the status, only this debug line is
        // written.
        KonaLog.d(TAG1, StringDecryptor.decrypt2("", firstKey, secondKey), new Object[0]);
    }
}
