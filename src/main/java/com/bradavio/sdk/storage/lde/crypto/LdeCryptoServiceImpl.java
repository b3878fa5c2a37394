/*
 * Holds one WhiteBoxCryptoService and forwards encrypt and decrypt to it unchanged. Every call is
 * synchronized on the wrapper, so only one operation runs at a time per instance.
 */
package com.bradavio.sdk.storage.lde.crypto;

import com.bradavio.sdk.storage.lde.exception.InvalidArgumentException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * LDE Implementation class.
 */

public class LdeCryptoServiceImpl implements LdeCryptoService {

    /**
     * This must be set through initialize before encrypt or decrypt is called.
     */
    WhiteBoxCryptoService whiteBoxCryptoService;

    /**
     * It will set the WBC used for encryption and decryption. Null values are rejected.
     *
     * @param whiteBoxCryptoService the WBC to use.
     */
    @Override
    public void initialize(WhiteBoxCryptoService whiteBoxCryptoService) {
        if (whiteBoxCryptoService == null) {
            throw new InvalidArgumentException("Invalid argument exception");
        }

        this.whiteBoxCryptoService = whiteBoxCryptoService;
    }

    /**
     * Concurrent callers sharing one instance take turns here, and exceptions from the delegate
     * propagate unchanged.
     */
    @Override
    public synchronized byte[] encrypt(byte[] data) throws
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException,
            IOException {

        byte[] encryptedBytes = whiteBoxCryptoService.encrypt(data);
        return encryptedBytes;
    }

    /**
     * This uses the same lock as encrypt, so an encrypt and a decrypt on one instance also exclude
     * each other.
     */
    @Override
    public synchronized byte[] decrypt(byte[] encryptedData) throws
            NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, IOException {

        byte[] decryptedBytes = whiteBoxCryptoService.decrypt(encryptedData);
        return decryptedBytes;
    }



}
