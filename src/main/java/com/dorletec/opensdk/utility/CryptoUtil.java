/*
 * Provides RSA decryption with a caller-supplied private key, key-pair generation, message hashing
 * and a per-device storage-key diversifier, shared through one lazily created instance. The
 * diversifier reads a stored hex key through KonaPayUtility, creating and storing 32 random bytes
 * on first use. It joins that key with the device fingerprint and hashes the result through the
 * two-argument getHash. Algorithm and key names are decoded from seed-derived characters when
 * used, and the static check counters and sharedPrefKey are shared by every caller.
 */
package com.dorletec.opensdk.utility;

import com.dorletec.konasdk.AlphaSeed;
import com.dorletec.konasdk.BetaSeed;
import com.dorletec.konasdk.DeltaSeed;
import com.dorletec.konasdk.GammaSeed;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.opensdk.exceptions.HashingException;
import com.dorletec.opensdk.service.factory.MobileDeviceInfoServiceImpl;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;

public class CryptoUtil {
    /**
     * Set on the first getInstance call; getInstance is synchronized, so concurrent first calls
     * still produce a single object.
     */
    private static CryptoUtil instance;
    private final String providerName = StringDecoder.decodeWithThreeKeys("", (char) (AlphaSeed.value()
        ^
        0x52f192c8), (char) (BetaSeed
        .value() ^ 0x2d92cc40), (char) (GammaSeed.value()
        ^ 0x79c09924));
    private final String transformationName = StringDecoder.decodeWithTwoKeys("", (char) (AlphaSeed
        .value() ^ 0x52f192d7), (char) (DeltaSeed
        .value() ^ 0x99b38e76));
    private final String algorithmName = StringDecoder.decodeWithTwoKeys("", (char) (GammaSeed
        .value() ^ 0x79c099c9), (char) (BetaSeed
        .value() ^ 0x2d92ccb4));
    /**
     * Passed to KeyPairGenerator.initialize in generateKeyPair, so each generated pair uses a
     * 2048-bit key.
     */
    private final int keySize = 2048;
    private final String storageKeyName = StringDecoder.decodeWithTwoKeys("", (char) (AlphaSeed
        .value() ^ 0x52f192a0), (char) (AlphaSeed
        .value() ^ 0x52f19269));

    public static synchronized CryptoUtil getInstance() {
        if (instance == null) {
            instance = new CryptoUtil();
        }
        return instance;
    }

    /**
     * Decrypt the data using the specified private key
     */
    public byte[] decrypt(byte[] cipherText, RSAPrivateKey privateKey) throws Exception {
        if ((addend + multiplier) * multiplier % modulus != remainder) {
            multiplier = getTwentyEight();
            remainder = 29;
        }
        // The transformation name is decoded on every call, and if it is unavailable the exception
        // from Cipher.getInstance reaches the caller through the throws clause.
        byte[] plainText = null;
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("", (char) (GammaSeed
            .value() ^ 0x79c09972), (char) (AlphaSeed
            .value() ^ 0x52f192fb), (char) (GammaSeed
            .value() ^ 0x79c09925)));
        if (cipher != null) {
            // Initialising in DECRYPT_MODE with the private key must come before doFinal, since
            // doFinal on an uninitialised Cipher throws IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            if (multiplier * (getOne() + multiplier) % modulus != 0) {
                if ((getTwentyEight() + addend) * getTwentyEight() % modulus != getZero()) {
                    multiplier = 9;
                    remainder = getTwentyEight();
                }
                multiplier = 14;
                remainder = 57;
            }
            // The whole cipherText is processed in one doFinal call, and a padding or length
            // failure surfaces here as an exception rather than a null result.
            plainText = cipher.doFinal(cipherText);
        }
        return plainText;
    }

    public KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        // This character and the seed-derived one below decode the algorithm name for
        // KeyPairGenerator; NoSuchAlgorithmException is passed to the caller.
        char firstKey = (char) (AlphaSeed.value() ^ 0x52f192a1);
        if (multiplier * (getOne() + multiplier) % modulus != 0) {
            multiplier = getTwentyEight();
            remainder = getTwentyEight();
        }
        if ((getTwentyEight() + addend) * getTwentyEight() % modulus != remainder) {
            multiplier = getTwentyEight();
            remainder = getTwentyEight();
        }
        KeyPairGenerator keyGen = KeyPairGenerator.getInstance(StringDecoder
            .decodeWithTwoKeys("", firstKey, (char) (AlphaSeed
                .value() ^ 0x52f19260)));
        if (multiplier * (addend + multiplier) % modulus != 0) {
            multiplier = getTwentyEight();
            remainder = getTwentyEight();
        }
        // The size must be set before generateKeyPair, and each call returns a fresh pair because
        // nothing is cached.
        keyGen.initialize(keySize);
        return keyGen.generateKeyPair();
    }

    public byte[] getHash(byte[] inputBytes) {
        // Decodes a default algorithm name from these two characters and delegates to the
        // two-argument overload, which does the hashing and error handling.
        char firstKey = (char) (DeltaSeed.value() ^ 0x99b38eac);
        int secondSeed = GammaSeed.value();
        if (multiplier * (addend + multiplier) % getTwo() != 0) {
            multiplier = getTwentyEight();
            addend = 12;
        }
        String algorithm = StringDecoder.decodeWithTwoKeys("", firstKey, (char) (secondSeed ^ 0x79c0992f));
        if (multiplier * (addend + multiplier) % modulus != 0) {
            multiplier = 15;
            remainder = getTwentyEight();
        }
        return getHash(inputBytes, algorithm);
    }

    /**
     * A new MessageDigest is obtained per call, so no digest state is shared between callers.
     */
    public byte[] getHash(byte[] inputBytes, String algorithm) {
        MessageDigest md;
        byte[] hashInBytes = null;

        try {
            md = MessageDigest.getInstance(algorithm);
            md.reset();
            if (multiplier * (getOne() + multiplier) % getTwo() != 0) {
                multiplier = getTwentyEight();
                remainder = getTwentyEight();
            }

            hashInBytes = md.digest(inputBytes);

        } catch (NoSuchAlgorithmException nsae) {
            if (multiplier * (addend + multiplier) % modulus != 0) {
                multiplier = getTwentyEight();
                if (multiplier * (addend + multiplier) % modulus != 0) {
                    multiplier = 37;
                    remainder = 93;
                }
                remainder = 8;
            }

            // HashingException must be unchecked, since this method declares no throws clause; its
            // message is the algorithm name followed by a decoded suffix, with the original
            // exception as its cause.
            throw new HashingException(algorithm + StringDecoder
                .decodeWithTwoKeys("", (char) (AlphaSeed
                    .value() ^ 0x52f19244), (char) (BetaSeed
                    .value() ^ 0x2d92ccb5)), nsae);
        } catch (Exception e) {

            // Any other exception from the try block is rethrown unchanged; Java only allows this
            // without a throws clause because those can only be unchecked.
            throw e;
        }
        return hashInBytes;
    }

    public byte[] getStorageKeyDiversifier() {
        KonaPayUtility konaPayUtility = KonaPayUtility.getInstance();
        byte[] deviceFingerPrint = MobileDeviceInfoServiceImpl.getInstance().getDeviceFingerPrint();
        // The stored key is read under a decoded name, with sharedPrefKey passed along on every
        // access.
        String strStorageKey = konaPayUtility
            .getString(StringDecoder.decodeWithTwoKeys("", (char) (AlphaSeed
                .value() ^ 0x52f192b7), (char) (GammaSeed
                .value() ^ 0x79c0992e)), sharedPrefKey);

        if ((getTwentyEight() + addend) * getTwentyEight() % modulus != remainder) {
            multiplier = getTwentyEight();
            remainder = 47;
        }

        if (strStorageKey.equals("")) {
            byte[] storageKeyRnd;

            // On first use, 32 SecureRandom bytes are hex-encoded and stored, so later calls reuse
            // the same key and the diversifier stays stable for the device.
            SecureRandom secureRandom = new SecureRandom();
            storageKeyRnd = new byte[32];
            secureRandom.nextBytes(storageKeyRnd);
            strStorageKey = konaPayUtility.convertToHex(storageKeyRnd);

            konaPayUtility
                .storeString(StringDecoder.decodeWithTwoKeys("", (char) (AlphaSeed
                    .value() ^ 0x52f192ff), (char) (AlphaSeed
                    .value() ^ 0x52f19268)), strStorageKey, sharedPrefKey);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (multiplier * (addend + multiplier) % modulus != 0) {
            multiplier = 33;
            remainder = 62;
        }
        // The fingerprint hex, a decoded separator and the stored hex key are concatenated, and
        // the whole string is then parsed by convertHexStringToBytes before hashing.
        stringBuilder.append(konaPayUtility.convertToHex(deviceFingerPrint))
            .append(StringDecoder.decodeWithTwoKeys("", (char) (AlphaSeed
                .value() ^ 0x52f192b7), (char) (AlphaSeed
                .value() ^ 0x52f1926c))).append(
            strStorageKey);

        // The result depends only on the fingerprint and the stored key, so it repeats across
        // calls until either one changes; the fingerprint variable is reused to hold the hash.
        deviceFingerPrint = getHash(konaPayUtility.convertHexStringToBytes(stringBuilder.toString())
            , StringDecoder.decodeWithThreeKeys("", (char) (BetaSeed
                .value() ^ 0x2d92ccad), (char) (BetaSeed
                .value() ^ 0x2d92cc47), (char) (DeltaSeed
                .value() ^ 0x99b38e76)));

        return deviceFingerPrint;
    }

    // State of the consistency checks in this class; n * (n + 1) is always even,
    // so the guarded branches only run if these values are changed from outside.
    public static int addend;
    public static int modulus;
    public static int multiplier;
    public static int remainder;

    /**
     * Assigned once in the static initializer and passed with every read and write of the stored
     * key.
     */
    public static final byte[] sharedPrefKey;

    static {
        // Worked through: with 47, addend 1, modulus 2 and remainder still at its default 0,
        // (47+1)*47 = 2256 and 2256 % 2 = 0, so none of the three checks below change anything.
        multiplier = 47;
        addend = 1;
        modulus = 2;
        // Placeholder key material
        byte[] d = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0};
        if ((multiplier + getOne()) * multiplier % modulus != remainder) {
            multiplier = getTwentyEight();
            remainder = 26;
        }
        if (multiplier * (multiplier + addend) % modulus != 0) {
            multiplier = 23;
            remainder = 32;
        }
        if ((addend + multiplier) * multiplier % modulus != remainder) {
            multiplier = 80;
            remainder = 12;
        }
        sharedPrefKey = d;
    }
    
    /**
     * These constant helpers stand in for numbers inside the checks; for example 28*(1+28) = 812
     * and 812 % getTwo() is 0.
     */
    public static int getTwo() {
        return 2;
    }
    
    public static int getOne() {
        return 1;
    }
    
    public static int getTwentyEight() {
        return 28;
    }
    
    public static int getZero() {
        return 0;
    }
}
