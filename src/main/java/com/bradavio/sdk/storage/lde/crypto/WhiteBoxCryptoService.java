package com.bradavio.sdk.storage.lde.crypto;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The white box cipher that stored data is encrypted with.
 */
public interface WhiteBoxCryptoService {
    void initialize() throws NoSuchPaddingException, NoSuchAlgorithmException, IOException, ClassNotFoundException;

    byte[] encrypt(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, IOException,
            BadPaddingException, IllegalBlockSizeException;

    byte[] decrypt(byte[] encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException, IOException,
            BadPaddingException, IllegalBlockSizeException;
}
