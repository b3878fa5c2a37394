/*
 * Process-wide holder of the current user's identity, login and account details, kept as public
 * fields with getters and setters. getInstance creates the one shared object on first use. reset
 * drops it, so the next getInstance returns a fresh object with every field null. The class also
 * has a static string decoder reachable under three names.
 */
package com.ai.ui;

public class UserSession {

    /**
     * This is null until the first getInstance call, and null again after reset.
     */
    private static UserSession instance;

    /**
     * The fields are public, so code can read or write them directly as well as through the
     * accessors.
     */
    public String userId;
    public String phoneNumber;

    public String loginId;
    public String authKey;
    public String sessionToken;

    public String userName;
    public String birthDate;
    public String nickname;
    public String gender;

    public String deviceId;
    public String bankCode;
    public String address;
    public String accountNo;
    public String cardNumber;
    public String serviceCode;  // 서비스 코드
    public String email;

    public String getSessionToken() {
        return sessionToken;

    }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPhoneNumber() { return phoneNumber; }
    public static UserSession getInstance(){

        if(instance == null){
            instance = new UserSession();
        }
        return instance;
    }

    public void setGender(String gender) { this.gender = gender;}

    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }

    public String getUserName() {
        return userName;
    }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber;}

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setBankCode(String s) {this.bankCode = s;}

    public String getBankCode(){ return bankCode;}

    public void setServiceCode(String serviceCode) { this.serviceCode = serviceCode; }

    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) { this.email = email; }

    public String getUserId() {
        return userId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCardNumber() { return cardNumber;}

    public String getLoginId() {
        return loginId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setDeviceId(String s) {this.deviceId = s;}

    public String getEmail() {return email;}

    /**
     * Only the static reference is cleared. Objects already obtained from getInstance keep their
     * values but are no longer the shared instance.
     */
    public static void reset() {instance = null; }

    public String getDeviceId() {return deviceId;}

    public void setAddress(String s) {this.address = s;}

    public String getAccountNo() { return accountNo;}

    public void setAuthKey(String s) {this.authKey = s;}

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddress() { return address;}

    public String getAuthKey() {return authKey;}

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getGender() {return gender;}

    // XOR-decodes an obfuscated string from the end, alternating keys 0x29 and 0x3e
    public static String decodeString(Object o) {
        // The cast makes a non-String argument throw ClassCastException, and a null argument fails
        // with NullPointerException at length().
        String s = (String) o;
        int length = s.length();
        char[] cs = new char[length];
        // The loop walks from the last character toward the first, two at a time, starting with
        // 0x29. For length 5, indices 4, 2 and 0 get 0x29 and indices 3 and 1 get 0x3e. For length
        // 4, indices 3 and 1 get 0x29 and indices 2 and 0 get 0x3e.
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int i1 = i - 1;
            cs[i] = (char) (charAt ^ 0x29);
            // For an odd length, the loop stops after the first character, which has no partner
            // before it.
            if (i1 < 0) {
                break;
            }
            i = i1 - 1;
            cs[i1] = (char) (s.charAt(i1) ^ 0x3e);
        }
        return new String(cs);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode5(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
