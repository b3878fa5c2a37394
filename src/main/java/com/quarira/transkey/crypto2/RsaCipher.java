/*
 * Encrypts caller data with a Base64-encoded X.509 RSA public key and packs the result into one
 * framed text string. A static block puts the SpongyCastle provider at position 1 when the class
 * loads. encryptRsa gets its key factory and cipher from a named provider, encrypts, and
 * Base64-formats the ciphertext. It then pads the packet with filler from randomString.
 */
package com.quarira.transkey.crypto2;

import android.util.Base64;

import com.quarira.transkey.pattern.zhanghai.StringTable;
import com.quarira.transkey.v.KeyedCipher;
import com.quarira.transkey.support.SecureRandomHelper;
import com.quarira.transkey.support.Logger2;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class RsaCipher {

    // ------------------------------------- Initialization Section
    private static final String emptyValue = "";

    static {
        // Runs once per class load. Security.insertProviderAt changes nothing and returns -1 if a
        // provider with that name is already installed.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    // ------------------------------------- APIs


    /**
     *
     @param publicKey		Base64-encoded X.509 public key used for encryption.
     @param keypadSequence	text appended after its length field.
     @param rnd2			data to encrypt.
     * */

    public static String encryptRsa(String publicKey, String keypadSequence, byte[] rnd2) {

        String encrypted;

        try {

            KeyFactory factory = KeyFactory.getInstance(StringTable.decode(""), KeyedCipher.xorDecode(""));
            PublicKey key = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, 0)));
            Cipher rsaCipher = Cipher.getInstance(StringTable.decode(""), KeyedCipher.xorDecode(""));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            rsaCipher.init(1, key);
            byte[] cipherData = rsaCipher.doFinal(rnd2);
            String rnd2Enc = String.format(StringTable.decode(""), new Object[] { Base64.encodeToString(cipherData, 0) });
            rnd2Enc = rnd2Enc.replace(KeyedCipher.xorDecode(""), "");
            // random filler up to 256 characters, lengths padded to four characters
            String random_ch = randomString(256 - rnd2Enc.length());
            String keypadValue = String.valueOf(rnd2Enc.length());
            String sessionValue = String.valueOf(keypadSequence.length());
            int keypadLength = keypadValue.length();
            int sessionLength = sessionValue.length();

            // Left-pads each length field to four characters. A length of 172 gets one pad string,
            // and a length of five digits or more gets none.
            for (int i = 0; i < 4 - keypadLength; i++) {
                keypadValue = StringTable.decode("") + keypadValue;
            }

            for (int i = 0; i < 4 - sessionLength; i++) {
                sessionValue = KeyedCipher.xorDecode("") + sessionValue;
            }
            // Packet layout: ciphertext length field, ciphertext, filler, sequence length field,
            // then keypadSequence itself.
            encrypted = keypadValue + rnd2Enc + random_ch + sessionValue + keypadSequence;

        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logDebug(emptyValue, StringTable.decode("") + e.getMessage());
            // On any failure the exception message plus a suffix is returned in place of a packet,
            // so callers receive a string either way.
            encrypted = e.getMessage() + KeyedCipher.xorDecode("");
        }

        return encrypted;
    }


    // ------------------------------------------ Private Methods

    private static String randomString(int length) {
        // A coin flip picks each character: either a lowercase letter from 97 plus 0..25 ('a' to
        // 'z') or one decimal digit. A length of zero or less yields an empty string.
        SecureRandomHelper randombytes = SecureRandomHelper.getInstance();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            boolean bAlphaBool = randombytes.nextBoolean();
            if (bAlphaBool) {
                char c = (char)(97 + randombytes.nextInt(26));
                sb.append(c);
            } else {
                sb.append(randombytes.nextInt(10));
            }
        }
        return sb.toString();
    }


}
