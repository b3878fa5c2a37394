package com.quarira.transkey;

import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.support.SecureRandomHelper;
import com.quarira.transkey.v.Pbkdf2;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * The keypad's session cipher. Each key typed is a 16-byte block (keypad type + 1, key index + 1,
 * then filler) encrypted on its own under the 16-byte session key, with SEED unless "ARIA" or
 * "AES" is named. The decrypt methods turn such cipher data back into the typed characters
 * through the keypads' key tables (TransKeyActivity).
 */
public class TransKeyCipher {
    private static final int BLOCK = 16;
    private final String algorithm;
    private byte[] secureKey;

    public TransKeyCipher(String algorithm) {
        this.algorithm = algorithm == null ? "" : algorithm;
    }

    public void generateSecureKey() {
        secureKey = new byte[BLOCK];
        SecureRandomHelper.getInstance().nextBytes(secureKey);
    }

    public void setSecureKey(byte[] key) {
        secureKey = key == null ? null : key.clone();
    }

    public byte[] getSecureKey() {
        return secureKey;
    }

    public byte[] encryptData(byte[] data, int length) {
        return process(true, data, length);
    }

    public byte[] decryptData(byte[] data, int length) {
        return process(false, data, length);
    }

    private byte[] process(boolean encrypt, byte[] data, int length) {
        BlockCipher engine = "ARIA".equalsIgnoreCase(algorithm) ? new ARIAEngine()
                : "AES".equalsIgnoreCase(algorithm) ? new AESEngine() : new SEEDEngine();
        engine.init(encrypt, new KeyParameter(secureKey));
        byte[] out = new byte[length];
        for (int i = 0; i + BLOCK <= length; i += BLOCK) {
            engine.processBlock(data, i, out, i);
        }
        return out;
    }

    public static String asHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /** Decoder of a key table's entries: hands its input back as it is. */
    public static int DEC_WORD(int word) {
        return word;
    }

    /** Typed characters of hex cipher data, as UTF-8; padding blocks (type 0) end it. */
    private byte[] plainText(String hex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = Utils.hexToByteArray(hex);
        for (int i = 0; data != null && i + BLOCK <= data.length; i += BLOCK) {
            byte[] block = decryptData(Arrays.copyOfRange(data, i, i + BLOCK), BLOCK);
            int[] table = TransKeyActivity.keyTable(block[0] - 1);
            int index = block[1] - 1;
            if (table == null || index < 0 || index >= table.length) {
                break;
            }
            byte[] ch = String.valueOf((char) DEC_WORD(table[index])).getBytes(StandardCharsets.UTF_8);
            out.write(ch, 0, ch.length);
        }
        return out.toByteArray();
    }

    /** The cipher data after its HMAC, or null when the HMAC doesn't match. */
    private String verified(String dataEx) {
        int macLength = HmacSelector.getBlockSize();
        if (dataEx == null || dataEx.length() < macLength) {
            return null;
        }
        String data = dataEx.substring(macLength);
        String mac = asHexString(HmacSelector.hmac(data.toLowerCase(), secureKey, BLOCK));
        return mac.equalsIgnoreCase(dataEx.substring(0, macLength)) ? data : null;
    }

    private static boolean copy(byte[] plain, byte[] out) {
        Arrays.fill(out, (byte) 0);
        System.arraycopy(plain, 0, out, 0, Math.min(plain.length, out.length));
        return plain.length > 0;
    }

    public void getDecryptCipherData(String cipherData, byte[] out) {
        copy(plainText(cipherData), out);
    }

    public void getDecryptCipherDataEx(String cipherDataEx, byte[] out) {
        String data = verified(cipherDataEx);
        copy(data == null ? new byte[0] : plainText(data), out);
    }

    public boolean getDecryptCipherDataExWithPadding(String cipherDataEx, byte[] out) {
        String data = verified(cipherDataEx);
        return copy(data == null ? new byte[0] : plainText(data), out);
    }

    /** The typed text run through PBKDF2 (the keypad's default: no salt, 1024 rounds, 16 bytes), encrypted, as hex. */
    public String getPBKDF2DataEncryptCipherData(String cipherData) {
        return pbkdf2Encrypted(plainText(cipherData));
    }

    public String getPBKDF2DataEncryptCipherDataExWithPadding(String cipherDataEx) {
        String data = verified(cipherDataEx);
        return data == null ? "" : pbkdf2Encrypted(plainText(data));
    }

    private String pbkdf2Encrypted(byte[] plain) {
        try {
            byte[] derived = Pbkdf2.derive(HmacSelector.getAlgorithmName(), plain, new byte[0], 1024, BLOCK);
            return asHexString(encryptData(derived, BLOCK));
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
