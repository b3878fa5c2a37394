package com.dalleria.mvaccine.crypto;

/**
 * Handshake message codec.
 *
 * Responsible for:
 *   - serializing certificate bytes, key bytes and an optional extra string as length-prefixed fields
 *   - XOR-ing the extra string bytes with a local key
 */
public final class ProtocolCodec {
    // fixed byte table used as a lightweight symmetric key for outbound XOR
    private final static byte[] XOR_KEY = {};


    public ProtocolCodec() {
    }

    /**
     * Build a handshake message from a {@link CertParser}.
     *
     * @param certParser certificate parser containing the DER blob
     * @param payload    message payload
     * @param extra      extra string payload (may be null)
     * @return encoded handshake message
     */
    public byte[] buildMessage(CertParser certParser, byte[] payload, String extra)
            throws HsmException {
        byte[] certBytes = certParser.getEncoded();
        return buildMessage(certBytes, payload, extra);
    }

    /**
     * XOR-scramble a byte array with the local fixed key (index wraps after 16 bytes).
     *
     * @param src plain byte array
     * @return XOR-scrambled copy
     */
    public byte[] xorBytes(byte[] src) {
        byte[] result = new byte[src.length];
        int keyIdx = 0;
        for (int i = 0; i < src.length; i++) {
            if (keyIdx >= 16) {
                keyIdx = 0;
            }
            result[i] = (byte) (src[i] ^ XOR_KEY[keyIdx++]);
        }
        return result;
    }

    /**
     * Build a handshake message: {@code certBytes | sessionKey | 0}.
     */
    public byte[] buildMessage(byte[] certBytes, KeyHolder keyHolder)
            throws HsmException {
        return buildMessage(certBytes, keyHolder, null);
    }

    /**
     * Build a handshake message: {@code certBytes | sessionKey | xorExtra}.
     *
     * @param certBytes    DER certificate bytes
     * @param keyHolder    holds the session key
     * @param extra        optional extra payload (may be null)
     * @return encoded handshake message
     */
    public byte[] buildMessage(byte[] certBytes, KeyHolder keyHolder, String extra)
            throws HsmException {
        CertParser certParser = new CertParser(certBytes);
        byte[] sessionKey = keyHolder.getKey();
        return buildMessage(certParser.getEncoded(), sessionKey, extra);
    }

    /**
     * Build a handshake message: {@code certBytes | sessionKey | xorExtra}.
     *
     * All overloads above eventually call this method.
     */
    public byte[] buildMessage(byte[] certBytes, byte[] sessionKey, String extra)
            throws HsmException {
        // XOR-scramble the optional extra payload
        byte[] xorExtra = null;
        if (extra != null) {
            xorExtra = xorBytes(extra.getBytes());
        }

        // total length: 1 + certLen + 1 + keyLen + 1 + extra length
        int totalLen = certBytes.length + 3 + sessionKey.length;
        if (extra != null) {
            totalLen += xorExtra.length;
        }
        byte[] message = new byte[totalLen];
        int pos = 0;

        // write certificate
        message[pos++] = (byte) (certBytes.length & 0xFF);
        System.arraycopy(certBytes, 0, message, pos, certBytes.length);
        pos += certBytes.length;

        // write session key
        message[pos++] = (byte) (sessionKey.length & 0xFF);
        System.arraycopy(sessionKey, 0, message, pos, sessionKey.length);
        pos += sessionKey.length;

        // write extra payload (or a zero-length placeholder)
        if (xorExtra != null) {
            message[pos++] = (byte) (xorExtra.length & 0xFF);
            System.arraycopy(xorExtra, 0, message, pos, xorExtra.length);
            pos += xorExtra.length;
        } else {
            message[pos++] = 0;
        }

        return message;
    }

    /**
     * Decode an obfuscated string constant.
     * Characters are processed from the end in pairs:
     * the later one is XOR-ed with 7, the earlier one with 0xF.
     */
    public static String decodeString(Object enc) {
        String encoded = (String) enc;
        int len = encoded.length();
        char[] out = new char[len];

        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (encoded.charAt(i) ^ 7);
            i--;

            if (i < 0) {
                break;
            }

            out[i] = (char) (encoded.charAt(i) ^ 0xF);
            i--;
        }

        return new String(out);
    }
}
