/*
 * Declares set, get and clear operations for two stored wallet strings: mpaId and refresh token.
 */
package com.dorletec.opensdk.model.dao.interfaces;

public interface WalletInfoDao {
    void setMpaId(String mpaId);

    String getMpaId();

    void setRefreshToken(String refreshToken);

    String getRefreshToken();


    void clearRefreshToken();

    void clearMpdId();
}
