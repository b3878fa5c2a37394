package org.alvivik.mobile.authenticator.data.source;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

/**
 * Android KeyStore 데이터 접근 객체(Data Access Object) - RSA 비대칭 암호키 생성/AES 대칭암호키 생성(Api23 이상) 및 암호화 키 Entry 관리
 * <pre>
 *     public AndroidKeyStoreDAO() - keystore 컨테이너 초기화
 *     public SecretKey generateSymkey(String alias) - 대칭암호키 생성(api 23 이상)
 *     public KeyPair generateAsymkey(Context context, String alias) - RSA 비대칭 암호키 생성
 *     public KeyStore.Entry getEntry(String alias) - alias 에 매칭된 키 반환
 *     public void removeEntry(String alias) - alias 에 매칭된 키 삭제
 *     public void removeEntryStartWith(String prefix) - prefix 로 시작하는 키 삭제
 *     public boolean containsAlias(String alias) - alias 에 매칭된 키 존재 여부 반환
 *     public boolean containsAliasStartWith(String prefix) - prefix 로 시작하는 키 존재 여부 반환
 * </pre>
 */

public class AndroidKeyStoreDAO {

    /**
     * 안드로이드 키스토어 컨테이너 인스턴스
     */
    private final KeyStore keyStore;

    /**
     * AndroidKeyStore 인스턴스를 얻어 로드한다.
     *
     * @throws UnprocessableEnvironmentException KeyStore 이용이 불가능한 환경인 경우
     */
    public AndroidKeyStoreDAO() throws IllegalImplementException, UnprocessableEnvironmentException {

        // Any failure to get or load the provider becomes UnprocessableEnvironmentException. So a
        // constructed instance always holds a loaded keyStore.
        try {
            // the standard keystore provider name in android
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            if (keyStore == null) {
                throw new KeyStoreException("keyStore is allocated null");
            }

            // AndroidKeyStore takes no stream or password. load(null) must run before any other
            // call, or those calls throw KeyStoreException.
            keyStore.load(null);
        } catch (IllegalArgumentException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException iae) {
            throw new UnprocessableEnvironmentException("AndroidKeyStore 이용 불가능", iae);
        }
    }

    /**
     * 숨겨진 문자열의 복원기. 입력을 그대로 돌려준다.
     */
    public static String decrypt(String value) {
        return value;
    }

    /**
     * 이미 KeyStore 에 특정 alias 가 존재하면 true 를 반환한다.
     *
     * @param alias enter alias
     * @return if alias exists, return true
     * @throws IllegalImplementException keyStore is null because is not initialized
     */
    public boolean containsAlias(String alias) throws IllegalImplementException {
        try {
            if (keyStore == null) {
                throw new IllegalImplementException("KeyStore 미초기화 - keyStore is null");
            }

            return keyStore.containsAlias(alias);
        } catch (KeyStoreException kse) {
            // KeyStoreException here means the store was not loaded. It is reported as an
            // implementation error.
            throw new IllegalImplementException("KeyStore 미초기화", kse);
        }
    }

    /**
     * Returns true at the first alias that starts with prefix. An empty prefix matches every
     * alias, so the result is true whenever the store holds any entry. A null prefix gives false
     * on an empty store; otherwise the NullPointerException is rethrown as
     * IllegalImplementException.
     */
    public boolean containsAliasStartWith(String prefix) throws IllegalImplementException {

        boolean result = false;
        try {
            Enumeration<String> enumeratedAlias = keyStore.aliases();

            while (enumeratedAlias.hasMoreElements()) {
                String temp = enumeratedAlias.nextElement();

                // This is a plain character prefix test. For example, prefix "A" matches both
                // "A_1" and "AB_1".
                if(temp.startsWith(prefix)){
                    result = true;
                    break;
                }
            }
        } catch (NullPointerException | KeyStoreException npeKse) {
            throw new IllegalImplementException("KeyStore 미초기화", npeKse);
        }

        return result;
    }

    /**
     * Create secret key(AES)
     *
     * @param alias enter alias
     * @return generated secret key
     * @throws IllegalImplementException if parameter input is incorrect
     * @throws UnprocessableEnvironmentException unprocessable environment
     */
    public SecretKey generateSymkey(String alias) throws IllegalImplementException, UnprocessableEnvironmentException {
        SecretKey symKey = null;

        try {
            // Algorithm, block mode and padding come from CryptoPreferences. The keystore key can
            // only be used with the modes and paddings declared in this spec, so they must match
            // the transformation callers use.
            KeyGenerator keyGen = KeyGenerator.getInstance(CryptoPreferences.getSymmetricAlgorithm(), "AndroidKeyStore");
            // setRandomizedEncryptionRequired(false) lets callers supply their own IV. With the
            // default of true, the keystore rejects caller-provided IVs for encryption.
            keyGen.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(CryptoPreferences.getSymmetricMode())
                    .setEncryptionPaddings(CryptoPreferences.getSymetricPadding())
                    .setRandomizedEncryptionRequired(false)
                    .build());
            symKey = keyGen.generateKey();

        } catch (NullPointerException | InvalidAlgorithmParameterException e) {
            // Null or invalid values from CryptoPreferences are treated as an implementation
            // error, not an environment problem.
            throw new IllegalImplementException("잘못된 파라메터(alg=" + CryptoPreferences.getSymmetricAlgorithm() + "/"
                    + CryptoPreferences.getSymmetricMode() + "/" + CryptoPreferences.getSymetricPadding() + ") 전달",
                    e);

        } catch (IllegalArgumentException | NoSuchProviderException e) {
            throw new UnprocessableEnvironmentException("AndroidKeyStore 이용 불가능", e);

        } catch (NoSuchAlgorithmException e) {
            throw new UnprocessableEnvironmentException("알고리즘 미지원", e);
        }

        // Never null here, since every failure path above throws.
        return symKey;
    }

    /**
     * Create Key pair(RSA)
     *
     * @param context Android context
     * @param alias enter alias
     * @return generated key pair
     * @throws IllegalImplementException if parameter input is incorrect
     * @throws UnprocessableEnvironmentException unprocessable environment
     */
    public KeyPair generateAsymkey(Context context, String alias) throws IllegalImplementException, UnprocessableEnvironmentException {
        KeyPair keyPair = null;

        // Certificate validity: now to 50 years later
        Calendar notBefore = Calendar.getInstance();
        Calendar notAfter = Calendar.getInstance();
        notAfter.add(Calendar.YEAR, 50);

        // KeyPairGeneratorSpec describes the pair for API 22 and below. The self-signed
        // certificate uses "CN=" plus alias and the fixed serial 10, so every pair made here
        // shares that serial.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(notBefore.getTime())
                .setEndDate(notAfter.getTime())
                .build();

        try {
            // The pair is generated inside AndroidKeyStore under alias. The private key is later
            // read back through getEntry as a PrivateKeyEntry.
            KeyPairGenerator kpGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpGen.initialize(spec);
            keyPair = kpGen.generateKeyPair();

        } catch (IllegalArgumentException | NoSuchProviderException iaeNspe) {
            throw new UnprocessableEnvironmentException("AndroidKeyStore 이용 불가능", iaeNspe);

        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException iapeNsae) {
            throw new UnprocessableEnvironmentException("알고리즘 미지원", iapeNsae);
        }

        // Never null here, since every failure path above throws.
        return keyPair;
    }

    /**
     * read entry from KeyStore
     *
     * @param alias key alias
     * @return entry matched with alias
     * @throws IllegalImplementException if parameter input is incorrect
     * @throws UnprocessableEnvironmentException unprocessable environment
     */
    public KeyStore.Entry getEntry(String alias) throws IllegalImplementException, UnprocessableEnvironmentException {
        KeyStore.Entry dbEntry = null;

        try {
            // AndroidKeyStore entries take no protection parameter, hence null. For an unknown
            // alias this returns null, which is why KeyStoreService checks containsAlias before
            // casting the entry.
            dbEntry = keyStore.getEntry(alias, null);

        } catch (NullPointerException | UnrecoverableEntryException nupeUee) {
            // A null alias surfaces as NullPointerException and is reported as a bad parameter.
            throw new IllegalImplementException("잘못된 파라메터(alias=" + alias + ") 전달", nupeUee);

        } catch (KeyStoreException kse) {
            throw new IllegalImplementException("KeyStore 미초기화", kse);

        } catch (NoSuchAlgorithmException nsae) {
            throw new UnprocessableEnvironmentException("알고리즘 미지원", nsae);
        }

        // May be null when alias has no entry.
        return dbEntry;
    }

    /**
     * Remove entry
     *
     * @param alias alias for delete
     * @throws IllegalImplementException keyStore is not initialized
     */
    public void removeEntry(String alias) throws IllegalImplementException {
        try {
            // remove entry
            keyStore.deleteEntry(alias);

        } catch (KeyStoreException kse) {
            throw new IllegalImplementException("KeyStore 미초기화", kse);
        }
    }

    /**
     * Remove contains entry that start with 'alias prefix(pattern)'
     *
     * @param prefix prefix value for delete all includes key
     * @throws IllegalImplementException keyStore is not initialized
     */
    public void removeEntryStartWith(String prefix) throws IllegalImplementException {
        try {
            Enumeration<String> enumeratedAliases = keyStore.aliases();

            while (enumeratedAliases.hasMoreElements()) {
                String temp = enumeratedAliases.nextElement();

                // An empty prefix matches every alias, so every entry in the app's keystore is
                // deleted. A null prefix throws NullPointerException, which is not caught here.
                if(temp.startsWith(prefix)){
                    keyStore.deleteEntry(temp); // remove
                }
            }

        } catch (KeyStoreException e) {
            throw new IllegalImplementException("KeyStore 미초기화", e);
        }

    }

}
