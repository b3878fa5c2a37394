/*
 * Protects a wallet key-store file with a password check value. register derives a key and IV from
 * the user password with PBKDF2, using the header's salt and iteration count. It then encrypts a
 * fixed checker string and saves the result, Base58-encoded, as the header's proxy key.
 * authenticate repeats the same derivation, decrypts that stored proxy key and compares it with
 * the checker, reporting the outcome through the callback. Both methods read the header through
 * the shared KeyStoreFile, so authenticate relies on the proxy key that register stored.
 */
package com.dalleria.omnione.core.key.store;

import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.eoscommander.crypto.util.Base58;
import com.dalleria.omnione.core.exception.IWCommonException;
import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.data.IWHeadElement;
import com.dalleria.omnione.core.key.data.IWKey;
import com.dalleria.omnione.core.key.data.IWKeyStoreData;
import com.dalleria.omnione.core.util.GDPLogger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DefaultKeyStore implements KeyStoreBackend {
    /**
     * Source of the header (encryption type, salt, iterations, proxy key) that register and
     * authenticate read and that register writes back through save.
     */
    private KeyStoreFile fileStore;
    /**
     * Captured once in the constructor from the header as it was read then.
     */
    private boolean proxyKeyPresent;

    @Override
    public void initialize(char[] userPassword, byte[] iccAttest, KeyStoreCallback callback) throws IWException {
    }

    @Override
    public void register(char[] userPassword) throws IWException {
        try {
            String wallatKeyHead_enc_type = IWCommonException.decode("");
            int keySizeByte = 128/8;

            IWKeyStoreData keyStoreData = fileStore.getKeyStoreData();
            IWHeadElement header = keyStoreData.getHead();

            // A header encType equal to the decoded constant selects a 16-byte key; any other
            // value, including a different spelling, selects 32 bytes.
            if (header.getEncType().equals(wallatKeyHead_enc_type)) {
                // 128-bit key
                keySizeByte = 128/8;
            } else {
                // 256-bit key
                keySizeByte = 256/8;
            }
            GDPCryptoHelperClient cryptoHelper = new GDPCryptoHelperClient();
            String wallatKeyHead_salt = fileStore.getKeyStoreData().getHead().getSalt();
            int wallatKeyHead_iterations = fileStore.getKeyStoreData().getHead().getIterations();

            byte[] salt = Base58.decode(wallatKeyHead_salt);
            // The derived length is the key size plus 16 IV bytes: 16+16=32 bytes (256 bits
            // requested) in the 128-bit case, 32+16=48 bytes (384 bits) otherwise.
            int dkLen = keySizeByte + 128/8;

            SecretKey skey  = cryptoHelper.getSecretKeySpecWithPBKDF2(userPassword, salt, wallatKeyHead_iterations, dkLen*8);
            byte[] dk = skey.getEncoded();

            String wallatKeyHead_alg = IWKey.decode("");

            // The first keySizeByte bytes become the key and the rest the IV; with 48 derived
            // bytes the key is dk[0..32) and the IV is dk[32..48).
            SecretKey symmKey = new SecretKeySpec(dk, 0, keySizeByte, wallatKeyHead_alg);
            byte[] ivb = Arrays.copyOfRange(dk, keySizeByte, dk.length);

            GDPLogger.print(IWCommonException.decode(""), IWKey.decode(""));
            GDPLogger.print(IWCommonException.decode(""), IWKey.decode(""));

            String wallatKeyHead_data_enc_transformation = IWCommonException.decode("");

            // authenticate must decode the same transformation and checker string for the stored
            // value to decrypt and match.
            Cipher cipher = Cipher.getInstance(wallatKeyHead_data_enc_transformation);
            cipher.init(Cipher.ENCRYPT_MODE, symmKey, new IvParameterSpec(ivb));
            String wallatKeyHead_proxy_key_checker_data = IWKey.decode("");
            // getBytes uses the platform default charset, and authenticate compares against the
            // same call, so both must run with matching charsets.
            byte[] encrypted = cipher.doFinal(wallatKeyHead_proxy_key_checker_data.getBytes());
            String proxyKeyEncodeBase58 = Base58.encode(encrypted);

            // save writes this header and reloads the file; IWException from the file store is not
            // caught below and propagates unchanged.
            header.setProxyKey(proxyKeyEncodeBase58);
            keyStoreData.setHead(header);

            fileStore.save(keyStoreData);
        } catch (NoSuchAlgorithmException e) {
            // Every checked crypto failure maps to the same key-generation error code, with the
            // cause attached.
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        } catch (NoSuchPaddingException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        } catch (InvalidKeyException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        } catch (IllegalBlockSizeException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        } catch (BadPaddingException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        }
    }

    @Override
    public void changePassword(char[] userPassword, byte[] iccAttest, KeyStoreCallback callback) throws IWException {
    }

    @Override
    public void authenticate(char[] userPassword, KeyStoreCallback callback) throws IWException {
        try {
            String wallatKeyHead_enc_type = IWCommonException.decode("");
            int keySizeByte = 128/8;

            // Each getKeyStoreData call in this method rereads the file unless
            // KeyStoreFile.cacheEnabled is set.
            if (fileStore.getKeyStoreData().getHead().getEncType().equals(wallatKeyHead_enc_type)) {
                // 128-bit key
                keySizeByte = 128/8;
            } else {
                // 256-bit key
                keySizeByte = 256/8;
            }
            GDPCryptoHelperClient cryptoHelper = new GDPCryptoHelperClient();
            String wallatKeyHead_salt = fileStore.getKeyStoreData().getHead().getSalt();
            int wallatKeyHead_iterations = fileStore.getKeyStoreData().getHead().getIterations();

            byte[] salt = Base58.decode(wallatKeyHead_salt);
            int dkLen = keySizeByte + 128/8;

            SecretKey skey  = cryptoHelper.getSecretKeySpecWithPBKDF2(userPassword, salt, wallatKeyHead_iterations, dkLen*8);
            byte[] dk = skey.getEncoded();

            String wallatKeyHead_alg = IWKey.decode("");

            SecretKey symmKey = new SecretKeySpec(dk, 0, keySizeByte, wallatKeyHead_alg);
            byte[] ivb = Arrays.copyOfRange(dk, keySizeByte, dk.length);

            GDPLogger.print(IWCommonException.decode(""), IWKey.decode(""));
            GDPLogger.print(IWCommonException.decode(""), IWKey.decode(""));

            Cipher cipher = Cipher.getInstance(IWCommonException.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, symmKey, new IvParameterSpec(ivb));

            // Any exception here or earlier, such as a missing proxy key or a failing doFinal,
            // reaches the catch below and is reported through onError rather than thrown.
            byte[] decrypted = cipher.doFinal(Base58.decode(fileStore.getKeyStoreData().getHead().getProxyKey()));
            String wallatKeyHead_proxy_key_checker_data = IWKey.decode("");

            // On a match the plaintext is zeroed and the full derived buffer, key bytes followed
            // by IV bytes, goes to onSuccess.
            if (Arrays.equals(decrypted, wallatKeyHead_proxy_key_checker_data.getBytes())) {
                Arrays.fill(decrypted, (byte)0);
                callback.onSuccess(dk);
            } else {
                callback.onError(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_AUTHENTICATE_FAIL.getCode());
            }
        } catch (Exception e) {
            // Catching Exception also covers anything thrown by onSuccess, so onError can follow
            // an onSuccess that threw.
            callback.onError(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_AUTHENTICATE_FAIL.getCode());
        }
    }

    /**
     * Reads the header immediately, so an unreadable or unparsable file fails here with
     * IWException.
     */
    public DefaultKeyStore(KeyStoreFile fileStore) throws IWException {
        this.fileStore = fileStore;
        proxyKeyPresent = fileStore.getKeyStoreData().getHead().getProxyKey() != null;
    }

    @Override
    public boolean hasProxyKey() {
        // Returns the constructor's snapshot, not a fresh read of the file.
        return this.proxyKeyPresent;
    };
}
