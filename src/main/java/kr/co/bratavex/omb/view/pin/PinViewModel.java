/*
 * Adds PIN screen state to PinRegViewModel: observable registration and authentication try counts
 * capped at 3 and 5, message and error streams, and three two-slot string buffers that start
 * empty.
 */
package kr.co.bratavex.omb.view.pin;

import androidx.lifecycle.MutableLiveData;

public class PinViewModel extends PinRegViewModel {

    public MutableLiveData<Integer> tryRegCount = new MutableLiveData<>();
    public MutableLiveData<Integer> tryAuthCount = new MutableLiveData<>();

    public final int MAX_REG_COUNT = 3; // PIN 등록시 최대 시도 가능 횟수
    public final int MAX_AUTH_COUNT = 5; // PIN 인증시 최대 시도 가능 횟수

    public MutableLiveData<String> msg = new MutableLiveData<>();
    public MutableLiveData<String> errMsg = new MutableLiveData<>();

    public String[] encryptTextBuf = new String[] {"",""};
    public String[] cipherTextBuf = new String[] {"",""};
    public String[] dummyTextBuf = new String[] {"",""};
}
