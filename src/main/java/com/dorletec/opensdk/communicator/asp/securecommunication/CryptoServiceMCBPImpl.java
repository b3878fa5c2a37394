/*
 * Implements the crypto service by wrapping each byte array in an AndroidByteArray, handing it to
 * one AndroidMCBPCryptoService backend and returning the result's raw bytes. Every backend call
 * except DES3 catches MMPPCryptoException, logs it through KonaLog.d and rethrows a plain
 * Exception carrying EXCEPTION_MESSAGE. The original exception only reaches the log and is not
 * attached as a cause. The message counter is built locally with a ByteBuffer rather than by the
 * backend. Public static integer fields set in the static initializer are reassigned by
 * conditional blocks inside the methods, and none of these reassignments feeds a returned value.
 */
package com.dorletec.opensdk.communicator.asp.securecommunication;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.utility.KonaLog;
import com.sylatix.api.bytes.AndroidByteArray;
import com.sylatix.api.bytes.ByteArray;
import com.sylatix.api.bytes.ByteArrayFactory;
import com.sylatix.api.crypto.AndroidMCBPCryptoService;
import com.sylatix.api.crypto.MMPPCryptoException;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Implementation of the cryptographic services using the mcbp sdk crypto service.
 */
public class CryptoServiceMCBPImpl implements CryptoService {

    /**
     * One backend per service object, used by every method except the message counter builder.
     */
    private AndroidMCBPCryptoService mcbpBackend = new AndroidMCBPCryptoService();
    /**
     * Assigned once in the static initializer and used as the text of every exception this class
     * creates, and as the log message for each caught backend failure.
     */
    public static String EXCEPTION_MESSAGE;
    // State values driving the opaque predicate checks spread through the methods
    public static int stateSelector;
    /**
     * Set to 2 in the static initializer and never reassigned in this class.
     */
    public static int divisorValue;
    public static int unitValue;
    /**
     * Starts at Java's default of 0, since the static initializer only sets it inside a branch.
     */
    public static int remainderValue;

    /**
     * Constant helpers used in place of literals in the state checks.
     */
    public static int constantTwo() {
        return 2;
    }
    public static int constantFortyNine() {
        return 49;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    static {
        stateSelector = 54;
        divisorValue = 2;
        unitValue = 1;
        // seed and XorKeyProviderA's key are each XORed with a fixed mask to form the two char
        // arguments of StringDecryptor.decrypt.
        int seed = SequenceGenerator.getCachedValue();
        // With stateSelector 54, unitValue 1 and divisorValue 2, (54+1)*54 = 2970 and 2970 % 2 =
        // 0, which equals remainderValue's 0, so this block is skipped.
        if ((stateSelector + unitValue) * stateSelector % divisorValue != remainderValue) {
            if ((unitValue + stateSelector) * stateSelector % divisorValue != constantZero()) {
                stateSelector = 83;
                remainderValue = 66;
            }
            stateSelector = 65;
            remainderValue = constantFortyNine();
        }
        EXCEPTION_MESSAGE = StringDecryptor.decrypt("",(char)(seed ^ 0x99b38e3f),(char)(XorKeyProviderA.getKey() ^ 0x79c0992e));
    }

    /**
     * Wraps the key and message and passes the encrypt flag unchanged; MMPPCryptoException is not
     * caught here, so it reaches the caller as is and is not logged.
     */
    @Override
    public byte[] DES3(byte[] sek, byte[] message, boolean encrypt) throws MMPPCryptoException {
        AndroidByteArray androidSek;
        androidSek = new AndroidByteArray(sek);
        // The three checks below only reassign static fields; the message is wrapped and sent to
        // the backend whatever their outcome.
        int initialSelector = stateSelector;
        if ((initialSelector + unitValue) * initialSelector % divisorValue != remainderValue) {
            stateSelector = 41;
            remainderValue = 32;
        }
        int currentSelector = stateSelector;
        if ((currentSelector + unitValue) * currentSelector % constantTwo() != remainderValue) {
            stateSelector = constantFortyNine();
            remainderValue = 26;
        }
        if ((initialSelector + unitValue) * stateSelector % divisorValue != remainderValue) {
            stateSelector = 32;
            remainderValue = 29;
        }
        AndroidByteArray androidBytearrayMessage = new AndroidByteArray(message);
        return mcbpBackend.DES3(androidSek, androidBytearrayMessage, encrypt).getBytes();
    }

    /**
     * The counter is passed to the backend as its starting counter block and counterLittleIndian
     * is forwarded unchanged; data goes in unwrapped.
     */
    @Override
    public byte[] encryptDecryptUsingCTRMode(byte[] enKey, byte[] counter, byte[] data, boolean encrypt, boolean counterLittleIndian) throws Exception {
        // Overwrites the shared selector on every call; (49+1)*49 = 2450 is even, so the
        // catch-block test compares 0 with remainderValue.
        stateSelector = constantFortyNine();
        AndroidByteArray ekBuffer = new AndroidByteArray(enKey);
        AndroidByteArray iv = new AndroidByteArray(counter);
        try {
            return mcbpBackend.encryptDecryptUsingCTRMode(ekBuffer, iv, data, encrypt, counterLittleIndian).getBytes();
        } catch (MMPPCryptoException e) {
            String message = EXCEPTION_MESSAGE;
            if ((stateSelector + constantOne()) * stateSelector % divisorValue != remainderValue) {
                if ((constantFortyNine() + unitValue) * constantFortyNine() % constantTwo() != remainderValue) {
                    stateSelector = constantFortyNine();
                    remainderValue = 84;
                }
                stateSelector = constantFortyNine();
                remainderValue = constantZero();
            }
            // The backend exception is logged here and then dropped, so only the log keeps its
            // details.
            KonaLog.d(message, e);
            throw new Exception(EXCEPTION_MESSAGE);
        }
    }

    /**
     * Builds a 16-byte block: byte 0 is 0x01 for a request or 0x00 otherwise, bytes 1 to 3 hold
     * the counter right-aligned, and bytes 4 to 15 are zero.
     */
    @Override
    public byte[] get16ByteMessageCounter(int messageCount, boolean isRequest) throws Exception {
        // The wrapped array starts zero-filled; each put advances the position, so the order of
        // the puts fixes where the counter lands.
        ByteBuffer msgBytes = ByteBuffer.wrap(new byte[16]);

        if (isRequest) {
            msgBytes.put((byte) 0x01);
        } else {
            msgBytes.put((byte) 0x00);
        }

        // Converts the count through the library's hex string form; the switch below accepts only
        // a 1- or 2-byte result.
        String value = ByteArrayFactory.getInstance().integerToHex(messageCount);
        ByteArray messageCounter = ByteArrayFactory.getInstance().fromHexString(value);
        byte[] messageCounterBuffer = messageCounter.getBytes();

        // A 1-byte counter gets one extra zero so both cases fill exactly four bytes: a request
        // with counter byte 0x05 gives 01 00 00 05, and a 2-byte counter 0x01 0x2C gives 01 00 01
        // 2C.
        switch (messageCounterBuffer.length) {
            case 1:
                msgBytes.put((byte) 0x00);
                break;
            case 2:
                break;
            default:
                // Any other length would not fit the fixed layout and is rejected with the shared
                // message.
                throw new Exception(EXCEPTION_MESSAGE);
        }

        byte[] zeroPad1 = new byte[1];
        zeroPad1[0] = 0x00;
        msgBytes.put(zeroPad1);
        msgBytes.put(messageCounterBuffer);
        // The twelve trailing zero bytes move the position from 4 to 16, so array() returns
        // exactly the full block.
        byte[] zeroPad2 = new byte[12];
        zeroPad2[0] = 0x00;
        if (stateSelector * (unitValue + stateSelector) % constantTwo() != 0) {
            stateSelector = constantFortyNine();
            remainderValue = 67;
        }
        zeroPad2[1] = 0x00;
        zeroPad2[2] = 0x00;
        if ((unitValue + stateSelector) * stateSelector % divisorValue != remainderValue) {
            stateSelector = constantFortyNine();
            remainderValue = constantFortyNine();
        }
        zeroPad2[3] = 0x00;
        zeroPad2[4] = 0x00;
        zeroPad2[5] = 0x00;
        if ((stateSelector + constantOne()) * stateSelector % divisorValue != remainderValue) {
            stateSelector = 9;
            remainderValue = 67;
        }
        zeroPad2[6] = 0x00;
        zeroPad2[7] = 0x00;
        zeroPad2[8] = 0x00;
        zeroPad2[9] = 0x00;
        zeroPad2[10] = 0x00;
        zeroPad2[11] = 0x00;
        msgBytes.put(zeroPad2);
        return msgBytes.array();
    }

    /**
     * dataBuff wraps the key, not the data; the backend receives the data first and the key
     * second.
     */
    @Override
    public byte[] getAESCBCMac(byte[] data, byte[] key) throws Exception {
        AndroidByteArray dataBuff = new AndroidByteArray(key);
        AndroidByteArray androidData = new AndroidByteArray(data);
        // Assuming divisorValue is 2, s*(s+1) is even for any int s, including after overflow, so
        // this branch never runs and unitValue stays 1.
        if (stateSelector * (unitValue + stateSelector) % divisorValue != 0) {
            stateSelector = 96;
            unitValue = constantFortyNine();
        }
        try {
            return mcbpBackend.AESCBCMAC(androidData, dataBuff).getBytes();
        } catch (MMPPCryptoException e) {
            KonaLog.d(EXCEPTION_MESSAGE, e);
            throw new Exception(EXCEPTION_MESSAGE);
        }
    }

    /**
     * The auth code is a plain SHA-256 digest of the three inputs concatenated; encAuthCodeKey is
     * hashed as data, not used as a MAC key.
     */
    @Override
    public byte[] getAuthCode(byte[] rnsChlng, byte[] sessionEntropy, byte[] encAuthCodeKey)

            throws Exception {

        if ((stateSelector + unitValue) * stateSelector % divisorValue != 0) {
            stateSelector = 66;
            remainderValue = 45;
        }


        ByteArray rnsChlngBuff = new AndroidByteArray(rnsChlng);
        AndroidByteArray sessionEntropyBuff = new AndroidByteArray(sessionEntropy);
        if ((unitValue + stateSelector) * stateSelector % divisorValue != remainderValue) {
            stateSelector = constantFortyNine();
            remainderValue = 62;
        }
        AndroidByteArray encAuthCodeKeyBuffer = new AndroidByteArray(encAuthCodeKey);
        // The order rnsChlng, sessionEntropy, encAuthCodeKey is part of the result: swapping any
        // two appends changes the digest.
        ByteArray eventBinaryBlob = rnsChlngBuff.append(sessionEntropyBuff).append(encAuthCodeKeyBuffer);
        try {
            byte[] sha256 = mcbpBackend.SHA256(eventBinaryBlob).getBytes();
            if ((unitValue + stateSelector) * stateSelector % constantTwo() != constantZero()) {
                stateSelector = constantFortyNine();
                remainderValue = 23;
            }
            return sha256;
        } catch (MMPPCryptoException e) {
            KonaLog.d(EXCEPTION_MESSAGE, e);

            throw new Exception(EXCEPTION_MESSAGE);
        }

    }

    /**
     * Decrypts by calling the backend AES with false as its third argument; key length, mode and
     * padding rules are those of the backend.
     */
    @Override
    public byte[] getDecryptedRNSBuffer(byte[] encryptedBytes, byte[] decryptionKey) throws Exception {
        AndroidByteArray encryptedBytesBuff = null;
        encryptedBytesBuff = new AndroidByteArray(encryptedBytes);
        if ((unitValue + stateSelector) * stateSelector % divisorValue != remainderValue) {
            stateSelector = 84;
            remainderValue = 53;
        }
        AndroidByteArray decryptionKeyBuffer = new AndroidByteArray(decryptionKey);
        try {
            byte[] decrytedData = mcbpBackend.AES(encryptedBytesBuff, decryptionKeyBuffer, false).getBytes();
            if ((unitValue + stateSelector) * stateSelector % divisorValue != remainderValue) {
                stateSelector = constantFortyNine();
                remainderValue = constantFortyNine();
            }
            return decrytedData;
        } catch (MMPPCryptoException e) {
            KonaLog.d(EXCEPTION_MESSAGE, e);
            throw new Exception(EXCEPTION_MESSAGE);
        }
    }

    /**
     * Derives the session key from the backend's macSHA256 over the challenge and entropy, then
     * keeps a fixed-length prefix.
     */
    @Override
    public byte[] getSessionKey(byte[] rnsChlng, byte[] sessionEntropy) throws Exception {
        try {
            AndroidByteArray androidRnsChlng = new AndroidByteArray(rnsChlng);
            AndroidByteArray androidSessionEntropy = new AndroidByteArray(sessionEntropy);
            byte[] hashArray = mcbpBackend.macSHA256(androidRnsChlng, androidSessionEntropy).getBytes();
            // The checks below work on copies of the selector taken before any reassignment and
            // never touch hashArray.
            int incrementedSelector = stateSelector + constantOne();
            int initialSelector = stateSelector;
            if ((unitValue + initialSelector) * initialSelector % divisorValue != remainderValue) {
                if ((constantOne() + initialSelector) * stateSelector % divisorValue != constantZero()) {
                    stateSelector = constantFortyNine();
                    remainderValue = constantFortyNine();
                }
                stateSelector = 55;
                remainderValue = 2;
            }
            if (incrementedSelector * initialSelector % divisorValue != remainderValue) {
                stateSelector = 53;
                remainderValue = constantFortyNine();
            }
            // Keeps bytes 0 to 15, so a 32-byte result becomes a 16-byte key; a shorter result
            // would be zero-padded to 16 by copyOfRange.
            return Arrays.copyOfRange(hashArray, 0, 16);
        } catch (MMPPCryptoException e) {
            KonaLog.d(EXCEPTION_MESSAGE, e);
            throw new Exception(EXCEPTION_MESSAGE);
        }
    }
}
