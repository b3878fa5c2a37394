package kr.or.alvivik.fdid.api.aria;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * ARIA block cipher in CBC mode (BouncyCastle's ARIA engine). Encryption adds PKCS#7 padding;
 * decryption writes every decrypted block, padding included.
 */
public class ARIACBC {
    private static final int BLOCK = 16;

    /** Length of the padded cipher text of a message of the given length. */
    public int getOutputSize(int length) {
        return (length / BLOCK + 1) * BLOCK;
    }

    /** Returns the number of bytes written to out. */
    public int CBC_128ENCRYPT(byte[] key, byte[] iv, byte[] in, int inOff, int inLen, byte[] out, int outOff) {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new ARIAEngine()));
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), iv));
        int n = cipher.processBytes(in, inOff, inLen, out, outOff);
        try {
            return n + cipher.doFinal(out, outOff + n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns the number of bytes written to out (whole blocks of in). */
    public int CBC_128DECRYPT(byte[] key, byte[] iv, byte[] in, int inOff, int inLen, byte[] out, int outOff) {
        BufferedBlockCipher cipher = new BufferedBlockCipher(CBCBlockCipher.newInstance(new ARIAEngine()));
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), iv));
        int n = cipher.processBytes(in, inOff, inLen - inLen % BLOCK, out, outOff);
        try {
            return n + cipher.doFinal(out, outOff + n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }
}
