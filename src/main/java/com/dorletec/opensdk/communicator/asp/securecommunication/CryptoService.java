/*
 * Declares the byte-array cryptographic operations used for secure communication: a CBC-MAC, an
 * auth code and a session key built from a challenge and session entropy, AES decryption, triple
 * DES, AES-CTR, and a 16-byte message counter.
 */
package com.dorletec.opensdk.communicator.asp.securecommunication;

import com.sylatix.api.crypto.MMPPCryptoException;

public interface CryptoService {

    /**
     * Takes the data first and the key second, which is the reverse of the order DES3 uses.
     */
    byte[] getAESCBCMac(byte[] data, byte[] key)

            throws Exception;


    byte[] getAuthCode(byte[] rnsChlng,  byte[] sessionEntropy, byte[] encAuthCodeKey)

            throws Exception;

    //AES decryption
    byte[] getDecryptedRNSBuffer(byte[] encryptedBytes, byte[] decryptionKey)

            throws Exception;

    //DES3
    byte[] DES3(byte[] sek, byte[] message, boolean encrypt)

            throws MMPPCryptoException;

    //SHA256
    byte[] getSessionKey(byte[] rnsChlng, byte[] sessionEntropy)

            throws Exception;

    //get 16 bytes Message Counter
    byte[] get16ByteMessageCounter(int messageCount, boolean isRequest)

            throws Exception;

    //get AES-CTR encryption or decryption
    byte[] encryptDecryptUsingCTRMode(byte[] enKey, byte[] counter, byte[] data, boolean encrypt, boolean counterLittleIndian) throws Exception;

}
