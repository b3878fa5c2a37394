package sdk.core.internal.crypto;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sdk.core.internal.exception.UAFException;
import sdk.internal.core.prefs.SharedPrefs;

/**
 * Digests, the FIDO signing keys and the key-wrapping cipher in AndroidKeyStore, and the string
 * AES/RSA helpers of the SDK.
 * <pre>
 * signing key : "teltevio_sig_key_" + SHA-256 hex of (prefix + authenticator model + suffix), EC P-256
 * wrapping key: "teltevio_" + bio type, AES-CBC; REG encrypts with a new key, AUTH/DEREG decrypt
 *               with the IV kept as the key info
 * </pre>
 */
public final class HashUtils {
    private static final String KEYSTORE = Constants.ANDROID_KEYSTORE;

    private HashUtils() {
    }

    /** Base64 of the digest of the text. */
    public static String hash(String data, String algorithm) {
        return Base64.encodeToString(digest(data, algorithm), Base64.NO_WRAP);
    }

    /** Lower-case hex of the digest of the text. */
    public static String digestToString(String data, String algorithm) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest(data, algorithm)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] digest(String data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static KeyStore keyStore() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        ks.load(null);
        return ks;
    }

    /** The digest part of a signing key's alias: prefix, the model that the aaid holds, suffix. */
    public static String keyDigest(String prefix, String aaid, String suffix) {
        String alias = prefix;
        for (String model : Constants.aaid_model_list) {
            if (aaid.contains(model)) {
                alias = prefix + model + suffix;
                break;
            }
        }
        return digestToString(alias, "SHA-256");
    }

    public static PublicKey keyFromDigest(String digest) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        java.security.cert.Certificate cert = keyStore().getCertificate(Constants.SIG_PRE_KEY_NAME + digest);
        if (cert == null) throw new KeyStoreException("no signing key " + digest);
        return cert.getPublicKey();
    }

    public static PublicKey getPublicKey(String digest) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        return keyFromDigest(digest);
    }

    /** Makes the signing key pair for the digest and returns its public key as Base64. */
    public static String generateKeyPair(Context context, String digest) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE);
        generator.initialize(new KeyGenParameterSpec.Builder(Constants.SIG_PRE_KEY_NAME + digest, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build());
        KeyPair pair = generator.generateKeyPair();
        return Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    public static void deleteKeyPair(String digest) throws Exception {
        keyStore().deleteEntry(Constants.SIG_PRE_KEY_NAME + digest);
    }

    /** Signs the data with the signing key named by prefix, aaid and suffix. */
    public static byte[] sign(String prefix, String aaid, String suffix, byte[] data) throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException, UnrecoverableEntryException, InvalidKeyException, SignatureException {
        PrivateKey key = (PrivateKey) keyStore().getKey(Constants.SIG_PRE_KEY_NAME + keyDigest(prefix, aaid, suffix), null);
        if (key == null) throw new InvalidKeyException("no signing key");
        Signature signature = Signature.getInstance("RSA".equals(key.getAlgorithm()) ? "SHA256withRSA" : "SHA256withECDSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    /** Signs the Base64 content of a transaction for the user's key of the bio type; Base64 result. */
    public static String sign(Context context, String userName, String bioType, String suffix, String content) throws Exception {
        int index = Arrays.asList(Constants.bio_list).indexOf(bioType);
        if (index < 0) throw new UAFException(SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR);
        byte[] data = Base64.decode(content, Base64.URL_SAFE | Base64.NO_WRAP);
        return Base64.encodeToString(sign(userName, Constants.aaid_model_list[index], suffix, data), Base64.NO_WRAP);
    }

    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** X and Y of the point, each padded to the field size. */
    public static byte[] encodeEcPoint(ECPublicKey key) {
        int size = (key.getParams().getCurve().getField().getFieldSize() + 7) / 8;
        byte[] out = new byte[2 * size];
        byte[] x = toUnsignedBytes(key.getW().getAffineX());
        byte[] y = toUnsignedBytes(key.getW().getAffineY());
        System.arraycopy(x, 0, out, size - x.length, x.length);
        System.arraycopy(y, 0, out, 2 * size - y.length, y.length);
        return out;
    }

    /** 0 when a fingerprint can unlock keys; otherwise the SDK error that tells why not. */
    public static int checkBiometricSupport(Context context) {
        FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fm == null || !fm.isHardwareDetected()) return SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR;
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km == null || !km.isKeyguardSecure() || !fm.hasEnrolledFingerprints()) return SwidchAuthSDKError.UNAVAILABLE_BIOMETRY;
        return 0;
    }

    /**
     * The wrapping cipher of the bio type. REG (protocolCode 1) encrypts, with a new key when
     * newKey is set; AUTH and DEREG decrypt with the stored IV (iv). userAuth makes the key usable
     * only after the user is verified.
     */
    public static Cipher getCipher(Context context, int protocolCode, byte[] iv, String bioType, boolean userAuth, boolean newKey) throws Exception {
        String alias = Constants.ENDE_PRE_KEY_NAME + bioType;
        KeyStore ks = keyStore();
        Cipher cipher = Cipher.getInstance(Constants.AES_KEY_TYPE);
        if (protocolCode == 1) {
            if (newKey || !ks.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
                generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(userAuth)
                        .build());
                generator.generateKey();
            }
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) ks.getKey(alias, null));
        } else {
            Key key = ks.getKey(alias, null);
            if (key == null || iv == null || iv.length != 16) throw new UAFException(SwidchAuthSDKError.USER_NOT_ENROLLED, null, "not registered");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        }
        return cipher;
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        byte[] ivBytes = iv == null ? new byte[16] : Arrays.copyOf(digest(iv, "SHA-256"), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest(key, "SHA-256"), "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }

    /** AES-256-CBC under the SHA-256 of key; Base64 out. */
    public static String encryptAES(String data, String key, String iv) throws Exception {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptAES(String data, String key, String iv) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static String encryptAES(String data, String key) throws Exception {
        return encryptAES(data, key, null);
    }

    public static String decryptAES(String data, String key) throws Exception {
        return decryptAES(data, key, null);
    }

    /** The RSA key in Base64: mode 0 an X.509 public key, mode 1 a PKCS#8 private key. */
    private static Key rsaKey(String key, int mode) throws Exception {
        byte[] raw = Base64.decode(key, Base64.NO_WRAP);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return mode == 1 ? factory.generatePrivate(new PKCS8EncodedKeySpec(raw)) : factory.generatePublic(new X509EncodedKeySpec(raw));
    }

    public static String encryptRSA(String data, String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(Constants.RSA_KEY_TYPE);
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey(key, mode));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptRSA(String data, String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(Constants.RSA_KEY_TYPE);
        cipher.init(Cipher.DECRYPT_MODE, rsaKey(key, mode));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** As above with the RSA key itself AES-encrypted (keyData) under key. */
    public static String encryptRSA(String data, String key, String keyData, int mode) throws Exception {
        return encryptRSA(data, decryptAES(keyData, key), mode);
    }

    public static String decryptRSA(String data, String key, String keyData, int mode) throws Exception {
        return decryptRSA(data, decryptAES(keyData, key), mode);
    }

    /** True when the token is the ASM token that the app stored. */
    public static boolean verifyToken(Context context, String token) {
        return token != null && token.length() > 0 && token.equals(SharedPrefs.getString(context, "asmToken"));
    }
}
