/*
 * Gives Model subclasses string and byte encryption through one static LdeCryptoService shared by
 * every instance. Setup goes through the initializeLde overloads: the diversifier form builds the
 * native-backed white-box service, the service form initializes that service and wraps it in
 * LdeCryptoServiceImpl, and the last form stores the result. Instance methods check that the
 * shared service exists, hex-encode ciphertext for string callers, and rewrap any failure in
 * LDE-specific exceptions.
 */
package com.bradavio.sdk.storage.lde.model;

import com.bradavio.sdk.storage.lde.crypto.ArxanWhiteBoxCryptoServiceImpl;
import com.bradavio.sdk.storage.lde.crypto.LdeCryptoService;
import com.bradavio.sdk.storage.lde.crypto.LdeCryptoServiceImpl;
import com.bradavio.sdk.storage.lde.crypto.WhiteBoxCryptoService;
import com.bradavio.sdk.storage.lde.exception.LdeDecryptionException;
import com.bradavio.sdk.storage.lde.exception.LdeEncryptionException;
import com.bradavio.sdk.storage.lde.exception.LdeInitializationException;
import com.bradavio.sdk.storage.lde.exception.LdeUninitializedException;
import com.bradavio.sdk.storage.lde.util.Util;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * LDE Model class.
 */

public class LdeModel extends Model{

    /**
     * Because this is static, the latest initializeLde call replaces the service for all
     * instances; it stays null until then.
     */
    private static LdeCryptoService ldeCryptoService;

    /**
     * it will create Default WhiteBoxCrytoService using given diversifier.
     *
     * @param diversifier,default cryptographic key on which WBC will be created.
     * @throws LdeInitializationException if the diversifier is null or empty.
     */
    public static void initializeLde(String diversifier) throws LdeInitializationException {
        // Empty is rejected as well as null, so this path never hands either one to the native key
        // setup.
        if (diversifier == null || diversifier.isEmpty()) {
            throw new LdeInitializationException("Storage Key Diversifier is empty.", new Exception());
        }
        initializeLde(new ArxanWhiteBoxCryptoServiceImpl(diversifier));
    }

    /**
     * it will initialize a given custom WhiteBoxCrytoService.
     *
     * @param whiteBoxCryptoService, given Custom WhiteBoxCrytoService.
     * @throws LdeInitializationException if the WhiteBoxCrytoService fails to initialize.
     */
    public static void initializeLde(WhiteBoxCryptoService whiteBoxCryptoService) throws LdeInitializationException {

        // Each of the four checked setup exceptions becomes an LdeInitializationException carrying
        // the original message and cause. The shared service is replaced only after every step
        // succeeds.
        try {
            whiteBoxCryptoService.initialize();

            LdeCryptoService ldeCryptoService = new LdeCryptoServiceImpl();
            ldeCryptoService.initialize(whiteBoxCryptoService);

            initializeLde(ldeCryptoService);
        } catch (NoSuchPaddingException e) {
            throw new LdeInitializationException(e.getMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            throw new LdeInitializationException(e.getMessage(), e);
        } catch (IOException e) {
            throw new LdeInitializationException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new LdeInitializationException(e.getMessage(), e);
        }
    }

    /**
     * The service is stored as given without a null check, so passing null puts the model back in
     * the uninitialized state.
     */
    public static void initializeLde(LdeCryptoService ldeCryptoService) {
        LdeModel.ldeCryptoService = ldeCryptoService;
    }

    /**
     * takes string and returns encrypted hex string.
     */
    public String encrypt(String data) {
        // Null is returned before the initialization check, so encrypt(null) gives null even
        // before initializeLde.
        if (data == null) {
            return data;
        }
        // String bytes use the platform default charset, and the ciphertext comes back as hex
        // text, which is the form decrypt(String) expects.
        byte[] encryptedData = encrypt(data.getBytes());
        return Util.convertToHex(encryptedData);
    }

    /**
     * takes encrypted hex string and returns string value.
     */
    public String decrypt(String encryptedHexString) {
        if (encryptedHexString == null) {
            return encryptedHexString;
        }
        byte[] encryptedData = Util.convertHexStringToBytes(encryptedHexString);
        return new String(decrypt(encryptedData));
    }

    protected byte[] encrypt(byte[] data) {
        if (ldeCryptoService == null) {
            throw new LdeUninitializedException("Lde is not initialized.");
        }
        try {
            byte[] encryptedData = ldeCryptoService.encrypt(data);
            return encryptedData;

        } catch (Exception e) {
            throw new LdeEncryptionException(e);
        }
    }

    protected byte[] decrypt(byte[] encryptedData) {
        if (ldeCryptoService == null) {
            throw new LdeUninitializedException("Lde is not initialized.");
        }
        try {
            byte[] decryptedData = ldeCryptoService.decrypt(encryptedData);
            return decryptedData;
        } catch (Exception e) {
            throw new LdeDecryptionException(e);

        }
    }
}
