/*
 * Holds one process-wide SMS request state: a callback name and phone number, set together by
 * setValue or one at a time by the setters, plus an observable message that initValue clears. A
 * static routine XORs a string's characters with two alternating keys, working from the end
 * backward.
 */
package kr.co.bratavex.omb.data.bridge;

import androidx.lifecycle.MutableLiveData;

public class SMSReceiveData {
    private static SMSReceiveData instance;
    public String callback;
    public String telNum;
    public MutableLiveData<String> smsMsg = new MutableLiveData<>();

    public void initValue() {
        this.callback = "";
        this.telNum = "";
        // postValue hands the null to the main thread later, so observers may still see the
        // previous message for a moment after initValue returns.
        this.smsMsg.postValue(null);
    }

    public String getTelNum() {
        return telNum;
    }

    public void setValue(String callback, String telNum) {
        this.callback = callback;
        this.telNum = telNum;
    }

    private SMSReceiveData() {}

    public static SMSReceiveData getInstance() {
        if (instance == null) {
            instance = new SMSReceiveData();
        }
        return instance;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getCallback() {
        return callback;
    }

    public static String decodeXorString(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and a null one fails at
        // toCharArray with NullPointerException.
        String value =  (String) obj;
        char[] chars = value.toCharArray();
        // For a three-character input: index 2 is XORed with 0x7d, index 1 with 0x39, then index 0
        // with 0x7d, and the break stops the loop.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            // 현재 문자를 0x7d 값으로 ^ 연산
            char now = value.charAt(i);
            chars[i] = (char) (now ^ 0x7d);

            // 남은 문자가 없으면 종료
            if (i == 0) {
                break;
            }

            // 이전 문자를 0x39 값으로 ^ 연산
            now = value.charAt(i - 1);
            chars[i - 1] = (char) (now ^ 0x39);

        }
        return new String(chars);
    }
}
