package com.sylatix.api.crypto;

import com.sylatix.api.bytes.AndroidByteArray;
import com.sylatix.api.bytes.ByteArray;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The crypto primitives of MCBPCryptoService on the platform's Java crypto providers.
 */
public class AndroidMCBPCryptoService extends MCBPCryptoService {
    private RSAPrivateCrtKey rsaKey;

    private static ByteArray of(byte[] bytes) {
        return new AndroidByteArray(bytes);
    }

    private static byte[] cipher(String transformation, String algorithm, byte[] key, byte[] iv, boolean encrypt,
            byte[] input) throws MMPPCryptoException {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            SecretKeySpec spec = new SecretKeySpec(key, algorithm);
            if (iv == null) {
                cipher.init(mode, spec);
            } else {
                cipher.init(mode, spec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new MMPPCryptoException(e.getMessage());
        }
    }

    private static byte[] digest(String algorithm, byte[] input) throws MMPPCryptoException {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (GeneralSecurityException e) {
            throw new MMPPCryptoException(e.getMessage());
        }
    }

    private static byte[] tripleDesKey(byte[] key) {
        // A double-length key K1K2 is used as K1K2K1.
        return key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : key;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    // ISO 9797-1 padding method 2: 0x80, then zeros to a whole block.
    private static byte[] pad(byte[] input, int block) {
        byte[] out = Arrays.copyOf(input, (input.length / block + 1) * block);
        out[input.length] = (byte) 0x80;
        return out;
    }

    @Override
    public ByteArray generateTruncatedHash(ByteArray message) {
        try {
            return of(Arrays.copyOf(digest("SHA-256", message.getBytes()), 16));
        } catch (MMPPCryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ByteArray generateRandom(int nBytes) {
        byte[] bytes = new byte[nBytes];
        new SecureRandom().nextBytes(bytes);
        return of(bytes);
    }

    @Override
    public ByteArray RSA(ByteArray encoded) throws MMPPCryptoException {
        if (rsaKey == null) {
            throw new MMPPCryptoException("RSA private key not initialized");
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return of(cipher.doFinal(encoded.getBytes()));
        } catch (GeneralSecurityException e) {
            throw new MMPPCryptoException(e.getMessage());
        }
    }

    /** AES in counter mode; the counter block starts at CounterVal, which leads the result when asked. */
    @Override
    public ByteArray encryptDecryptUsingCTRMode(ByteArray input, ByteArray key, byte[] CounterVal,
            boolean willEncrypt, boolean includeCounterVal) throws MMPPCryptoException {
        byte[] out = cipher("AES/CTR/NoPadding", "AES", key.getBytes(), Arrays.copyOf(CounterVal, 16),
                willEncrypt, input.getBytes());
        return of(includeCounterVal ? concat(CounterVal, out) : out);
    }

    @Override
    public int initRSAPrivateKey(ByteArray modulus, ByteArray publicExponent, ByteArray privateExponent,
            ByteArray prime1, ByteArray prime2) throws MMPPCryptoException {
        BigInteger n = new BigInteger(1, modulus.getBytes());
        BigInteger e = new BigInteger(1, publicExponent.getBytes());
        BigInteger d = new BigInteger(1, privateExponent.getBytes());
        BigInteger p = new BigInteger(1, prime1.getBytes());
        BigInteger q = new BigInteger(1, prime2.getBytes());
        try {
            rsaKey = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(n, e, d,
                    p, q, d.mod(p.subtract(BigInteger.ONE)), d.mod(q.subtract(BigInteger.ONE)), q.modInverse(p)));
        } catch (GeneralSecurityException ex) {
            throw new MMPPCryptoException(ex.getMessage());
        }
        return modulus.getLength();
    }

    /** ISO 9797-1 MAC algorithm 3 (retail MAC) over a double-length DES key. */
    @Override
    public ByteArray mac(ByteArray input, ByteArray key) throws MMPPCryptoException {
        byte[] k = key.getBytes();
        byte[] chain = cipher("DES/CBC/NoPadding", "DES", Arrays.copyOf(k, 8), new byte[8], true,
                pad(input.getBytes(), 8));
        byte[] last = Arrays.copyOfRange(chain, chain.length - 8, chain.length);
        byte[] step = cipher("DES/ECB/NoPadding", "DES", Arrays.copyOfRange(k, 8, 16), null, false, last);
        return of(cipher("DES/ECB/NoPadding", "DES", Arrays.copyOf(k, 8), null, true, step));
    }

    @Override
    public ByteArray macSHA256(ByteArray input, ByteArray key) throws MMPPCryptoException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
            return of(mac.doFinal(input.getBytes()));
        } catch (GeneralSecurityException e) {
            throw new MMPPCryptoException(e.getMessage());
        }
    }

    @Override
    public ByteArray SHA1(ByteArray input_msg) throws MMPPCryptoException {
        return of(digest("SHA-1", input_msg.getBytes()));
    }

    @Override
    public ByteArray SHA256(ByteArray input_msg) throws MMPPCryptoException {
        return of(digest("SHA-256", input_msg.getBytes()));
    }

    /** AES CBC MAC with zero IV over the message padded by ISO 9797-1 method 2: the last block. */
    @Override
    public ByteArray AESCBCMAC(ByteArray input_msg, ByteArray key) throws MMPPCryptoException {
        byte[] chain = cipher("AES/CBC/NoPadding", "AES", key.getBytes(), new byte[16], true,
                pad(input_msg.getBytes(), 16));
        return of(Arrays.copyOfRange(chain, chain.length - 16, chain.length));
    }

    @Override
    public ByteArray DES(ByteArray input_msg, ByteArray key, boolean encrypt) throws MMPPCryptoException {
        return of(cipher("DES/ECB/NoPadding", "DES", Arrays.copyOf(key.getBytes(), 8), null, encrypt,
                input_msg.getBytes()));
    }

    @Override
    public ByteArray DES3(ByteArray input_msg, ByteArray key, boolean encrypt) throws MMPPCryptoException {
        return of(cipher("DESede/ECB/NoPadding", "DESede", tripleDesKey(key.getBytes()), null, encrypt,
                input_msg.getBytes()));
    }

    @Override
    public ByteArray AES(ByteArray input_msg, ByteArray key, boolean encrypt) throws MMPPCryptoException {
        return of(cipher("AES/ECB/NoPadding", "AES", key.getBytes(), null, encrypt, input_msg.getBytes()));
    }

    @Override
    public ByteArray DESCBC(ByteArray input_msg, ByteArray key, boolean encrypt) throws MMPPCryptoException {
        return of(cipher("DESede/CBC/NoPadding", "DESede", tripleDesKey(key.getBytes()), new byte[8], encrypt,
                input_msg.getBytes()));
    }
}
