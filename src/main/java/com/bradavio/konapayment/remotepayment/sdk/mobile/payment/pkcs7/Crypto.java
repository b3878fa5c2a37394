/*
 * Performs the two cipher layers of a PKCS#7 envelope: RSA with PKCS#1 padding wraps or unwraps a
 * symmetric key, and triple DES in CBC mode with PKCS#5 padding encrypts or decrypts content under
 * that key. Pkcs7Encoder calls encryptData and then encryptWithCertificate on the same key.
 * Pkcs7Decoder calls decryptWithPrivateKey and then decryptData with the recovered key. Both
 * triple DES methods take 16- or 24-byte keys and use the IV built in the constructor. That IV
 * holds the same bytes in every instance, so one instance can undo another's encryption.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7;

import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.CryptoOperationFailedException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Crypto {

    public static final String KEYPAIR_GENERATOR_ALG = "RSA";
    private final String DESEDE_ALGORITHM = "DESede";
    private final String TRIPLE_DES_CIPHER_TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private final String RSA_CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * CBC needs an 8-byte IV, one DES block; it is passed to every triple DES init in both
     * directions.
     */
    private final IvParameterSpec ivParameterSpec;

    public Crypto() {
        byte[] iv = new byte[8];
        iv = Arrays.copyOf(iv, 8);
        ivParameterSpec = new IvParameterSpec(iv);
    }

    /**
     * Encrypts with the certificate's public key; PKCS#1 padding limits input to the modulus
     * length minus 11 bytes, so a 2048-bit key accepts up to 245 bytes and returns 256.
     */
    public byte[] encryptWithCertificate(byte[] encryptionKey, Certificate certificate)
            throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateParsingException, InvalidKeyException, BadPaddingException,
            ShortBufferException, IllegalBlockSizeException {
        Cipher rsaCipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
        rsaCipher.init(Cipher.ENCRYPT_MODE, certificate);
        return rsaCipher.doFinal(encryptionKey);
    }

    /**
     * Reverses encryptWithCertificate; privateKey must be the PKCS#8 bytes of an RSA key, parsed
     * by getPrivateKeyFromBytes, and a wrong key usually fails as BadPaddingException.
     */
    public byte[] decryptWithPrivateKey(byte[] encryptionKey, byte[] privateKey)
            throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateParsingException, InvalidKeyException, BadPaddingException,
            ShortBufferException, IllegalBlockSizeException, InvalidKeySpecException {
        Cipher rsaCip = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
        rsaCip.init(Cipher.DECRYPT_MODE, getPrivateKeyFromBytes(privateKey));
        return rsaCip.doFinal(encryptionKey);
    }

    /**
     * PKCS#5 padding adds 1 to 8 bytes, so 20 plaintext bytes become 24, and 16 also become 24. A
     * key of any length other than 16 or 24, such as 8, throws CryptoOperationFailedException
     * before any cipher is created, while JCA failures propagate unwrapped.
     */
    public byte[] encryptData(byte[] data, byte[] key) throws CryptoOperationFailedException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            InvalidKeySpecException {
        if (key.length == 16) {
            key = makeTripleDesKey(key);
        }
        if (key.length != 24) {
            throw new CryptoOperationFailedException("Invalid key length found.");
        }

        DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(key);
        SecretKey secretKey =
                SecretKeyFactory.getInstance(DESEDE_ALGORITHM).generateSecret(desEdeKeySpec);
        Cipher cipher = Cipher.getInstance(TRIPLE_DES_CIPHER_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        return cipher.doFinal(data);
    }

    // Expands a two-key (K1|K2) triple DES key to the three-key form K1|K2|K1.
    private byte[] makeTripleDesKey(byte[] key) {
        // Callers pass only 16 bytes: bytes 0-15 land at 0-15, then bytes 0-7 are copied again to
        // 16-23, filling all 24.
        byte[] tripleDesKey = new byte[24];
        System.arraycopy(key, 0, tripleDesKey, 0, key.length);
        System.arraycopy(key, 0, tripleDesKey, key.length, (key.length / 2));
        return tripleDesKey;
    }

    /**
     * Same key rule and IV as encryptData, but each checked JCA failure is rewrapped as
     * CryptoOperationFailedException named after the original type; corrupted ciphertext or a
     * wrong key typically lands in the BadPaddingException case, and input that is not a multiple
     * of 8 bytes lands in IllegalBlockSizeException.
     */
    public byte[] decryptData(byte[] data, byte[] key) throws CryptoOperationFailedException {

        if (key.length == 16) {
            key = makeTripleDesKey(key);
        }
        if (key.length != 24) {
            throw new CryptoOperationFailedException("Key length must be 24");
        }
        byte[] res;
        try {

            DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(key);
            SecretKey secretKey =
                    SecretKeyFactory.getInstance(DESEDE_ALGORITHM).generateSecret(desEdeKeySpec);
            Cipher cipher = Cipher.getInstance(TRIPLE_DES_CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            res = cipher.doFinal(data);
        } catch (javax.crypto.NoSuchPaddingException e) {
            throw new CryptoOperationFailedException("NoSuchPaddingException", e);
        } catch (java.security.InvalidAlgorithmParameterException e) {
            throw new CryptoOperationFailedException("InvalidAlgorithmParameterException", e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new CryptoOperationFailedException("NoSuchAlgorithmException", e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoOperationFailedException("IllegalBlockSizeException", e);
        } catch (BadPaddingException e) {
            throw new CryptoOperationFailedException("BadPaddingException", e);
        } catch (InvalidKeyException e) {
            throw new CryptoOperationFailedException("InvalidKeyException", e);
        } catch (InvalidKeySpecException e) {
            throw new CryptoOperationFailedException("InvalidKeySpecException", e);
        }

        return res;
    }

    /**
     * Bytes that are not a valid PKCS#8 RSA key raise InvalidKeySpecException.
     */
    private PrivateKey getPrivateKeyFromBytes(byte[] privateKeyBytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(KEYPAIR_GENERATOR_ALG);
        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        return keyFactory.generatePrivate(encodedKeySpec);
    }
}
