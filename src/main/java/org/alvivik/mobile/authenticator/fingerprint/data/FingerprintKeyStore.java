package org.alvivik.mobile.authenticator.fingerprint.data;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.exception.FingerprintException;
import org.alvivik.mobile.util.StringUtil;

/**
 * AndroidKeyStore 에 지문 인증이 필요한 키를 두고, 그 키로 Cipher/Signature 를 준비한다.
 * AES 키 이름은 FingerManager.getKeyStoreKeyName(), RSA 키는 그 이름 뒤에 "_RSA" 를 붙인다.
 * 암호화에 쓴 IV 는 FingerManager.getKeyStoreIvName() 으로 preference 에 저장된다.
 */
public class FingerprintKeyStore {
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String AES_TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final KeyStore keyStore;

    public FingerprintKeyStore() throws FingerprintException {
        keyStore = load();
    }

    private static KeyStore load() throws FingerprintException {
        try {
            KeyStore ks = KeyStore.getInstance(PROVIDER);
            ks.load(null);
            return ks;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    private static String rsaAlias() {
        return FingerManager.getKeyStoreKeyName() + "_RSA";
    }

    public void generateKey() throws FingerprintException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
            keyGenerator.init(new KeyGenParameterSpec.Builder(FingerManager.getKeyStoreKeyName(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    private SecretKey secretKey() throws Exception {
        SecretKey key = (SecretKey) keyStore.getKey(FingerManager.getKeyStoreKeyName(), null);
        if (key == null) throw new IllegalStateException("no key " + FingerManager.getKeyStoreKeyName());
        return key;
    }

    public Cipher cipherEncInit() throws FingerprintException {
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            return cipher;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public Cipher cipherDecInit() throws FingerprintException {
        try {
            String iv = FingerManager.getSharedPreferenceDAO().read(FingerManager.getKeyStoreIvName(), "");
            if ("".equals(iv)) throw new IllegalStateException("no iv " + FingerManager.getKeyStoreIvName());
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(StringUtil.hexStringToByteArray(iv)));
            return cipher;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public static void deleteKey(String alias) throws FingerprintException {
        try {
            KeyStore ks = load();
            ks.deleteEntry(alias);
            ks.deleteEntry(alias + "_RSA");
        } catch (FingerprintException e) {
            throw e;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public void generateRsaKey() throws FingerprintException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER);
            generator.initialize(new KeyGenParameterSpec.Builder(rsaAlias(),
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(true)
                    .build());
            generator.generateKeyPair();
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public PublicKey getPubKey() throws FingerprintException {
        try {
            return keyStore.getCertificate(rsaAlias()).getPublicKey();
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    private PrivateKey privateKey() throws Exception {
        PrivateKey key = (PrivateKey) keyStore.getKey(rsaAlias(), null);
        if (key == null) throw new IllegalStateException("no key " + rsaAlias());
        return key;
    }

    public Signature getRsaSignature() throws FingerprintException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey());
            return signature;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public Cipher cipherRsaDecInit() throws FingerprintException {
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            return cipher;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }

    public Cipher cipherRsaEncInit() throws FingerprintException {
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPubKey());
            return cipher;
        } catch (Exception e) {
            throw new FingerprintException(e);
        }
    }
}
