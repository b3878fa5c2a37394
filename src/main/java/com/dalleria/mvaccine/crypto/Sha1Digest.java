/*
 * Computes SHA-1 digests of byte input. Bytes collect in a 4-byte buffer, and each full word goes
 * into the schedule through processWord. The sixteenth word triggers processBlock, which runs 80
 * rounds and adds the result into the five state words. finish pads with 0x80, zeros and the
 * 64-bit bit length, writes the state big-endian and resets. An instance holds mutable state, so
 * it can handle one hash at a time.
 */
package com.dalleria.mvaccine.crypto;

// SHA-1 message digest.
public final class Sha1Digest {

    public static final int DIGEST_LENGTH = 20;

    /**
     * One constant per group of 20 rounds, used in order in processBlock.
     */
    public static final int ROUND1_CONSTANT = 0x5a827999; // 1518500249
    public static final int ROUND2_CONSTANT = 0x6ed9eba1; // 1859775393
    public static final int ROUND3_CONSTANT = 0x8f1bbcdc; // -1894007588
    public static final int ROUND4_CONSTANT = 0xca62c1d6; // -899497514

    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;

    /**
     * Counts message bytes so that padAndFinish can write the length in bits.
     */
    public long byteCount;

    /**
     * bufferOffset is the number of bytes waiting in buffer, and wordIndex is the number of words
     * already placed in the current block.
     */
    public byte[] buffer = new byte[4];
    public int bufferOffset = 0;
    public int wordIndex;

    public int[] schedule = new int[80];

    /**
     * Only called with n of 1, 5 or 30. The unsigned shift keeps sign bits from leaking into the
     * result.
     */
    private int rotl(int x, int n) {
        return (x << n) | (x >>> (32 - n));
    }

    private int parity(int b, int c, int d) {
        return (b ^ c ^ d);
    }

    private int ch(int b, int c, int d) {
        return (b & c) | ((~b) & d);
    }

    private int majority(int b, int c, int d) {
        return (b & c) | (b & d) | (c & d);
    }

    public Sha1Digest() {
        reset();
    }

    public int finish(byte[] output, int offset) {
        // padAndFinish must come first because it processes the last block, which the writes below
        // read from the state.
        padAndFinish();
        writeWord(stateA, output, offset);
        writeWord(stateB, output, offset + 4);
        writeWord(stateC, output, offset + 8);
        writeWord(stateD, output, offset + 12);
        writeWord(stateE, output, offset + 16);

        reset();
        return DIGEST_LENGTH;
    }

    public void padAndFinish() {
        // Taken before padding, because the padding updates below also increase byteCount.
        long bitCount = byteCount << 3;
        update((byte) 0x80);
        // Zeros are added until the next word boundary. Example: a 3-byte message plus 0x80 fills
        // one word exactly, so no zeros are added and wordIndex is 1.
        while (bufferOffset != 0) {
            update((byte) 0x00);
        }
        setLength(bitCount);
        processBlock();
    }

    private void writeWord(int value, byte[] output, int offset) {
        output[offset] = (byte) (value >>> 24);
        output[offset + 1] = (byte) (value >>> 16);
        output[offset + 2] = (byte) (value >>> 8);
        output[offset + 3] = (byte) value;
    }

    public void reset() {
        byteCount = 0;
        bufferOffset = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        // The SHA-1 initial hash values.
        stateA = 0x67452301;  // 1732584193
        stateB = 0xefcdab89;  // -271733879
        stateC = 0x98badcfe;  // -1732584194
        stateD = 0x10325476;  // 271733878
        stateE = 0xc3d2e1f0;  // -1009589776

        wordIndex = 0;

        for (int i = 0; i != schedule.length; i++) {
            schedule[i] = 0;
        }
    }

    public void update(byte in) {
        buffer[bufferOffset++] = in;

        if (bufferOffset == buffer.length) {
            processWord(buffer, 0);
            bufferOffset = 0;
        }

        byteCount++;
    }

    public void update(byte[] input, int inOffset, int length) {
        // Finishes a partly filled word byte by byte, so that later words line up with input
        // offsets.
        while ((bufferOffset != 0) && (length > 0)) {
            update(input[inOffset]);
            inOffset++;
            length--;
        }

        // The strict test leaves an exact final word to the byte path. byteCount is raised by hand
        // here because update(byte) is bypassed.
        while (length > buffer.length) {
            processWord(input, inOffset);
            inOffset += buffer.length;
            length -= buffer.length;
            byteCount += buffer.length;
        }

        while (length > 0) {
            update(input[inOffset]);
            inOffset++;
            length--;
        }
    }

    public void digest(byte[] output, byte[] input) {
        update(input, 0, input.length);
        finish(output, 0);
    }

    public byte[] digest(byte[] input) {
        byte[] output = new byte[DIGEST_LENGTH];
        update(input, 0, input.length);
        finish(output, 0);
        return output;
    }

    public void processWord(byte[] in, int inOffset) {
        // Big-endian assembly. Each & 0xff stops sign extension of negative bytes.
        schedule[wordIndex] = (((in[inOffset] & 0xff) << 24)
                | ((in[inOffset + 1] & 0xff) << 16)
                | ((in[inOffset + 2] & 0xff) << 8)
                | ((in[inOffset + 3] & 0xff)));

        if (++wordIndex == 16) {
            processBlock();
        }
    }

    public void processBlock() {
        // Expands the 16 message words into the 80-word schedule.
        for (int i = 16; i <= 79; i++) {
            schedule[i] = rotl((schedule[i - 3] ^ schedule[i - 8] ^ schedule[i - 14] ^ schedule[i - 16]), 1);
        }

        int A = stateA;
        int B = stateB;
        int C = stateC;
        int D = stateD;
        int E = stateE;

        for (int j = 0; j <= 19; j++) {
            // int overflow wraps modulo 2^32, which is the addition SHA-1 uses.
            int t = rotl(A, 5) + ch(B, C, D) + E + schedule[j] + ROUND1_CONSTANT;
            E = D;
            D = C;
            C = rotl(B, 30);
            B = A;
            A = t;
        }

        for (int j = 20; j <= 39; j++) {
            int t = rotl(A, 5) + parity(B, C, D) + E + schedule[j] + ROUND2_CONSTANT;
            E = D;
            D = C;
            C = rotl(B, 30);
            B = A;
            A = t;
        }

        for (int j = 40; j <= 59; j++) {
            int t = rotl(A, 5) + majority(B, C, D) + E + schedule[j] + ROUND3_CONSTANT;
            E = D;
            D = C;
            C = rotl(B, 30);
            B = A;
            A = t;
        }

        for (int j = 60; j <= 79; j++) {
            int t = rotl(A, 5) + parity(B, C, D) + E + schedule[j] + ROUND4_CONSTANT;
            E = D;
            D = C;
            C = rotl(B, 30);
            B = A;
            A = t;
        }

        stateA += A;
        stateB += B;
        stateC += C;
        stateD += D;
        stateE += E;

        wordIndex = 0;
        // Zeroing is needed because padding only writes whole words. When setLength starts a new
        // block, entries 0-13 must already be zero.
        for (int i = 0; i < schedule.length; i++) {
            schedule[i] = 0;
        }
    }

    public void setLength(long bitCount) {
        // At wordIndex 15 there is no room for the two length words. The current block is
        // processed with its rest still zero, and the length goes into a fresh block. At exactly
        // 14 the length fits.
        if (wordIndex > 14) {
            processBlock();
        }
        schedule[14] = (int) (bitCount >>> 32);
        schedule[15] = (int) (bitCount & 0xffffffff);
    }
}
