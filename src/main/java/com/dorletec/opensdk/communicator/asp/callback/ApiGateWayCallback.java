/*
 * Specialises the nullable callback so that success handles a null body separately. A null body is
 * logged under TAG1, and an ApiGateWayResponse is filled with a reason and a message, both
 * produced by StringDecryptor from key characters. A non-null body is passed to the base class
 * success, which is an empty hook there.
 */
package com.dorletec.opensdk.communicator.asp.callback;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.communicator.asp.response.ApiGateWayResponse;
import com.dorletec.opensdk.utility.KonaLog;

import retrofit2.Response;

public abstract class ApiGateWayCallback<T> extends ApiGateWayNullableCallback<T> {
    // State for the branch guards in success(); it does not affect the callback flow.
    public static int successGuardValue = 77;
    public static int successGuardIncrement = 1;
    public static int successGuardModulus = 2;

    /**
     * Within this class these fixed values are read only by the guard conditions in success.
     */
    public static int getZeroA() {
        return 0;
    }

    public static int getConstantD() {
        return 21;
    }

    @Override
    public void success(T body, Response response) {
        // A null body never reaches super.success; only the log line and the response construction
        // below run.
        if (body == null) {
            KonaLog.d(TAG1, StringDecryptor.decrypt2("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc6d), (char)(XorShiftRandom.nextInt() ^ 0x52f19261)), new Object[0]);
            ApiGateWayResponse nullResponse = new ApiGateWayResponse();
            nullResponse.setReason(StringDecryptor.decrypt2("", (char)(XorShiftRandom.nextInt() ^ 0x52f192b8), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e7b)));
            char firstKey = (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc68);
            if((successGuardValue * (successGuardIncrement + successGuardValue))%successGuardModulus != 0){
                successGuardValue = 35;
                successGuardIncrement = getConstantD();
            }
            char secondKey = (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccbc);
            char thirdKey = (char)(XorKeyProviderA.nextInt() ^ 0x79c09927);
            if(((successGuardIncrement + successGuardValue) * successGuardValue)%successGuardModulus != getZeroA()){
                successGuardValue = getConstantD();
                successGuardIncrement = 60;
            }
            // The message uses all three key characters computed above, while the reason above
            // uses its own two.
            nullResponse.setMessage(StringDecryptor.decrypt3("", firstKey, secondKey, thirdKey));
        } else {
            if((getConstantD() * (successGuardIncrement + getConstantD()))%successGuardModulus != 0){
                successGuardValue = 62;
                successGuardIncrement = 6;
            }
            // Because the base success is empty, this call has no effect of its own for a non-null
            // body.
            super.success(body, response);
        }
    }
}
