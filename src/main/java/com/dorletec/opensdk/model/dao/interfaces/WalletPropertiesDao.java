package com.dorletec.opensdk.model.dao.interfaces;

import com.dorletec.opensdk.model.data.WalletPropertiesData;

import java.security.KeyPair;

/**
 * Interfaces of Wallet Properties.
 */
public interface WalletPropertiesDao {
    /**
     * Get Private key
     *
     * @return byte[] of Private key
     */
    byte[] getPrivateKeyBytes();

    /**
     * Set Key Pair
     *
     * @param keyPair {@link KeyPair} to set Pair of Keys
     */
    void setKeyPair(KeyPair keyPair);

    /**
     * Get Wallet properties data
     *
     * @return {@link WalletPropertiesData} get wallet properties data
     */
    WalletPropertiesData getWalletPropertiesData();

    /**
     * Save wallet properties data
     *
     * @param walletPropertiesData {@link WalletPropertiesData} to save wallet props data
     */
    Long save(WalletPropertiesData walletPropertiesData);
}
