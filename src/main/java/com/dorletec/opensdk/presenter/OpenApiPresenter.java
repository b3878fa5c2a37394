/*
 * Exposes one shared entry point that forwards SDK calls (login, registration, device change, card
 * save and delete, payment barcode, data wipe and encryption) to the singleton presenters that do
 * the work. Each value it returns comes straight from the delegate. Around each forward, the
 * methods read and rewrite the public static fields seed and remainder with parity arithmetic.
 * Every caller shares those fields, so one call's writes change which branches the next call
 * takes. Callers obtain the object through getInstance.
 */
package com.dorletec.opensdk.presenter;

import android.content.Context;

import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.dao.core.DbModelHelperImpl;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.PaymentData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;
import com.dorletec.opensdk.open.data.ReqLoginData;
import com.dorletec.opensdk.open.data.ReqRegistData;
import com.dorletec.opensdk.presenter.action.ChpherPresenter;
import com.dorletec.opensdk.presenter.action.KonaPresenter;
import com.dorletec.opensdk.presenter.action.MemberPresenter;
import com.dorletec.opensdk.presenter.action.PaymentPresenter;
import com.dorletec.opensdk.utility.KonaPaySharedPreference;

public class OpenApiPresenter {
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static OpenApiPresenter instance = null;

    // State for opaque-predicate arithmetic; method results do not depend on it.
    public static int step = 1;
    public static int remainder;
    /**
     * With step 1 and divisor 2, (step + n) * n multiplies consecutive integers, so its remainder
     * is 0 for any int n. Overflow keeps that parity.
     */
    public static int divisor = 2;
    public static int seed = 57;

    public void login(HeaderData headerData, ReqLoginData reqLoginData, OnSdkListener onSdkListener) {
        int current = seed;
        // Initial trace: (1 + 57) * 57 = 3306, and 3306 % 2 = 0, which equals getZero(), so the
        // block is skipped.
        if ((step + current) * current % divisor != getZero()) {
            seed = nextKey();
            remainder = nextKey();
            int updated = seed;
            if (updated * (step + updated) % divisor != 0) {
                seed = 15;
                remainder = nextKey();
            }
        }
        MemberPresenter.getInstance().login(headerData, reqLoginData, onSdkListener);
        int after = seed;
        int product = (step + after) * after;
        // remainder starts at the int default 0, so this branch runs only after some call has set
        // remainder to a nonzero value such as 76.
        if (product % divisor != remainder) {
            seed = 39;
            remainder = nextKey();
        }
    }

    public void requestUserRegistration(HeaderData headerData, ReqRegistData reqRegistData, OnSdkListener onSdkListener) {
        MemberPresenter memberPresenter = MemberPresenter.getInstance();
        int current = seed;
        int mod = (step + current) * current % divisor;
        int zero = getZero();
        if (mod != zero) {
            seed = 78;
            int key = nextKey();
            remainder = key;
            int updated = seed;
            int updatedMod = (step + updated) * updated % divisor;
            // A remainder modulo 2 can never equal the 76 just stored in key, so this inner block
            // runs whenever the outer one does.
            if (updatedMod != key) {
                seed = nextKey();
                remainder = nextKey();
            }
        }
        int after = seed;
        if ((step + after) * after % divisor != remainder) {
            seed = 85;
            remainder = 2;
        }
        // The registration arguments reach the delegate unchanged, after the state updates.
        memberPresenter.requestUserRegistration(headerData, reqRegistData, onSdkListener);
    }

    public void requestDeviceChange(HeaderData headerData, ReqDeviceChangeData reqDeviceChangeData, OnSdkListener onSdkListener) {
        MemberPresenter memberPresenter = MemberPresenter.getInstance();
        int current = seed;
        if (current * (step + current) % divisor != 0) {
            seed = 8;
            remainder = nextKey();
        }
        memberPresenter.requestDeviceChange(headerData, reqDeviceChangeData, onSdkListener);
    }

    public synchronized static OpenApiPresenter getInstance() {
        if (instance == null) {
            OpenApiPresenter presenter = new OpenApiPresenter();
            int current = seed;
            if (current * (step + current) % getTwo() != 0) {
                seed = nextKey();
                // The chained assignment sets both step and newStep. Once step is 76, (step + n) *
                // n takes the parity of n, for example (76 + 1) * 1 = 77, so later tests against 0
                // can pass.
                int newStep = step = nextKey();
                int updated = seed;
                if ((newStep + updated) * updated % divisor != remainder) {
                    seed = nextKey();
                    remainder = 42;
                }
            }
            // The new object is published only after the state updates, and the whole method holds
            // the class lock.
            instance = presenter;
        }
        return instance;
    }

    public int saveMobileCardInfo(String cardId) {
        KonaPresenter konaPresenter = KonaPresenter.getInstance();
        int current = seed;
        if ((getOne() + current) * seed % divisor != remainder) {
            int key = nextKey();
            seed = key;
            if ((step + key) * key % divisor != remainder) {
                seed = nextKey();
                remainder = 33;
            }
            // Whenever this block runs, remainder ends at 37, whatever the inner branch wrote.
            remainder = 37;
        }
        // This test uses current, captured before the block above, so it sees the old seed even if
        // seed was rewritten.
        if (current * (step + current) % divisor != 0) {
            seed = nextKey();
            remainder = nextKey();
        }
        return konaPresenter.saveMobileCardInfo(cardId);
    }

    public int saveMobileCardInfo(String cardId, String cardPw) {
        int current = seed;
        int mod = current * (getOne() + current) % divisor;
        if (mod != 0) {
            int key = nextKey();
            seed = key;
            remainder = nextKey();
            int updatedMod = (seed + getOne()) * seed % divisor;
            if (updatedMod != remainder) {
                seed = 68;
                remainder = nextKey();
            }
        }
        KonaPresenter konaPresenter = KonaPresenter.getInstance();
        int after = seed;
        if ((step + after) * after % divisor != remainder) {
            seed = 79;
            remainder = nextKey();
        }
        return konaPresenter.saveMobileCardInfo(cardId, cardPw);
    }

    public int deleteMobileCardInfo(String cardId) {
        KonaPresenter konaPresenter = KonaPresenter.getInstance();
        // Here the delegate runs first. Its result is kept and returned after the state updates.
        int result = konaPresenter.deleteMobileCardInfo(cardId);
        int current = seed;
        if ((step + current) * current % divisor != remainder) {
            int key = nextKey();
            seed = key;
            remainder = 77;
            int currentStep = step;
            if ((key + currentStep) * key % divisor != 0) {
                seed = nextKey();
                remainder = 13;
            }
            // The sum uses key and step captured earlier but multiplies by the live seed, which
            // the branch above may have reset to 76.
            int sum = key + currentStep;
            if (sum * seed % divisor != remainder) {
                seed = 41;
                remainder = 41;
            }
        }
        return result;
    }

    public void getPaymentBarCode(HeaderData headerData, PaymentData paymentData, OnSdkListener onSdkListener) {
        PaymentPresenter paymentPresenter = PaymentPresenter.getInstance();
        int current = seed;
        if (current * (getOne() + current) % divisor != 0) {
            seed = 68;
            remainder = nextKey();
        }
        paymentPresenter.getPaymentBarCode(headerData, paymentData, onSdkListener);
    }

    public void removeAllData(Context context) {
        int sum = seed + getOne();
        int current = seed;
        int currentDivisor = divisor;
        if (sum * current % currentDivisor != remainder) {
            int currentStep = step;
            if (current * (current + currentStep) % currentDivisor != 0) {
                seed = 92;
                remainder = 76;
                // The literal 92 matches the seed just stored: 92 * 93 = 8556, which is even while
                // the captured step is 1.
                if (92 * (currentStep + 92) % currentDivisor != 0) {
                    seed = 22;
                    remainder = nextKey();
                }
            }
            // These writes replace whatever the nested branches stored in seed and remainder.
            seed = 95;
            remainder = nextKey();
        }
        // The wipe runs in a fixed order: basic card info first, then database data through the
        // context, then every shared-preference entry.
        BasicCardDaoImpl.clearBasicCardInfo();
        DbModelHelperImpl.getInstance().clearAllData(context);
        KonaPaySharedPreference.getInstance(context).removeAll();
    }

    public String encrypt(String src) {
        ChpherPresenter chpherPresenter = ChpherPresenter.getInstance();
        // The key is 76, so with step 1 the product below is (76 + 1) * 76 = 5852. That is even,
        // so the check compares 0 with remainder.
        int key = nextKey();
        int current = seed;
        if (current * (step + current) % divisor != 0) {
            seed = 75;
            remainder = nextKey();
        }
        int product = (key + step) * nextKey();
        int currentDivisor = divisor;
        if (product % currentDivisor != remainder) {
            seed = 49;
            remainder = 60;
            if (49 * (step + 49) % currentDivisor != 0) {
                seed = nextKey();
                remainder = 77;
            }
        }
        return chpherPresenter.encrypt(src);
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * Always returns 76, so every value assigned from nextKey is 76.
     */
    public static int nextKey() {
        return 76;
    }
}
