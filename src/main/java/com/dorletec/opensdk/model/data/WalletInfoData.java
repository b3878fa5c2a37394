/*
 * Holds a wallet's login id, user id, numeric id and refresh token as a HeaderData subtype, using
 * plain setters with no validation. The refresh-token accessors override the parent's, so code
 * that handles this object as HeaderData reads and writes this class's own field.
 */
package com.dorletec.opensdk.model.data;

import com.dorletec.opensdk.open.data.HeaderData;

public class WalletInfoData extends HeaderData {
    Long id;
    private String loginId;
    private String refreshToken;
    private String userId;

    public Long getId() {
        return this.id;
    }

    public String getLoginId() {
        return this.loginId;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * These static helpers return fixed constants and touch no instance state.
     */
    public static int returnZero() {
        return 0;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnFortyFive() {
        return 45;
    }

    public static int returnOne() {
        return 1;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
