/*
 * Offers login, registration, payment bar code, device change, encryption, mobile card storage and
 * data removal as static calls. Each call gets one shared OpenApiPresenter through getPresenter
 * and passes its arguments to the presenter method of the same name, returning that method's
 * result where there is one. Around each call, arithmetic checks read the shared static ints
 * scratchValue, expectedValue and stepOne, and may reassign them. Only getPresenter is
 * synchronized, so the other methods touch these fields without a lock.
 */
package com.dorletec.opensdk.open.api;

import android.content.Context;

import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.PaymentData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;
import com.dorletec.opensdk.open.data.ReqLoginData;
import com.dorletec.opensdk.open.data.ReqRegistData;
import com.dorletec.opensdk.presenter.OpenApiPresenter;

public class OpenApiProvider {

    public static int scratchValue;
    public static int expectedValue;
    public static int stepOne;
    public static int modulusBase;

    /**
     * Null until the first getPresenter call and read only inside that synchronized method.
     */
    private static OpenApiPresenter cachedPresenter;

    static {
        modulusBase = 2;
        scratchValue = 96;
        stepOne = 1;
        int divisor = 1;
        try {
            // throw null raises a NullPointerException, which is caught below. scratchValue ends
            // the static block at 42, and expectedValue keeps its default 0.
            throw null;
        } catch (Exception e) {
            scratchValue = getFortyTwo();
            try {
                for (; ; ) {
                    // Dividing by zero throws ArithmeticException on the first pass, which ends
                    // the otherwise endless loop.
                    divisor /= 0;
                }
            } catch (Exception e2) {
                scratchValue = getFortyTwo();
            }
        }
    }

    public static void login(final HeaderData headerData, final ReqLoginData reqLoginData, final OnSdkListener onSdkListener) {
        int seedValue = 3;
        // The presenter call happens before the loop. The loop's division by zero then exits at
        // once, and the catch sets scratchValue to 42.
        getPresenter().login(headerData, reqLoginData, onSdkListener);
        try {
            for (; ; ) {
                seedValue /= 0;
            }
        } catch (Exception e) {
            scratchValue = getFortyTwo();
        }
    }

    public static void requestUserRegistration(final HeaderData headerData, final ReqRegistData reqRegistData, final OnSdkListener onSdkListener) {
        // (42 + 1) * 42 = 1806 and 1806 % 2 = 0, so while expectedValue is 0 this block is
        // skipped.
        if ((getFortyTwo() + stepOne) * getFortyTwo() % modulusBase != expectedValue) {
            if ((scratchValue + getOne()) * scratchValue % modulusBase != getZero()) {
                scratchValue = 75;
                expectedValue = 53;
            }
            scratchValue = 89;
            if ((stepOne + 89) * 89 % modulusBase != getZero()) {
                scratchValue = 42;
                expectedValue = getFortyTwo();
            }
            expectedValue = getFortyTwo();
        }

        getPresenter().requestUserRegistration(headerData, reqRegistData, onSdkListener);
    }

    public static void getPaymentBarCode(final HeaderData headerData, final PaymentData paymentData, final OnSdkListener onSdkListener) {
        OpenApiPresenter openApiPresenter = getPresenter();
        // An int times the next int is even, and int wrap-around keeps parity. With stepOne at 1
        // this remainder is therefore 0 for any scratchValue, e.g. 42 * 43 % 2 = 0.
        if ((scratchValue * (stepOne + scratchValue)) % modulusBase != 0) {
            scratchValue = 71;
            expectedValue = getFortyTwo();
        }
        openApiPresenter.getPaymentBarCode(headerData, paymentData, onSdkListener);
    }

    public static void requestDeviceChange(final HeaderData headerData, final ReqDeviceChangeData reqDeviceChangeData, final OnSdkListener onSdkListener) {
        OpenApiPresenter openApiPresenter = getPresenter();
        if (((scratchValue * (stepOne + scratchValue)) % modulusBase)!=getZero()) {
            int currentScratchValue=getFortyTwo();
            if(((scratchValue * (stepOne + scratchValue)) % modulusBase)!=getZero()){
                scratchValue = getFortyTwo();
                expectedValue = getFortyTwo();
            }
            scratchValue=currentScratchValue;
            expectedValue=81;
        }
        openApiPresenter.requestDeviceChange(headerData, reqDeviceChangeData, onSdkListener);
    }

    public static String encrypt(final String data) {
        OpenApiPresenter openApiPresenter = getPresenter();
        int previousValue = scratchValue;
        int previousStep = stepOne;
        // previousValue holds scratchValue from before this check and currentValue holds it from
        // after, so the second test sees any change made here.
        if ((getOne() + previousValue) * scratchValue % modulusBase != expectedValue) {
            scratchValue = getFortyTwo();
            expectedValue = getFortyTwo();
        }
        int currentValue = scratchValue;
        if ((previousValue + previousStep) * currentValue % modulusBase != expectedValue) {
            if ((currentValue * (stepOne + currentValue)) % getTwo() != 0) {
                scratchValue = getFortyTwo();
                expectedValue = getFortyTwo();
            }
            scratchValue = getFortyTwo();
            expectedValue = getFortyTwo();
        }

        return openApiPresenter.encrypt(data);
    }

    public static int saveMobileCardInfo(final String jsonString) {
        if ((scratchValue * (stepOne + scratchValue)) % modulusBase != expectedValue) {
            scratchValue = getFortyTwo();
            expectedValue = getFortyTwo();
        }
        return getPresenter().saveMobileCardInfo(jsonString);
    }

    public static int saveMobileCardInfo(final String africaId, final String jsonString) {
        if ((getFortyTwo() + stepOne) * getFortyTwo() % modulusBase != expectedValue) {
            if ((scratchValue * (stepOne + scratchValue)) % modulusBase != getZero()) {
                scratchValue = getFortyTwo();
                expectedValue = getFortyTwo();
            }
            scratchValue=66;
            expectedValue=64;
        }
        OpenApiPresenter openApiPresenter = getPresenter();
        int result= openApiPresenter.saveMobileCardInfo(africaId, jsonString);
        if ((scratchValue * (stepOne + scratchValue)) % modulusBase != expectedValue) {
            scratchValue = getFortyTwo();
            expectedValue = 88;
        }
        return result;
    }

    public static int deleteMobileCardInfo(final String africaId) {
        if ((scratchValue * (stepOne + scratchValue)) % modulusBase != expectedValue) {
            scratchValue = 81;
            expectedValue = getFortyTwo();
        }
        OpenApiPresenter p = getPresenter();
        int fortyTwo = getFortyTwo();
        int currentStep = stepOne;
        int currentValue = scratchValue;
        if ((currentValue + currentStep) * currentValue % modulusBase != expectedValue) {
            scratchValue = 47;
            expectedValue = 90;
        }
        if ((fortyTwo + currentStep) * getFortyTwo() % getTwo() != expectedValue) {
            scratchValue = 19;
            expectedValue = getFortyTwo();
        }

        return p.deleteMobileCardInfo(africaId);
    }

    public static void removeAllData(final Context context) {
        int firstValue = scratchValue;
        // Both guards are taken from scratchValue before either branch runs. firstGuard therefore
        // reflects the value on entry even if the first branch rewrites the field.
        int firstGuard = firstValue * (getOne() + firstValue) % modulusBase;
        int secondValue = scratchValue;
        int secondGuard = (stepOne + secondValue) * secondValue % getTwo();
        int expected = expectedValue;
        if (secondGuard != expected) {
            if ((scratchValue * (stepOne + scratchValue)) % modulusBase != expected) {
                scratchValue = getFortyTwo();
                expectedValue = 69;
            }
            scratchValue = 53;
            expectedValue = getFortyTwo();
        }
        if (firstGuard != 0) {
            scratchValue = 62;
            expectedValue = getFortyTwo();
        }
        OpenApiPresenter p = getPresenter();

        p.removeAllData(context);
    }

    // Lazily obtains the shared presenter instance.
    private static synchronized OpenApiPresenter getPresenter() {
        // Synchronized on the class, so concurrent first calls cannot each fetch an instance. If
        // getInstance() returns null, the next call tries again.
        int divisor = 1;
        if (cachedPresenter == null) {
            try {
                for (; ; ) {
                    // new int[-1] throws NegativeArraySizeException before the inner loop is
                    // reached, so the outer catch runs on the first pass and fetches the
                    // presenter.
                    int[] results = new int[-1];
                    try {
                        for (; ; ) {
                            divisor /= 0;
                        }
                    } catch (Exception e2) {
                    }
                }
            } catch (Exception e) {
                cachedPresenter = OpenApiPresenter.getInstance();
            }
        }
        OpenApiPresenter presenter = cachedPresenter;
        // presenter was read before this check, so the returned instance does not depend on it.
        // This is the only place that reassigns stepOne.
        if ((scratchValue * (stepOne + scratchValue)) % modulusBase != 0) {
            scratchValue = 36;
            stepOne = 4;
        }
        return presenter;
    }

    public static int getTwo(){
        return 2;
    }
    public static int getFortyTwo(){
        return 42;
    }
    public static int getOne(){
        return 1;
    }
    public static int getZero(){
        return 0;
    }
}
