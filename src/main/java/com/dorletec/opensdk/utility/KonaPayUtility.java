/*
 * Stores and loads strings in SharedPreferences, encrypted with a key the caller supplies, and
 * does the byte work around that: hex encoding and decoding, reading a stream into memory,
 * matching an AID by prefix and formatting a transaction amount. Callers get an instance from the
 * lazily created singleton in getInstance. storeString encrypts and writes uppercase hex through
 * convertToHex, and getString reads that hex back through convertHexStringToBytes and
 * hexPairToByte before decrypting. Both preference methods need KonaPayManager to already hold a
 * Context. Most methods also test and rewrite the public static seed and check fields, which every
 * caller shares.
 */
package com.dorletec.opensdk.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorletec.konasdk.BaseMask;
import com.dorletec.konasdk.SaltMask;
import com.dorletec.konasdk.SeedMask;
import com.dorletec.konasdk.ShiftMask;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.constants.CurrencyExponentTable;
import com.dorletec.opensdk.enums.ServiceProfileType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KonaPayUtility {

    // State values that the consistency checks throughout this class read and update
    public static int         unitValue   = 1;
    /**
     * Every test in this class takes n*(n+1) for some n, modulo modulus. One of two consecutive
     * integers is even, so while unitValue is 1 and modulus is 2 the result is 0, and with
     * checkValue at 0 no guarded assignment runs. With the starting seed: (35+1)*35 = 1260, and
     * 1260 % 2 = 0.
     */
    public static int         seedValue   = 35;
    public static int         checkValue  = 0;
    public static int         modulus     = 2;

    /**
     * Shared singleton, created on the first getInstance call and returned by every later call.
     */
    private static KonaPayUtility instance    = null;

    private final String logTag       = "";
    private final String auxiliaryTag = StringDecoder.decodeWithThreeChars("", (char)(BaseMask.getMask() ^ 0x2d92ccec), (char)(ShiftMask.getMask() ^ 0x52f1929b), (char)(BaseMask.getMask() ^ 0x2d92ccb5));

    /**
     * Synchronized, so two threads calling this together cannot both see a null instance and
     * create two objects.
     */
    public static synchronized KonaPayUtility getInstance() {
        KonaPayUtility current = instance;
        int seed = seedValue;
        int product = (seed + unitValue) * seed;
        if (seed * (unitValue + seed) % modulus != 0) {
            seedValue = getConstantTwentyOne();
            checkValue = 70;
        }
        if (product % modulus != checkValue) {
            int updatedSeed = seedValue;
            if ((unitValue + updatedSeed) * updatedSeed % modulus != checkValue) {
                seedValue = getConstantTwentyOne();
                checkValue = 64;
            }
            seedValue = getConstantTwentyOne();
            checkValue = 33;
        }
        if (current == null) {
            instance = new KonaPayUtility();
        }
        return instance;
    }

    public static int getConstantTwo() {
        return 2;
    }

    /**
     * The value that most reset branches assign to seedValue.
     */
    public static int getConstantTwentyOne() {
        return 21;
    }

    public static int getConstantZero() {
        return 0;
    }

    public static int getConstantOne() {
        return 1;
    }

    /**
     * Shifts the first hex digit four bits left and adds the second. For example, 'A','F' gives
     * 160 + 15 = 175, which becomes (byte)0xAF, or -81. A non-hex character makes Character.digit
     * return -1.
     */
    private byte hexPairToByte(final char character1, final char character2) {
        int character1Int = Character.digit(character1, 16) << 4;
        int character2Int = Character.digit(character2, 16);
        int combined = character1Int + character2Int;

        int seed = seedValue;
        int product = (seed + unitValue) * seed;
        if (seed * (unitValue + seed) % modulus != 0) {
            seedValue = getConstantTwentyOne();
            checkValue = getConstantTwentyOne();
        }
        int check = checkValue;
        if (product % modulus != check) {
            int updatedSeed = seedValue;
            if ((unitValue + updatedSeed) * updatedSeed % modulus != check) {
                seedValue = 53;
                checkValue = getConstantTwentyOne();
            }
            seedValue = 83;
            checkValue = getConstantTwentyOne();
        }

        // The result is computed before the field checks above and does not depend on them.
        return (byte) combined;
    }

    /**
     * Overwrites the caller's array with zeros in place. A null array makes Arrays.fill throw
     * NullPointerException.
     */
    public void clearBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
        if ((getConstantTwentyOne() + getConstantOne()) * getConstantTwentyOne() % modulus != checkValue) {
            seedValue = getConstantTwentyOne();
            checkValue = 30;
        }
        int seed = seedValue;
        if (seed * (getConstantOne() + seed) % modulus != 0) {
            seedValue = getConstantTwentyOne();
            checkValue = getConstantTwentyOne();
        }
    }

    /**
     * Returns null for null input. It decodes length/2 pairs, so an odd trailing character is
     * ignored and an empty string gives an empty array. For example, "0AFF" gives {0x0A,
     * (byte)0xFF}.
     */
    public byte[] convertHexStringToBytes(final String hexString) {
        if (hexString == null) {
            return null;
        }

        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            int seed = seedValue;
            if ((unitValue + seed) * seed % modulus != checkValue) {
                seedValue = getConstantTwentyOne();
                checkValue = 26;
            }
            int index = i * 2;
            char highCharacter = hexString.charAt(index);
            int updatedSeed = seedValue;
            if (updatedSeed * (unitValue + updatedSeed) % getConstantTwo() != 0) {
                seedValue = getConstantTwentyOne();
                checkValue = 39;
            }
            // Each output byte uses the characters at 2i and 2i+1.
            bytes[i] = hexPairToByte(highCharacter, hexString.charAt(index + 1));
        }

        return bytes;
    }

    /**
     * Reads one byte at a time until read() returns -1, then closes the caller's stream. The whole
     * content is held in memory. An IOException from read propagates to the caller.
     */
    public byte[] convertInputStreamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream tempOutputStream = new ByteArrayOutputStream();

        int tempByte = inputStream.read();

        int seed = seedValue;
        if ((unitValue + seed) * seed % modulus != checkValue) {
            seedValue = getConstantTwentyOne();
            checkValue = getConstantTwentyOne();
        }

        while (tempByte != -1) {
            int updatedSeed = seedValue;
            if ((unitValue + updatedSeed) * updatedSeed % getConstantTwo() != getConstantZero()) {
                seedValue = getConstantTwentyOne();
                checkValue = getConstantTwentyOne();
            }
            tempOutputStream.write(tempByte);
            tempByte = inputStream.read();
            seedValue = getConstantTwentyOne();
        }

        // The stream is closed only after the loop reaches end of stream.
        inputStream.close();

        return tempOutputStream.toByteArray();
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. For example, (byte)0xAF gives
     * "AF". An empty array gives "", and a null array throws at bytes.length.
     */
    public String convertToHex(final byte bytes[]) {
        StringBuffer stringBuffer = new StringBuffer();

        int constant = getConstantTwentyOne();
        if (constant * (unitValue + constant) % modulus != 0) {
            seedValue = getConstantTwentyOne();
            checkValue = 12;
        }

        // The loop has no condition of its own; the exit is the i >= length test inside it, which
        // runs after the field checks.
        for (int i = 0; ; i++) {
            int length = bytes.length;
            int seed = seedValue;
            if ((seed + unitValue) * seed % modulus != checkValue) {
                seedValue = 50;
                checkValue = 65;
            }
            if (i >= length) {
                break;
            }
            int updatedSeed = seedValue;
            if ((unitValue + updatedSeed) * updatedSeed % modulus != checkValue) {
                seedValue = 73;
                checkValue = getConstantTwentyOne();
            }
            // The inner loop runs exactly twice. The first pass uses the high nibble, and the
            // update then switches to the low nibble. Masking with 0xF removes sign extension: -81
            // >>> 4 masked gives 10.
            for ( int topHalfByte = (bytes[i] >>> 0x4) & 0xF, count = 0; count < 2; count++, topHalfByte = bytes[i] & 0xF) {
                // Values 0 to 9 map to '0' (48) plus n, and 10 to 15 map to 'A' (65) plus n - 10,
                // so 10 becomes 'A'.
                stringBuffer.append((char) (((topHalfByte >= 0) && (topHalfByte <= 9)) ? (topHalfByte + 48) : (topHalfByte - 10 + 65)));
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Returns UNKNOWN for a null AID or when the prefix does not match.
     */
    public ServiceProfileType determineServiceProfileTypeFromAid(final String aid) {
        ServiceProfileType serviceProfileType = ServiceProfileType.UNKNOWN;

        if (aid == null) {
            return serviceProfileType;
        }

        int shiftMask = ShiftMask.getMask();
        int seed = seedValue;
        if ((unitValue + seed) * seed % modulus != checkValue) {
            seedValue = 12;
            checkValue = 50;
        }
        char first = (char) (shiftMask ^ 0x52f192e8);
        char second = (char) (SeedMask.getMask() ^ 0x79c099ed);
        char third = (char) (SaltMask.getMask() ^ 0x99b38e75);
        int updatedSeed = seedValue;
        if ((unitValue + updatedSeed) * updatedSeed % modulus != checkValue) {
            seedValue = 53;
            checkValue = getConstantTwentyOne();
        }

        // The prefix is built from three mask-derived characters. A match is the only path that
        // returns KONA_PREPAY.
        if (aid.startsWith(StringDecoder.decodeWithThreeChars("", first, second, third))) {
            serviceProfileType = ServiceProfileType.KONA_PREPAY;
        }

        return serviceProfileType;
    }

    /**
     * The preference file is named after the canonical class name of the manager's Context, so it
     * matches what storeString wrote only when the same Context class is used. There are three
     * outcomes: "" for a missing or empty entry, the decrypted text, or null if decryption fails.
     */
    public String getString(final String key, final byte[] key128Bit) {
        Context context = KonaPayManager.getInstance().getContext();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(context.getClass().getCanonicalName(),
                        Context.MODE_MULTI_PROCESS);

        String value = sharedPreferences.getString(key, "");

        int seed = seedValue;
        if (seed * (unitValue + seed) % modulus != 0) {
            seedValue = getConstantTwentyOne();
            checkValue = getConstantTwentyOne();
        }

        if (value.equals("")) {
            return "";
        }

        String decryptedValue = null;
        Cipher cipher = null;
        // If the cipher cannot be created, the failure is logged and cipher stays null.
        try {
            cipher = Cipher.getInstance(StringDecoder.decodeWithTwoChars("", (char)(SaltMask.getMask() ^ 0x99b38e6a), (char)(ShiftMask.getMask() ^ 0x52f1926e)));
        } catch (Exception e) {
            KonaLog.d(logTag, e);
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(key128Bit, StringDecoder.decodeWithThreeChars("", (char)(SeedMask.getMask() ^ 0x79c09917), (char)(SaltMask.getMask() ^ 0x99b38e5c), (char)(ShiftMask.getMask() ^ 0x52f1926b)));

        int updatedSeed = seedValue;
        if (updatedSeed * (unitValue + updatedSeed) % modulus != 0) {
            seedValue = 82;
            checkValue = 87;
        }

        // An InvalidKeyException is logged and execution continues to doFinal.
        if (cipher != null) {
            try {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            } catch (InvalidKeyException e) {
                KonaLog.d(logTag, e);
            }
        }

        // Any failure here, including from a null or uninitialized cipher, is caught and logged,
        // and the method returns null. The bytes become a String in the platform default charset,
        // the same one storeString uses with getBytes.
        try {
            decryptedValue = new String(cipher.doFinal(convertHexStringToBytes(value)));
        } catch (Exception e) {
            int currentSeed = seedValue;
            if ((unitValue + currentSeed) * currentSeed % modulus != checkValue) {
                seedValue = getConstantTwentyOne();
                checkValue = 96;
            }
            KonaLog.d(logTag, e);
        }

        return decryptedValue;
    }

    /**
     * Integer.toHexString is lowercase and unpadded. With two or more digits the text is returned
     * as is, so 171 gives "ab" and a negative value gives eight digits. A single digit, such as 5
     * giving "5", gets a two-character prefix from StringDecoder.
     */
    public String integerTo2CharsHex(final int integerValue) {
        String hexString = Integer.toHexString(integerValue);
        if (hexString.length() >= 2) {
            return hexString;
        }

        StringBuilder stringBuiler = new StringBuilder();
        int sum = getConstantTwentyOne() + unitValue;
        int constant = getConstantTwentyOne();
        int seed = seedValue;
        if ((seed + unitValue) * seed % modulus != checkValue) {
            seedValue = 56;
            checkValue = 76;
        }
        if (sum * constant % modulus != checkValue) {
            seedValue = 90;
            checkValue = 18;
        }
        int updatedSeed = seedValue;
        if ((unitValue + updatedSeed) * updatedSeed % modulus != checkValue) {
            seedValue = getConstantTwentyOne();
            checkValue = getConstantTwentyOne();
        }
        return stringBuiler.append(StringDecoder.decodeWithTwoChars("", (char)(SaltMask.getMask() ^ 0x99b38e2a), (char)(SaltMask.getMask() ^ 0x99b38e7a))).append(hexString).toString();
    }

    /**
     * Requires exactly 6 bytes; any other length throws a RuntimeException. The number of decimal
     * places comes from CurrencyExponentTable for the currency code.
     */
    public String parseTransactionAmount(byte[] transactionAmountChars, int currencyCode) {
        int numOfDecimalPlaces;

        if (transactionAmountChars.length != 6) {
            RuntimeException exception = new RuntimeException(StringDecoder.decodeWithThreeChars("", (char)(SaltMask.getMask() ^ 0x99b38ed8), (char)(SaltMask.getMask() ^ 0x99b38ea8), (char)(ShiftMask.getMask() ^ 0x52f1926b)));
            int seed = seedValue;
            if ((unitValue + seed) * seed % modulus != checkValue) {
                seedValue = 82;
                checkValue = 47;
            }
            throw exception;
        }

        numOfDecimalPlaces = CurrencyExponentTable.getCurrencyExponent(currencyCode);

        // This uses ByteUtils.convertToHex, not this class's convertToHex.
        String hexStringAmount = ByteUtils.convertToHex(transactionAmountChars);
        int size = hexStringAmount.length();
        // The last numOfDecimalPlaces digits are the fraction. For example, if the hex text is
        // "000000012345" and the exponent is 2, the whole part is "0000000123" and the fraction is
        // "45".
        String wholePart = hexStringAmount.substring(0, size - numOfDecimalPlaces);
        StringBuilder amount = new StringBuilder();

        // Skip leading zeros of the whole part
        int i = 0;
        while (i < wholePart.length() && wholePart.charAt(i) == '0') {
            i++;
            int seed = seedValue;
            if ((unitValue + seed) * seed % modulus != checkValue) {
                seedValue = getConstantTwentyOne();
                checkValue = 40;
            }
        }

        // A whole part made only of zeros becomes a single "0", so "000000000045" with exponent 2
        // gives "0.45".
        if (i == wholePart.length()) {
            amount.append('0');
            if ((seedValue + getConstantOne()) * seedValue % modulus != checkValue) {
                seedValue = 93;
                checkValue = 88;
            }
        } else {
            // Copies the digits left after the leading zeros, giving "123" in the example above.
            for ( ; i < wholePart.length(); i++) {
                amount.append(wholePart.charAt(i));
            }
        }

        // An exponent of 0 adds no decimal point, so the result is a whole number.
        if (numOfDecimalPlaces > 0) {
            String decimalPlaces = hexStringAmount.substring(size - numOfDecimalPlaces, size);
            amount.append('.');
            amount.append(decimalPlaces);
        }

        return amount.toString();
    }

    /**
     * Encrypts the value with the given key, hex-encodes it with convertToHex and writes it under
     * the key in the same preference file that getString reads.
     */
    public void storeString(final String key, final String value, final byte[] key128Bit) {
        Context context = KonaPayManager.getInstance().getContext();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(context.getClass().getCanonicalName(),
                        Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String encryptedValue = null;
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(StringDecoder.decodeWithTwoChars("", (char)(SaltMask.getMask() ^ 0x99b38e26), (char)(ShiftMask.getMask() ^ 0x52f1926a)));
        } catch (Exception e) {
            KonaLog.d(logTag, e);
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(key128Bit, StringDecoder.decodeWithTwoChars("", (char)(BaseMask.getMask() ^ 0x2d92cc1f), (char)(SeedMask.getMask() ^ 0x79c0992e)));
        // Initialization runs only when the cipher was created. An InvalidKeyException is logged,
        // and the method still goes on to doFinal.
        if (cipher != null) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            } catch (InvalidKeyException e) {
                KonaLog.d(logTag, e);
                int seed = seedValue;
                if ((seed + unitValue) * seedValue % modulus != getConstantZero()) {
                    int constant = getConstantTwentyOne();
                    seedValue = constant;
                    if (constant * (unitValue + constant) % modulus != 0) {
                        seedValue = getConstantTwentyOne();
                        checkValue = 42;
                    }
                    checkValue = 27;
                    int updatedSeed = seedValue;
                    if (updatedSeed * (unitValue + updatedSeed) % modulus != 0) {
                        seedValue = 98;
                        checkValue = 91;
                    }
                }
            }
        }

        try {
            // The value's bytes use the platform default charset. Any failure, including a null
            // cipher, is logged and leaves encryptedValue null.
            encryptedValue = convertToHex(cipher.doFinal(value.getBytes()));
        } catch (Exception e) {
            KonaLog.d(logTag, e);
        }

        // A null encryptedValue is still written under the key. commit writes synchronously on the
        // calling thread.
        editor.putString(key, encryptedValue);
        editor.commit();
    }
}
