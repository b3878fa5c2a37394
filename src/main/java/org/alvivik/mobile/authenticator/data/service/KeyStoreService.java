package org.alvivik.mobile.authenticator.data.service;

import android.content.Context;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.exception.PatternNotExistException;
import org.alvivik.mobile.authenticator.exception.PatternNotMatchException;
import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.cryptoutil.exception.CryptoException;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

/**
 * kftc-mobile-cryptoutil 모듈의 android keystore api 사용을 도와주는 도우미 클래스
 */
public class KeyStoreService {

    /**
     * The "_AES" suffix is added to the alias to form the preference key that holds the wrapped
     * symmetric key on API 22 and below. The set, get and delete methods must all use this same
     * suffix. For example, prefix "P" and postfix "Q" give the preference key "P_Q_AES".
     */
    private static final String PREF_AESKEY_POSTFIX = "_AES";

    /**
     * shared pereference 데이터 접근 객체 인스턴스
     */
    private final org.alvivik.mobile.data.source.SharedPreferenceDAO sharedPreferenceDAO;

    /**
     * AndroidKeyStore 데이터 접근 객체 인스턴스
     */
    private final org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO androidKeyStoreDAO;


    /**
     * 생성자
     *
     * @param androidKeyStoreDAO Android KeyStore 데이터 접근 객체 인스턴스
     * @param sharedPreferenceDAO shared pereference 데이터 접근 객체 인스턴스
     */
    public KeyStoreService(org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO androidKeyStoreDAO, org.alvivik.mobile.data.source.SharedPreferenceDAO sharedPreferenceDAO) {
        this.androidKeyStoreDAO = androidKeyStoreDAO;
        this.sharedPreferenceDAO = sharedPreferenceDAO;
    }

    /**
     * shared preference 에서 데이터 읽기
     *
     * @param key shared preference 키
     * @return 읽은 값(없으면 빈 문자열)
     */
    public String getPreference(String key) {
        // An absent key reads as the empty string, so a caller cannot tell a missing value from a
        // stored empty one.
        return this.sharedPreferenceDAO.read(key, "");
    }

    /**
     * shared preference 에 데이터 쓰기
     *
     * @param key shared preference 키
     * @param value shared preference 값
     */
    public void setPreference(String key, String value) {
        this.sharedPreferenceDAO.edit(key, value);
    }

    /**
     * 대칭키를 생성하여 반환
     * <pre>
     * 1. Android KeyStore 에서 prefix 로 시작하는 이전 키 제거
     * 2. API 23 이상: Android KeyStore 에 대칭키 생성
     * 3. API 22 이하: Android KeyStore 에 키페어 생성 후 16바이트 대칭키 생성
     * 4. API 22 이하: 대칭키를 키페어로 암호화하여 16진수 문자열로 shared preference 에 기록
     * 5. 대칭키 반환
     * </pre>
     *
     * @param context 안드로이드 context
     * @param prefix shared preference 키 접두어
     * @param postfix shared preference 키 접미어
     * @return 대칭키
     * @throws IllegalImplementException 잘못된 대칭키 구조 또는 파라메터 전달
     * @throws UnprocessableEnvironmentException KeyStore 이용이 불가능한 환경인 경우
     * @throws CryptoException if a cryptographic error occurs
     */
    public SecretKey setSymmetricKey(Context context, String prefix, String postfix) throws IllegalImplementException, UnprocessableEnvironmentException, CryptoException {

        // alias 작성
        String alias = prefix + "_" + postfix;

        // keystore 에서 이전 키 제거
        this.androidKeyStoreDAO.removeEntryStartWith(prefix);

        // SDK_INT above LOLLIPOP_MR1 (22) means API 23 or higher, where the keystore can hold the
        // AES key itself. getSymmetricKey and deleteSymmetricKey use the same split and must stay
        // in step with this one. Otherwise a key created on one path would be read as the other
        // kind of entry.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // M(Api 23) 이상에서의 대칭키 작업

            SecretKey key = this.androidKeyStoreDAO.generateSymkey(alias);

            // Nothing is written to shared preferences on this path. The key exists only as the
            // keystore entry under alias.
            return key;

        } else {
            // L 및 K(Api 22/19) 에서의 대칭키 작업

            // Android Keystore 내부 키페어 생성
            KeyPair intKeyPair = this.androidKeyStoreDAO.generateAsymkey(context, alias);

            // 임의의 대칭키 생성(16바이트)
            byte[] symmetricKey = new byte[16];
            // 16 random bytes give 128-bit key material. It is made here because on this path the
            // keystore only receives the RSA pair that wraps it.
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(symmetricKey);

            // 키페어로 대칭키를 암호화
            byte[] encSymmetricKey = CryptoUtil.asymmetricEncrypt(intKeyPair.getPublic(), symmetricKey);

            // 대칭키 암호화 결과를 16진수 문자열로 치환
            String encSymkeyHexString = StringUtil.byteArrayToHexString(encSymmetricKey);

            // shared preference 에 암호화된 대칭키의 16진수 문자열 쓰기
            this.sharedPreferenceDAO.edit(alias + KeyStoreService.PREF_AESKEY_POSTFIX, encSymkeyHexString);

            // 생성한 대칭키를 SecretKey 에 담아서 반환
            return new SecretKeySpec(symmetricKey, CryptoPreferences.getSymmetricTransformation());

        }
    }

    /**
     * keystore 의 키를 이용한 대칭키를 반환
     * <pre>
     * 1. API 23 이상: keystore 에서 SecretKeyEntry 의 대칭키를 반환
     * 2. API 22 이하: shared preference 의 암호화된 대칭키를 keystore 의 개인키로 복호화하여 반환
     * </pre>
     *
     * @param prefix shared preference 키 접두어
     * @param postfix shared preference 키 접미어
     * @return SecretKey SecretKeyEntry(keystore api)/SecretKeySpec(javax.crypto.spec)
     * @throws IllegalImplementException 잘못된 대칭키 구조 또는 파라메터 전달
     * @throws UnprocessableEnvironmentException KeyStore 이용이 불가능한 환경인 경우
     * @throws CryptoException if a cryptographic error occurs
     */
    public SecretKey getSymmetricKey(String prefix, String postfix) throws IllegalImplementException, UnprocessableEnvironmentException, CryptoException, PatternNotMatchException, PatternNotExistException {
        // alias 작성
        String alias = prefix + "_" + postfix;

        // keystore 에 해당 alias 가 없는 경우 에러
        if (!this.androidKeyStoreDAO.containsAlias(alias)) {
            // 부분일치 검색(patten 암호화키)
            if (this.androidKeyStoreDAO.containsAliasStartWith(prefix)) {
                // The exact alias is absent, but another entry starts with prefix. This means the
                // key was stored under a different postfix, which is reported apart from "no key
                // at all".
                throw new PatternNotMatchException("패턴 암호화키(alias=" + alias + ") 불일치");
            } else {
                // No alias in the keystore starts with prefix.
                throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
            }

        } else {
            // keystore 에 해당 alias 가 존재하는 경우(key 존재)

            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                // M(Api 23) 이상에서의 대칭키 작업

                SecretKey key = ((KeyStore.SecretKeyEntry) this.androidKeyStoreDAO.getEntry(alias)).getSecretKey();

                return key;

            } else {
                // L 및 K(api 22/19) 에서의 대칭키 작업

                PrivateKey intPriKey = ((KeyStore.PrivateKeyEntry) this.androidKeyStoreDAO.getEntry(alias)).getPrivateKey();

                // shared preference 에서 암호화된 대칭키 읽기
                String encSymmetricKey = this.sharedPreferenceDAO.read(alias + KeyStoreService.PREF_AESKEY_POSTFIX, "");
                // The empty string is the read default, so it means no wrapped key is stored. The
                // keystore pair exists here, but there is nothing to decrypt.
                if ("".equals(encSymmetricKey)) {
                    // 대칭키(alias_AES)가 preference에 존재하지 않음
                    throw new PatternNotExistException("패턴 대칭암호화키(alias=" + alias + "_AES) 미존재");
                }

                // keystore 의 키페어를 이용해서 shared preference 에서 암호화된 대칭키 복호화
                byte[] decSymmetricKey = CryptoUtil.asymmetricDecrypt(intPriKey, StringUtil.hexStringToByteArray(encSymmetricKey));

                // 복호화된 대칭키를 SecreKey 에 담아서 반환
                return new SecretKeySpec(decSymmetricKey, CryptoPreferences.getSymmetricTransformation());
            }

        }
    }

    /**
     * keystore 의 대칭키를 삭제
     * <pre>
     * 1. keystore 에서 alias 에 해당하는 entry 를 삭제
     * 2. API 22 이하: shared preference 에서 암호화된 대칭키를 의미하는 entry(alias_AES)를 삭제
     * </pre>
     *
     * @param prefix shared preference 키 접두어
     * @param postfix shared preference 키 접미어
     * @throws IllegalImplementException keystore 가 초기화되지 않은 경우
     */
    public void deleteSymmetricKey(String prefix, String postfix) throws IllegalImplementException, PatternNotMatchException, PatternNotExistException {
        // alias 작성
        String alias = prefix + "_" + postfix;

        // keystore 에 해당 alias 가 없는 경우 에러
        if (!this.androidKeyStoreDAO.containsAlias(alias)) {
            // 부분일치 검색(patten 암호화키) 
            if (this.androidKeyStoreDAO.containsAliasStartWith(prefix)) {
                throw new PatternNotMatchException("패턴 암호화키(alias=" + alias + ") 불일치");
            } else {
                throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
            }

        } else {
            // keystore 에 해당 alias 가 존재하는 경우(key 존재)
            // keystore 의 키 삭제
            // M(Api 23) 이상에서는 대칭키, KitKat/Lollipop 에서는 keystore 키쌍
            this.androidKeyStoreDAO.removeEntry(alias);

            // Only the API 22 and below path writes an "_AES" preference, so only there is one
            // removed. The keystore entry has already been removed on both paths.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                // L 및 K(api 22/19) 에서의 대칭키 삭제 작업

                // prefrence 에서 암호화된 키 삭제
                this.sharedPreferenceDAO.remove(alias + KeyStoreService.PREF_AESKEY_POSTFIX);

            }

        }
    }

    /**
     * prefix 로 시작하는 키데이터 삭제
     * <pre>
     * 1. keystore 에서 prefix 로 시작하는 alias 삭제
     * 2. shared preference 에서 prefix 로 시작하는 key 삭제
     * </pre>
     *
     * @param prefix shared preference 키 접두어
     * @throws IllegalImplementException keystore 가 초기화되지 않은 경우
     */
    public void cleanSymmetricKey(String prefix) throws IllegalImplementException {
        // keystore 에 생성된 전체 키 중 현재 대칭키의 alias prefix 와 동일한 키 삭제
        // M(Api 23) 이상에서는 대칭키, KitKat/Lollipop 에서는 keystore 키
        this.androidKeyStoreDAO.removeEntryStartWith(prefix);

        // shared preference 에 암호화되어 저장된 대칭키 중 현재 대칭키의 alias prefix 와 동일한 키 삭제
        this.sharedPreferenceDAO.removeStartWith(prefix);
    }


    /**
     * AndroidKeyStore 에 기 생성된 키가 존재하는지 여부 조회
     *
     * @param prefix 키 접두어
     * @param postfix 키 접미어
     * @return alias 가 일치하거나 prefix 로 시작하는 키가 존재할 경우 true 반환
     * @throws IllegalImplementException keystore 가 초기화되지 않은 경우
     */
    public boolean existKey(String prefix, String postfix) throws IllegalImplementException {
        // alias 작성
        String alias = prefix + "_" + postfix;

        // alias 가 일치하는 키가 없으면 부분일치 검색(pattern 암호화키)
        if (this.androidKeyStoreDAO.containsAlias(alias)) {
            return true;
        } else {
            // A prefix-only match also yields true. So true does not promise that getSymmetricKey
            // with the same postfix succeeds; it may throw PatternNotMatchException.
            if (this.androidKeyStoreDAO.containsAliasStartWith(prefix)) {
                CommonRepository.getLogUtil().info("사용자가 입력한 키: " + alias + "와 불일치하고 " + prefix + "로 시작하는 다른 키가 존재함]");
                return true;
            }
            // Reached only when no alias starts with prefix.
            return false;
        }
    }

}
