package com.bradavio.sdk.storage.lde.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Local data encryption: encrypts and decrypts stored data with a white box cipher.
 */
public interface LdeCryptoService {
    void initialize(WhiteBoxCryptoService whiteBoxCryptoService);

    byte[] encrypt(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, IOException;

    byte[] decrypt(byte[] encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException;
}
