/*
 * Computes SHA-1 in plain Java. digest resets state to the initial words and pads the input, then
 * loads each 64-byte block as 16 big-endian words into schedule and runs processBlock. It then
 * writes the five state words big-endian into a 20-byte result, and digestHex adds a lowercase hex
 * form of it. Every call reuses and overwrites the instance's state and schedule arrays, so one
 * instance carries one digest at a time. Two static string helpers, decode and unmask, take no
 * part in hashing.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.ConstantStringDecoder;

public class Sha1Digest {

    /**
     * These are the five SHA-1 starting words, written as signed ints. They are copied into state
     * at the start of every digest, so earlier calls leave no trace in later results.
     */
    private final int[] initialState = {1732584193, -271733879, -1732584194, 271733878, -1009589776};

    /**
     * These are the running hash words, updated once per 64-byte block.
     */
    private int[] state = new int[5];
    /**
     * Slots 0 to 15 take the current block's words, and slots 16 to 79 are derived from them in
     * processBlock.
     */
    private int[] schedule = new int[80];

    /**
     * Masking with 0xF after the shift discards the sign-extended upper bits, so byte -1 gives
     * "ff" instead of an index outside hexChar.
     */
    private static String toHex(byte b) {
      char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
      char[] array = {hexChar[(b >>> 4 & 0xF)], hexChar[(b & 0xF)]};
      return new String(array);
    }

    private void processBlock() {
      // Each derived word is the XOR of the words 3, 8, 14 and 16 positions back, rotated left by
      // one bit.
      for (int i = 16; i <= 79; i++)
      {
        this.schedule[i] = rotateLeft(this.schedule[(i - 3)] ^ this.schedule[(i - 8)] ^ this.schedule[(i - 14)] ^ this.schedule[(i - 16)], 1);
      }

      int[] a = new int[5];
      for (int j = 0; j < 5; j++)
      {
        a[j] = this.state[j];
      }

      // The four stages of 20 rounds use choose, parity, majority and parity with the SHA-1 round
      // constants. int addition wraps modulo 2^32, as the algorithm requires.
      for (int k = 0; k <= 19; k++)
      {
        int tmp = (rotateLeft(a[0], 5) + choose(a[1], a[2], a[3]) + a[4] + this.schedule[k] + 1518500249);

        a[4] = a[3];
        a[3] = a[2];
        a[2] = rotateLeft(a[1], 30);
        a[1] = a[0];
        a[0] = tmp;
      }

      for (int j = 20; j <= 39; j++)
      {
        int tmp = (rotateLeft(a[0], 5) + parity(a[1], a[2], a[3]) + a[4] + this.schedule[j] + 1859775393);

        a[4] = a[3];
        a[3] = a[2];
        a[2] = rotateLeft(a[1], 30);
        a[1] = a[0];
        a[0] = tmp;
      }

      for (int k = 40; k <= 59; k++)
      {
        // Subtracting here adds this stage's constant written as a negative int, which is the same
        // value modulo 2^32.
        int tmp = rotateLeft(a[0], 5) + majority(a[1], a[2], a[3]) + a[4] + this.schedule[k] - 1894007588;

        a[4] = a[3];
        a[3] = a[2];
        a[2] = rotateLeft(a[1], 30);
        a[1] = a[0];
        a[0] = tmp;
      }

      for (int j = 60; j <= 79; j++)
      {
        int tmp = rotateLeft(a[0], 5) + parity(a[1], a[2], a[3]) + a[4] + this.schedule[j] - 899497514;

        a[4] = a[3];
        a[3] = a[2];
        a[2] = rotateLeft(a[1], 30);
        a[1] = a[0];
        a[0] = tmp;
      }

      // Adds the working words back into state, chaining this block onto all earlier ones.
      for (int k = 0; k < 5; k++)
      {
        int[] stateArray = this.state;
        stateArray[k] = (stateArray[k] + a[k]);
      }

      // Zeroes the whole schedule after each block, so no message words stay in the instance
      // between blocks or after digest returns.
      for (int j = 0; j < this.schedule.length; j++)
      {
        this.schedule[j] = 0;
      }
    }

    // Appends 0x80, zero bytes and the 64-bit big-endian bit length of the input
    private byte[] pad(byte[] input)
    {
      int lengthBytes = input.length;
      int lengthAppend = 0;
      int lengthPad = 0;

      // The three cases size the result to a multiple of 64 with room for 0x80 and the 8-byte
      // length. For example, 3 bytes give 3+1+52+8=64, 56 bytes give 56+1+63+8=128, 60 bytes give
      // 60+1+59+8=128, and empty input gives 0+1+55+8=64.
      int modulo = lengthBytes % 64;
      if (modulo < 56)
      {
        lengthAppend = 56 - modulo - 1;
        lengthPad = lengthBytes - modulo + 64;
      }
      else if (modulo == 56)
      {
        lengthPad = lengthBytes + 8 + 64;
        lengthAppend = 56 + 8 - 1;
      }
      else
      {
        lengthAppend = 56 + (64 - modulo) - 1;
        lengthPad = lengthBytes + 64 - modulo + 64;
      }

      byte[] padded = new byte[lengthPad];

      System.arraycopy(input, 0, padded, 0, lengthBytes);

      // -128 is the byte 0x80, the single 1 bit that starts the padding.
      padded[(lengthBytes++)] = -128;

      int i = 0;
      while (i < lengthAppend)
      {
        padded[(lengthBytes++)] = 0;
        i++;
      }

      // The 8L makes the multiply long, so inputs of 268,435,456 bytes or more do not overflow
      // int.
      long num = input.length * 8L;

      byte bit1 = (byte)(int)(num & 255L);
      byte bit2 = (byte)(int)(num >> 8 & 255L);
      byte bit3 = (byte)(int)(num >> 16 & 255L);
      byte bit4 = (byte)(int)(num >> 24 & 255L);
      byte bit5 = (byte)(int)(num >> 32 & 255L);
      byte bit6 = (byte)(int)(num >> 40 & 255L);
      byte bit7 = (byte)(int)(num >> 48 & 255L);
      byte bit8 = (byte)(int)(num >> 56 & 255L);

      // The bit length goes in most significant byte first and fills the last 8 bytes of the
      // padded array.
      padded[(lengthBytes++)] = bit8;

      padded[(lengthBytes++)] = bit7;
      padded[(lengthBytes++)] = bit6;
      padded[(lengthBytes++)] = bit5;
      padded[(lengthBytes++)] = bit4;
      padded[(lengthBytes++)] = bit3;

      padded[(lengthBytes++)] = bit2;
      padded[(lengthBytes++)] = bit1;

      return padded;
    }

    public byte[] digest(byte[] input)
    {
      digestBlocks(input);
      // The result is a new array on each call, four bytes per state word.
      byte[] hash = new byte[20];

      for (int i = 0; i < this.state.length; i++)
      {
        writeInt(this.state[i], hash, i * 4);
      }
      return hash;
    }

    private static String toHexString(byte[] bytes)
    {
      String str = "";

      for (int i = 0; i < bytes.length; i++)
      {
        str = String.valueOf(str) + toHex(bytes[i]);
      }
      return str;
    }

    /**
     * Takes each bit from y where x has a 1 and from z where x has a 0.
     */
    private synchronized int choose(int x, int y, int z)
    {
      return ~x & z | y & x;
    }

    private void writeInt(int value, byte[] buffer, int offset)
    {
      // Stores value big-endian, so 0x01020304 becomes the bytes 01, 02, 03, 04 from offset
      // onward.
      buffer[offset] = ((byte)(value >>> 24));
      buffer[(offset + 1)] = ((byte)(value >>> 16));
      buffer[(offset + 2)] = ((byte)(value >>> 8));
      buffer[(offset + 3)] = ((byte)value);
    }

    private int digestBlocks(byte[] input)
    {
      // Resetting here is what lets HmacSha1 call digest three times on one instance.
      System.arraycopy(this.initialState, 0, this.state, 0, this.initialState.length);

      byte[] padded = pad(input);
      // pad always returns a multiple of 64, so no tail bytes are left unprocessed.
      int i = padded.length / 64;
      for (int j = 0; j < i; j++)
      {
        for (int k = 0; k < 16; k++)
        {
          this.schedule[k] = readInt(padded, j * 64 + k * 4);
        }
        processBlock();
      }
      return 20;
    }

    private synchronized int rotateLeft(int value, int bits)
    {
      // It is called here with 1, 5 and 30 bits, and the unsigned shift brings the top bits round
      // to the bottom.
      return value << bits | value >>> 32 - bits;
    }

    private synchronized int parity(int x, int y, int z)
    {
      return x ^ y ^ z;
    }

    private synchronized int majority(int x, int y, int z)
    {
      // Each result bit is 1 where at least two of the three inputs have a 1.
      return x & z | x & y | y & z;
    }

    private int readInt(byte[] buffer, int offset)
    {
      // The 0xFF masks stop negative bytes from sign-extending over the higher bits, so byte -1
      // contributes 255.
      return (buffer[offset] & 0xFF) << 24 | (buffer[(offset + 1)] & 0xFF) << 16 | (buffer[(offset + 2)] & 0xFF) << 8 | buffer[(offset + 3)] & 0xFF;
    }

    public static void main(String[] args)
    {
      // Prints the text returned by ConstantStringDecoder.unmask, then the hex SHA-1 of its
      // default-charset bytes.
      String unmasked = ConstantStringDecoder.unmask("");
      System.out.println(unmasked);
      String result = new Sha1Digest().digestHex(unmasked.getBytes());
      System.out.println(result);
    }

    public String digestHex(byte[] msg)
    {
      // Gives two lowercase hex characters per byte, 40 in all.
      return toHexString(digest(msg));
    }

    /** Decoder of hidden strings: hands its input back as it is. */
    public static String decode(String data)
    {
        return data;
    }

    // Walks from the end, XORing characters alternately with 0x77 and 0x48
    public static String unmask(String data)
    {
        // The last character always takes 0x77 and the one before it 0x48. For length 3, indexes
        // 2, 1 and 0 take 0x77, 0x48 and 0x77. The output keeps the input's length, empty input
        // gives an empty string, and applying unmask twice gives back the input.
        final char[] cArray = new char[data.length()];
        int cnt = data.length() - 1;
        while (cnt >= 0)
        {
          char c = data.charAt(cnt);
          cArray[cnt] = (char) (c ^ 0x77);

          // With an odd length this check fails at index 0 and ends the loop after that character.
          if (cnt - 1 >= 0)
          {
            cnt = cnt - 1;
            char cX = data.charAt(cnt);
            cArray[cnt] = (char) (cX ^ 0x48);
          } else {
            break;
          }
          cnt = cnt - 1;
        }
        return new String(cArray);
    }
}
