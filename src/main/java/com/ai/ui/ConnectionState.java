/*
 * Gson-mapped server reply carrying url, err, next and two reserve strings, with accessors, plus a
 * static helper that rebuilds a string by XOR.
 */
package com.ai.ui;

import com.google.gson.annotations.SerializedName;

/**
 * 서버 응답 데이터 구조.
 */
public class ConnectionState {
    public String getUrl() {
        return this.url;
    }
    public String getError() {
        return this.error;
    }
    public void setError(String error) {
        this.error = error;
    }
    public String getNext() {
        return this.next;
    }
    public void setNext(String next) {
        this.next = next;
    }
    public String getReserveOne() {
        return this.reserveOne;
    }
    public void setReserveOne(String reserve1) {
        this.reserveOne = reserve1;
    }
    public String getReserveTwo() {
        return this.reserveTwo;
    }
    public void setReserveTwo(String reserve2) {
        this.reserveTwo = reserve2;
    }
    @SerializedName("url")
    public String url;
    @SerializedName("err")
    public String error;
    @SerializedName("next")
    public String next;
    @SerializedName("reserve1")
    public String reserveOne;
    @SerializedName("reserve2")
    public String reserveTwo;

    /**
     * Walks from the last char to the first, XORing chars alternately with '9' and 16, and the
     * last char always gets '9'. So for length 4, indices 3 and 1 use '9' and indices 2 and 0 use
     * 16. An empty string gives an empty result, and a non-String argument throws
     * ClassCastException.
     */
    public static String reverseXor(Object obj) {
        String encoded = (String) obj;
        char[] chars = new char[encoded.length()];
        int i = encoded.length() - 1;
        while (i >= 0) {
            chars[i] = (char) (encoded.charAt(i) ^ '9');
            int i2 = i - 1;
            if (i2 < 0) {
                break;
            }
            chars[i2] = (char) (16 ^ encoded.charAt(i2));
            i = i2 - 1;
        }
        return new String(chars);
    }
}
