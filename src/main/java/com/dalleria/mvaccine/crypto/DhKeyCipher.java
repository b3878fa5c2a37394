/*
 * Holds a Diffie-Hellman shared secret filled in by native code, derives an AES key, IV and MAC
 * key from it, and encrypts or decrypts with byte-value padding. computeDhKey has to run before
 * encrypt or decrypt, because only it fills dhKey and calls deriveKeys. Until then, aesKey and iv
 * keep their initial contents. Cipher errors are logged, not thrown: encrypt returns null, and
 * decrypt returns whatever result held at the time.
 */
package com.dalleria.mvaccine.crypto;

public final class DhKeyCipher {
    public byte[] dhKey = new byte[128];
    public byte[] aesKey = new byte[16];
    public byte[] iv = new byte[16];
    public byte[] macKey = new byte[20];

    // Chains three SHA-1 hashes over the shared key and slices the 60 bytes into key, IV and MAC key.
    private void deriveKeys() {
        Sha1Digest sha = new Sha1Digest();
        // Each digest call finishes with reset, so one instance can hash three times in a row.
        byte[] h1 = sha.digest(dhKey);
        byte[] h2 = sha.digest(h1);
        byte[] h3 = sha.digest(h2);
        byte[] material = new byte[60];
        System.arraycopy(h1, 0, material, 0, 20);
        System.arraycopy(h2, 0, material, 20, 20);
        System.arraycopy(h3, 0, material, 40, 20);
        // Key is bytes 0-15, all from h1. IV is bytes 16-31: the last 4 of h1 and the first 12 of
        // h2. MAC key is bytes 32-51. Bytes 52-59 go unused.
        System.arraycopy(material, 0, this.aesKey, 0, 16);
        System.arraycopy(material, 16, this.iv, 0, 16);
        System.arraycopy(material, 32, this.macKey, 0, 20);
    }

    public byte[] computeDhKey(byte[] peerPubKey) {
        KSNative.nativeGetDHK(this.dhKey, peerPubKey);
        deriveKeys();
        // The field itself is returned, not a copy.
        return this.dhKey;
    }

    public byte[] getPublicKey() {
        byte[] pubKey = new byte[128];
        // A fresh 128-byte buffer is filled on every call.
        KSNative.nativeGetDHPubKey(pubKey);
        return pubKey;
    }

    public byte[] decrypt(byte[] ciphertext) {
        byte[] result = null;
        try {
            byte[] decrypted = new AesCipher().decrypt(ciphertext, this.iv, this.aesKey);
            // The last byte holds the PKCS#7-style padding length.
            byte padding = decrypted[decrypted.length - 1];
            if (padding > 16) {
                String message = StringDecoder.decode("");
                Logger2.log(message);
            }
            // Example: 32 decrypted bytes ending in 4 give padding 4 and a 28-byte result.
            result = new byte[decrypted.length - padding];
            System.arraycopy(decrypted, 0, result, 0, decrypted.length - padding);
            return result;
        } catch (Exception e) {
            Logger2.log(e.toString());
            return result;
        }
    }

    public byte[] encrypt(byte[] plaintext) {
        // Always adds 1 to 16 bytes. A 20-byte input gets twelve bytes of value 12, making 32
        // bytes. A 32-byte input gets a full block of sixteen 16s.
        int padding = 16 - plaintext.length % 16;
        byte[] padded = new byte[plaintext.length + padding];
        System.arraycopy(plaintext, 0, padded, 0, plaintext.length);
        for (int i = 0; i < padding; i++) {
            padded[plaintext.length + i] = (byte) padding;
        }
        try {
            return new AesCipher().encrypt(padded, this.iv, this.aesKey);
        } catch (Exception ex) {
            Logger2.log(ex.toString());
            return null;
        }
    }
}
