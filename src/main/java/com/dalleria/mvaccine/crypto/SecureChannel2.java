package com.dalleria.mvaccine.crypto;

import java.io.IOException;

/**
 * TLS-like secure channel state machine.
 *
 * Flow:
 *   1. {@link #buildClientHello()} — send ClientHello to the server (type=1)
 *   2. {@link #handleResponse(byte[])} — receive ServerHello & derive keys (type=2)
 *   3. {@link #encryptMessage(byte[])} / {@link #decryptMessage(byte[])} — exchange
 *      encrypted application data (type=3)
 */
public final class SecureChannel2 {
    // raw server certificate blob
    public byte[] serverCert = null;

    // SHA-1 hash of the certificate for server authentication
    public byte[] authHash = null;

    // random 48-byte secret sent RSA-encrypted in the client hello
    public byte[] seed = null;

    // payload of the current outbound handshake message
    public byte[] sentMessage = null;

    // MAC key for outbound records
    public byte[] macKey = null;

    // HMAC key for inbound records and the server hello check
    public byte[] hmacKey = null;

    // AES key material derived from the handshake
    public byte[] encKey = null;
    public byte[] encIv = null;

    // AES key material derived from the handshake
    public byte[] decKey = null;
    public byte[] decIv = null;

    // monotonically incrementing outbound sequence (replay protection)
    public int sendSeq = 0;

    // monotonically incrementing inbound sequence (replay protection)
    public int recvSeq = 0;

    // session ID negotiated during the handshake
    public byte[] sessionId;

    public SecureChannel2() {
    }

    public SecureChannel2(byte[] certChain) {
        serverCert = new byte[certChain.length];
        System.arraycopy(certChain, 0, serverCert, 0, certChain.length);
    }

    private byte[] pHash(int keyMaterialLen, byte[] secret, byte[] seed) {
        // compute A(1) = HMAC(secret, seed)
        byte[] a = hmac(secret, seed);

        // pad keyMaterialLen up to a multiple of the HMAC output length (20)
        int padLen = 20 - (keyMaterialLen % 20);
        if (padLen == 20) {
            padLen = 0;
        }

        int totalLen = keyMaterialLen + padLen;
        byte[] keyMaterial = new byte[totalLen];

        // seedInput = A(i) + seed   (20 + seed.length bytes)
        byte[] seedInput = new byte[20 + seed.length];
        int pos = 0;

        while (true) {
            // seedInput = A(i) || seed
            System.arraycopy(a, 0, seedInput, 0, 20);
            System.arraycopy(seed, 0, seedInput, 20, seed.length);

            // block = HMAC(secret, A(i) || seed)
            byte[] block = hmac(secret, seedInput);
            System.arraycopy(block, 0, keyMaterial, pos, 20);
            pos += 20;

            // terminate when all requested key material is written
            if (totalLen <= pos) {
                break;
            }

            // A(i+1) = HMAC(secret, A(i))
            a = hmac(secret, a);
        }

        return keyMaterial;
    }

    private byte[] buildHelloRequest() throws HsmException {
        PublicKeyResult keyParts = new CertParser(serverCert).parsePublicKey();
        return new RsaEncryptor().encrypt(keyParts, seed);
    }

    private byte[] computeHash(byte[] data) {
        Sha1Digest digest = new Sha1Digest();
        byte[] result = new byte[20];
        digest.update(data, 0, data.length);
        digest.finish(result, 0);
        return result;
    }

    public byte[] encryptMessage(byte[] plaintext) throws IOException, HsmException {
        if (plaintext == null || plaintext.length == 0) {
            throw new HsmException(StringTableB.decodeString(""));
        }

        if (plaintext.length >= 32768) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        // plaintext is padded to 16-byte alignment (AES block size)
        int padding = 16 - ((plaintext.length + 4) + 2) % 16;
        byte[] buffer = new byte[6 + plaintext.length + padding];
        byte[] seqBytes = buffer;
        int seq = sendSeq + 1;
        sendSeq = seq;
        seqBytes[0] = (byte) ((seq >> 24) & 0xFF);
        seqBytes[1] = (byte) ((seq >> 16) & 0xFF);
        seqBytes[2] = (byte) ((seq >> 8) & 0xFF);
        seqBytes[3] = (byte) (seq & 0xFF);

        // write 2-byte plaintext length (big-endian)
        seqBytes[4] = (byte) ((plaintext.length >> 8) & 0xFF);
        seqBytes[5] = (byte) (plaintext.length & 0xFF);

        // copy plaintext and fill padding bytes with the padding count
        System.arraycopy(plaintext, 0, buffer, 6, plaintext.length);
        int padIdx = 0;

        while (true) {
            if (padIdx >= padding) {
                break;
            }

            buffer[6 + plaintext.length + padIdx] = (byte) padding;
            padIdx++;
        }

        // encrypt the padded buffer
        byte[] encrypted = new AesCipher().encrypt(buffer, decKey, encKey);

        // build the AppData packet:
        // ContentType(1) Version(2) Length(2) SessionIdLen(1) SessionId DataLen(2) Data MAC(20)
        byte[] packet = new byte[8 + sessionId.length + encrypted.length + 20];
        int pos = 5;
        packet[pos] = (byte) sessionId.length;
        System.arraycopy(sessionId, 0, packet, 6, sessionId.length);
        pos += sessionId.length + 1;
        packet[pos++] = (byte) ((encrypted.length >> 8) & 0xFF);
        packet[pos++] = (byte) (encrypted.length & 0xFF);
        System.arraycopy(encrypted, 0, packet, pos, encrypted.length);
        pos += encrypted.length;

        // compute HMAC over (SessionIdLen + SessionId + DataLen + EncryptedData) and append as MAC
        int macInputLen = sessionId.length + 3 + encrypted.length;
        byte[] macInput = new byte[macInputLen];
        System.arraycopy(packet, 5, macInput, 0, macInputLen);
        byte[] mac = hmac(macKey, macInput);
        System.arraycopy(mac, 0, packet, pos, 20);
        pos += 20;

        // write TLS record header (ContentType=3, Version=2.0, Length)
        packet[0] = 3;
        packet[1] = 2;
        packet[2] = 0;
        int payloadLen = pos - 5;
        packet[3] = (byte) ((payloadLen >> 8) & 0xFF);
        packet[4] = (byte) (payloadLen & 0xFF);
        return packet;
    }

    public int handleResponse(String hexData) throws IOException, HsmException {
        return handleResponse(ByteCodec.encode(hexData));
    }

    public int handleResponse(byte[] response) throws IOException, HsmException {
        if (response == null || response.length < 5) {
            throw new HsmException(StringTableB.decodeString(""));
        }
        int contentType = response[0];
        // TLS major version must be 2
        if (response[1] != 2) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        int payloadLen = ((response[3] & 0xFF) << 8) | (response[4] & 0xFF);
        if (payloadLen + 5 > response.length) {
            throw new HsmException(StringTableB.decodeString(""));
        }

        // ContentType=2 means ServerHello
        if (contentType == 2) {
            if (response.length < 8) {
                throw new HsmException(StringTableB.decodeString(""));
            }

            // the server hello version must be 2
            if (response[5] != 2) {
                throw new HsmException(new StringBuilder().insert(0, StringTableC.decodeString("")).append(response[5]).toString());
            }

            // skip the length-prefixed random at offset 7
            int randomLen = (response[7] & 0xFF) + 1;
            int pos = randomLen + 7;
            if (pos >= response.length) {
                throw new HsmException(StringTableB.decodeString(""));
            }

            // read the variable-length session ID
            int idLen = response[pos] & 0xFF;
            // session ID, descriptor bytes, 20 data bytes and 20-byte MAC must fit
            if (pos + 1 + idLen + 3 + 40 > response.length) {
                throw new HsmException(StringTableB.decodeString(""));
            }
            byte[] sessionIdBytes = new byte[idLen];
            System.arraycopy(response, pos + 1, sessionIdBytes, 0, idLen);
            sessionId = sessionIdBytes;
            int helloBodyLen = randomLen + (sessionIdBytes.length + 1);
            pos += sessionIdBytes.length + 1;

            // validate descriptor bytes: 1, 0x21 (33), 0x00
            if (response[pos] != 1 || response[pos + 1] != 33 || response[pos + 2] != 0) {
                throw new HsmException(StringTableB.decodeString(""));
            }

            int dataOffset = pos + 3;
            int macOffset = dataOffset + 20;

            // helloBody = ServerHello data from offset 7 through the session ID, followed by the 20 bytes at dataOffset
            byte[] helloBody = new byte[helloBodyLen + 20];
            System.arraycopy(response, 7, helloBody, 0, helloBodyLen);
            System.arraycopy(response, dataOffset, helloBody, helloBodyLen, 20);

            // transcript = sentMessage followed by the received bytes from offset 5, excluding the 20-byte MAC trailer
            byte[] fingerprint = new byte[sentMessage.length + macOffset - 5];
            System.arraycopy(sentMessage, 0, fingerprint, 0, sentMessage.length);
            System.arraycopy(response, 5, fingerprint, sentMessage.length,
                    macOffset - 5);

            // sha1Digest — digest of the assembled transcript
            byte[] sha1Digest = computeHash(fingerprint);

            // MAC from the server
            byte[] receivedHmac = new byte[20];
            System.arraycopy(response, macOffset, receivedHmac, 0, 20);

            // derive 104 bytes of key material from pHash(seed, helloBody)
            byte[] keyMaterial = pHash(104, hmac(seed, helloBody), helloBody);

            // allocate and populate the candidate keys
            macKey = new byte[20];
            hmacKey = new byte[20];
            encKey = new byte[16];
            encIv = new byte[16];
            decKey = new byte[16];
            decIv = new byte[16];
            System.arraycopy(keyMaterial, 0, macKey, 0, 20);
            System.arraycopy(keyMaterial, 20, hmacKey, 0, 20);
            System.arraycopy(keyMaterial, 40, encKey, 0, 16);
            System.arraycopy(keyMaterial, 56, encIv, 0, 16);
            System.arraycopy(keyMaterial, 72, decKey, 0, 16);
            System.arraycopy(keyMaterial, 88, decIv, 0, 16);

            // reset sequence numbers for the new session
            sendSeq = 0;
            recvSeq = 0;

            // verify the server HMAC against the expected value
            byte[] expectedMac = hmac(hmacKey, sha1Digest);
            for (int i = 0; i < 20; i++) {
                if (receivedHmac[i] != expectedMac[i]) {
                    throw new HsmException(StringTableC.decodeString(""));
                }
            }

            // handshake completed successfully
            return 1;
        } else {
            // type=0x0A — server sends certificate chain
            if (contentType == 10) {
                if (response.length < 6 || response[5] < 0 || response[5] + 6 + 3 > response.length) {
                    throw new HsmException(StringTableB.decodeString(""));
                }

                // certificate type must be 1
                if (response[response[5] + 6] != 1) {
                    throw new HsmException(StringTableC.decodeString(""));
                }

                int certLen = (response[response[5] + 6 + 1] & 0xFF) << 8
                        | (response[response[5] + 6 + 2] & 0xFF);
                if (response[5] + 6 + 3 + certLen > response.length) {
                    throw new HsmException(StringTableC.decodeString(""));
                }
                System.arraycopy(response, response[5] + 6 + 3, serverCert = new byte[certLen], 0, certLen);
                authHash = computeHash(serverCert);
                new CertChainReader(serverCert).read();
                return -100;
            }

            // unexpected content type
            throw new HsmException(new StringBuilder().insert(0, StringTableB.decodeString("")).append(contentType).append(StringTableC.decodeString("")).toString());
        }
    }

    public String encryptToString(byte[] plaintext) throws IOException, HsmException {
        return new String(ByteCodec.convert(encryptMessage(plaintext)));
    }

    public byte[] buildClientHello() throws IOException, HsmException {
        byte[] encrypted = null;
        RandomBytes randomBytes = new RandomBytes();

        // if a server certificate is available, derive a fresh authHash from it
        if (serverCert != null) {
            authHash = computeHash(serverCert);
            // fresh 48-byte random seed
            seed = randomBytes.generate(48);
            encrypted = buildHelloRequest();
        } else {
            // no server cert yet — use a zeroed-out authHash
            if (authHash == null) {
                authHash = new byte[20];
            }

            for (int i = 0; i < 20; i++) {
                authHash[i] = 0;
            }
        }

        // message size = header(48) + optional RSA-encrypted seed
        int msgLen = 48 + (encrypted != null ? encrypted.length : 0);
        byte[] message = new byte[msgLen + 5];

        // hello version 2.0 and random length
        message[5] = 2;
        message[6] = 0;
        message[7] = 20;

        // embed 20 random bytes
        System.arraycopy(randomBytes.generate(20), 0, message, 8, 20);

        // descriptor bytes
        message[28] = 1;
        message[29] = 1;
        message[30] = 33;
        message[31] = 0;

        // authHash (20 bytes) for server authentication
        System.arraycopy(authHash, 0, message, 32, 20);

        // optional RSA-encrypted seed
        if (encrypted != null) {
            message[52] = (byte) encrypted.length;
            System.arraycopy(encrypted, 0, message, 53, encrypted.length);
        } else {
            message[52] = 0;
        }

        // copy the handshake payload (offset 5..end) for later HMAC computation
        sentMessage = new byte[msgLen];
        System.arraycopy(message, 5, sentMessage, 0, msgLen);

        // update the TLS record header
        message[0] = 1;
        message[1] = 2;
        message[2] = 0;
        message[3] = (byte) ((msgLen >>> 8) & 0xFF);
        message[4] = (byte) (msgLen & 0xFF);
        return message;
    }

    public byte[] decryptMessage(String hexData) throws IOException, HsmException {
        return decryptMessage(ByteCodec.encode(hexData));
    }

    public byte[] decryptMessage(byte[] data) throws IOException, HsmException {
        if (data == null || data.length < 6) {
            throw new HsmException(StringTableB.decodeString(""));
        }
        // ContentType must be 3 (application data)
        if (data[0] != 3) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        // TLS version must be 2
        if (data[1] != 2) {
            throw new HsmException(StringTableB.decodeString(""));
        }

        int contentLen = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
        // declared payload length must match the actual buffer length
        if (contentLen + 5 != data.length) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        int pos = 5;
        byte sessionIdLen = data[5];
        if (sessionId.length != sessionIdLen) {
            throw new HsmException(StringTableB.decodeString(""));
        }

        // session ID, data length and MAC must fit in the record
        if (contentLen < sessionIdLen + 3 + 20) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        // compare session ID byte-by-byte
        for (int i = 0; i < sessionIdLen; i++) {
            if (data[pos + 1 + i] != sessionId[i]) {
                throw new HsmException(StringTableC.decodeString(""));
            }
        }

        pos += sessionIdLen + 1;

        // copy header+payload, excluding the trailing 20-byte MAC
        int payloadLen = contentLen - 20;
        byte[] payload = new byte[payloadLen];
        System.arraycopy(data, 5, payload, 0, payloadLen);

        // verify the server MAC
        byte[] payloadHash = hmac(hmacKey, payload);
        for (int i = 0; i < 20; i++) {
            if (payloadHash[i] != data[payloadLen + 5 + i]) {
                throw new HsmException(StringTableB.decodeString(""));
            }
        }

        // EncryptedData length (2 bytes)
        int encLen = (data[pos] & 0xFF) << 8 | (data[pos + 1] & 0xFF);
        if (pos + 2 + encLen > payloadLen + 5) {
            throw new HsmException(StringTableC.decodeString(""));
        }
        byte[] encrypted = new byte[encLen];
        System.arraycopy(data, pos + 2, encrypted, 0, encLen);

        // decrypt the record data
        byte[] decrypted = new AesCipher().decrypt(encrypted, decIv, encIv);
        if (decrypted == null || decrypted.length < 6) {
            throw new HsmException(StringTableB.decodeString(""));
        }

        // last byte = padding count
        int paddingCount = decrypted[decrypted.length - 1];
        // padding count must be <= 16
        if (paddingCount > 16) {
            throw new HsmException(new StringBuilder().insert(0, StringTableC.decodeString("")).append(decrypted[decrypted.length - 1]).toString());
        }

        // first 4 bytes = sequence number (big-endian uint32)
        // sequence must be strictly increasing to prevent replay attacks
        int seq = 0;
        for (int i = 0; i < 4; i++) seq = (seq << 8) | (decrypted[i] & 0xFF);
        if (seq <= recvSeq) {
            throw new HsmException(StringTableB.decodeString(""));
        }
        recvSeq = seq;

        // next 2 bytes = plaintext length
        int plainLen = (decrypted[4] & 0xFF) << 8 | (decrypted[5] & 0xFF);
        if (plainLen + 6 > decrypted.length) {
            throw new HsmException(StringTableC.decodeString(""));
        }

        // extract the plaintext
        byte[] plaintext = new byte[plainLen];
        System.arraycopy(decrypted, 6, plaintext, 0, plainLen);
        return plaintext;
    }

    public byte[] hmac(byte[] key, byte[] data) {
        HmacSha1 hmacSha1 = new HmacSha1(key);
        hmacSha1.update(data);
        return hmacSha1.doFinal();
    }

    public byte[] appendEncrypted(byte[] prefix, byte[] data, byte[] pubKey)
            throws IOException, HsmException {
        PublicKeyResult keyParts = new CertParser(pubKey).parsePublicKey();
        byte[] encrypted = new RsaEncryptor().encrypt(keyParts, data);
        byte[] result = new byte[prefix.length + encrypted.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(encrypted, 0, result, prefix.length + 0, encrypted.length);
        return result;
    }
}
