/*
 * Builds and parses the binary messages of an encrypted client exchange, keeping what it learns in
 * public fields that later calls read. Every outgoing message starts with a 21-byte header (a
 * device type byte plus a 20-byte space-padded device id) and is passed to codec.encryptMessage.
 * Every incoming one is first passed to codec.decryptMessage and then read as big-endian,
 * length-prefixed fields. parseResponse or parseServerInfo stores publicKey and cryptoMode.
 * buildKeyExchange or buildNonceMessage then draws 48 random bytes, derives aesKey, aesIv and
 * macKey from them, and sends the bytes sealed with that publicKey. After that, encryptPadded,
 * decryptPadded and verifySignature depend on the derived keys. handleResponse or handleMessage
 * fills messageType, count, parts, publicKeys and digests, which encryptRequest reads, so the
 * calls must come in that order.
 */
package com.dalleria.mvaccine.crypto;

import android.content.Context;

import java.io.IOException;

public class SecureChannel {
    /**
     * Size of each digest entry copied out of message types 4 and 20.
     */
    public static final int HASH_LENGTH = 32;
    /**
     * Size of each publicKeys entry in message types 4 and 20, the same width as the padded device
     * id built by buildDeviceId.
     */
    public static final int SEED_LENGTH = 20;
    public static final String EMPTY = "";
    /**
     * Per-entry 32-byte values from message types 4 and 20, index-aligned with publicKeys;
     * encryptRequest uses them when the cipher block size is 256.
     */
    public byte[][] digests;
    /**
     * Last id read from DeviceInfo by buildDeviceId, kept as the string before padding.
     */
    public String deviceId;
    /**
     * Length of publicKey as read from bytes 1 and 2 of a server-info response.
     */
    public int dataLength;
    /**
     * Byte 0 of the codec plaintext in handleResponse/handleMessage; it selects both the parsing
     * branch in dispatchResponse and the request layout in encryptRequest.
     */
    public byte messageType;
    /**
     * Length-prefixed blobs from message types -1, 1, 2, 3, 17, 18 and 19; encryptRequest
     * transforms them one by one.
     */
    public byte[][] parts;
    /**
     * Number of entries in parts or in publicKeys/digests for the multi-entry message types, taken
     * from a single byte, so 0..255.
     */
    public int count;
    /**
     * Byte 0 of a server-info response; encryptRequest calls BlockCipher.encryptBlock when it is 1
     * and decryptBlock for any other value.
     */
    public byte cryptoMode;
    /**
     * Key bytes from the server-info response, passed to KeyInfoParser and
     * KSNative.nativeEmeEncrypt when the session key material is sealed.
     */
    public byte[] publicKey;
    /**
     * Fields split on ';' pairs out of rawFields; left unchanged when a response carries no field
     * block.
     */
    public byte[][] fields;
    public byte[][] publicKeys;
    public byte[] sessionId;
    public byte[] checksum;
    public byte[] token;
    /**
     * Trailing length-prefixed block that message types 3, 4, 19 and 20 carry after their entries.
     */
    public byte[] payload;
    /**
     * Last byte of a parseResponse plaintext; values 2 to 7 end parsing with a negative code.
     */
    public byte resultCode;
    /**
     * Field count from the first two bytes of rawFields, or 0 when the response has no field
     * block.
     */
    public int segmentCount;
    /**
     * Field block as received: two count bytes, one byte that is skipped, then the ';'-separated
     * data.
     */
    public byte[] rawFields;
    public SecureChannel2 codec;
    /**
     * The three key fields are filled only by deriveKeys; until a key-exchange message has been
     * built, encryptPadded and decryptPadded run on their initial contents.
     */
    public byte[] aesKey;
    public byte[] aesIv;
    public byte[] macKey;
    /**
     * Set to -102 when encryptRequest fails, and never reset by this code.
     */
    public int errorCode;


    /**
     * Allocates the key buffers and codec but does not call DeviceInfo.init, unlike the other two
     * constructors; buildHeader still calls DeviceInfo.getDeviceId.
     */
    public SecureChannel() {
        this.errorCode = 0;
        this.aesKey = new byte[16];
        this.aesIv = new byte[16];
        this.macKey = new byte[20];
        this.codec = new SecureChannel2();
    }

    /**
     * Same setup as the Context-only constructor, but also passes the string to DeviceInfo.init.
     */
    public SecureChannel(String paramString, Context paramContext) {
        this.errorCode = 0;
        this.aesKey = new byte[16];
        this.aesIv = new byte[16];
        this.macKey = new byte[20];
        this.codec = new SecureChannel2();
        DeviceInfo.init(paramString, paramContext);
    }

    public SecureChannel(Context paramContext) {
        this.errorCode = 0;
        this.aesKey = new byte[16];
        this.aesIv = new byte[16];
        this.macKey = new byte[20];
        this.codec = new SecureChannel2();
        DeviceInfo.init(paramContext);

    }

    /**
     * Pads with n copies of the byte n, where n = 16 - length % 16, so the result is always a
     * whole number of 16-byte blocks and at least one byte is added. A 20-byte device id gets n =
     * 12 and becomes 32 bytes; a 16-byte input gets a full extra block of 16. Encrypts under the
     * current aesKey/aesIv and returns null if AesCipher throws.
     */
    private byte[] encryptPadded(byte[] paramArrayOfByte) {
        int i = 16 - paramArrayOfByte.length % 16;
        byte[] arrayOfByte1 = new byte[i + paramArrayOfByte.length];
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte1, 0, paramArrayOfByte.length);
        // The loop writes the padding bytes first; on the pass where j reaches n it encrypts and
        // returns.
        for (int j = 0; ; j++) {
            if (j >= i) {
                try {
                    AesCipher localAesCipher = new AesCipher();
                    byte[] arrayOfByte2 = localAesCipher.encrypt(arrayOfByte1, this.aesIv, this.aesKey);
                    return arrayOfByte2;
                } catch (Exception localException) {
                    localException.toString();
                    return null;
                }
            }
            arrayOfByte1[(paramArrayOfByte.length + j)] = ((byte) i);
        }
    }

    /**
     * Splits a decrypted body by messageType into parts, publicKeys, digests, count and payload.
     * Lengths are two bytes, big-endian, so 0x01 0x04 gives 260. The first switch handles types 1
     * and 2; the second switch handles -1, 3, 4, 17-20. Any other type leaves the fields
     * unchanged.
     */
    private void dispatchResponse(byte[] paramArrayOfByte) {
        Logger2.log("", StringTableA.decode("") + paramArrayOfByte);
        switch (this.messageType) {
            case 1:
            case 2:
                this.parts = new byte[1][];
                // Types 1, 2 and -1 carry one blob: a two-byte length at offset 0, then the data
                // from offset 2.
                int i5 = ((0xFF & paramArrayOfByte[0]) << 8) + (0xFF & paramArrayOfByte[1]);
                this.parts[0] = new byte[i5];
                System.arraycopy(paramArrayOfByte, 2, this.parts[0], 0, i5);
                Logger2.log("", StringTableB.decode("") + this.parts);
                break;
        }

        switch (this.messageType) {
            case -1:
                this.parts = new byte[1][];
                int i4 = ((0xFF & paramArrayOfByte[0]) << 8) + (0xFF & paramArrayOfByte[1]);
                this.parts[0] = new byte[i4];
                System.arraycopy(paramArrayOfByte, 2, this.parts[0], 0, i4);
                Logger2.log("", StringTableB.decode("") + this.parts);

                break;
            case 3:
                this.parts = new byte[1][];
                // Type 3 carries a blob followed by payload; the payload length sits right after
                // the blob. For a 5-byte blob, it is read at offset 7 and the data starts at 9.
                int i3 = ((paramArrayOfByte[0] & 0xFF) << 8) + (0xFF & paramArrayOfByte[1]);
                this.parts[0] = new byte[i3];
                System.arraycopy(paramArrayOfByte, 2, this.parts[0], 0, i3);
                int i = i3 + 2;
                Logger2.log("", StringTableA.decode("") + this.parts);
                int j = ((0xFF & paramArrayOfByte[i]) << 8) + (0xFF & paramArrayOfByte[(i + 1)]);
                int k = i + 2;
                this.payload = new byte[j];
                System.arraycopy(paramArrayOfByte, k, this.payload, 0, j);
                Logger2.log("", StringTableB.decode("") + this.payload);
                break;
            case 4:
                // Type 4 has fixed offsets: bytes 0-1 are not read, bytes 2-21 are the key entry,
                // 22-53 the digest, 54-55 the payload length and payload from 56.
                this.publicKeys = new byte[1][];
                this.digests = new byte[1][];
                this.publicKeys[0] = new byte[20];
                this.digests[0] = new byte[HASH_LENGTH];
                System.arraycopy(paramArrayOfByte, 2, this.publicKeys[0], 0, SEED_LENGTH);
                System.arraycopy(paramArrayOfByte, 22, this.digests[0], 0, HASH_LENGTH);
                Logger2.log("", StringTableA.decode("") + this.publicKeys);
                Logger2.log("", StringTableB.decode("") + this.digests);
                int i1 = ((paramArrayOfByte[54] & 0xFF) << 8) + (0xFF & paramArrayOfByte[55]);
                this.payload = new byte[i1];
                System.arraycopy(paramArrayOfByte, 56, this.payload, 0, i1);
                Logger2.log("", StringTableA.decode("") + this.payload);
                break;
            case 17:
            case 18: {
                // For types 17 and 18, bytes 0-1 are not read, byte 2 is the entry count, and
                // length-prefixed entries follow from offset 3, each starting where the previous
                // one ends.
                int i2 = paramArrayOfByte[2] & 0xFF;
                this.count = i2;
                this.parts = new byte[i2][];
                int j1 = 3;
                int i7 = 0;
                while (i7 < this.count) {
                    int i8 = ((paramArrayOfByte[j1] & 0xFF) << 8) + (paramArrayOfByte[(j1 + 1)] & 0xFF);
                    int i9 = j1 + 2;
                    this.parts[i7] = new byte[i8];
                    System.arraycopy(paramArrayOfByte, i9, this.parts[i7], 0, i8);
                    i7++;
                    j1 = i9 + i8;
                }
                Logger2.log("", StringTableB.decode("") + this.parts);
                break;
            }
            case 19: {
                // Type 19 reads its entries as 17 and 18 do, then one more length-prefixed payload
                // after the last entry.
                this.count = (0xFF & paramArrayOfByte[2]);
                this.parts = new byte[this.count][];
                int i6 = 3;
                for (int i7 = 0; i7 < this.count; i7++) {
                    int i8 = ((paramArrayOfByte[i6] & 0xFF) << 8) + (0xFF & paramArrayOfByte[(i6 + 1)]);
                    int i9 = i6 + 2;
                    this.parts[i7] = new byte[i8];
                    System.arraycopy(paramArrayOfByte, i9, this.parts[i7], 0, i8);
                    i6 = i8 + i9;
                }
                Logger2.log("", StringTableA.decode("") + this.parts);
                int i7 = ((paramArrayOfByte[i6] & 0xFF) << 8) + (0xFF & paramArrayOfByte[(i6 + 1)]);
                int i8 = i6 + 2;
                this.payload = new byte[i7];
                System.arraycopy(paramArrayOfByte, i8, this.payload, 0, i7);
                Logger2.log("", StringTableB.decode("") + this.payload);
                break;
            }
            case 20: {
                // Type 20 entries are fixed at 2 + 20 + 32 = 54 bytes, so with count 2 they start
                // at 3 and 57 and the payload length is read at 111.
                int i2 = paramArrayOfByte[2] & 0xFF;
                this.count = i2;
                this.publicKeys = new byte[i2][];
                this.digests = new byte[i2][];
                int j1 = 3;
                int i7 = 0;
                while (i7 < this.count) {
                    // each entry skips a two-byte prefix before its key and digest
                    int i9 = j1 + 2;
                    this.publicKeys[i7] = new byte[SEED_LENGTH];
                    System.arraycopy(paramArrayOfByte, i9, this.publicKeys[i7], 0, SEED_LENGTH);
                    int i10 = i9 + SEED_LENGTH;
                    this.digests[i7] = new byte[32];
                    System.arraycopy(paramArrayOfByte, i10, this.digests[i7], 0, 32);
                    j1 = i10 + 32;
                    i7++;
                }
                Logger2.log("", StringTableA.decode("") + this.publicKeys);
                Logger2.log("", StringTableB.decode("") + this.digests);
                int i5 = ((paramArrayOfByte[j1] & 0xFF) << 8) + (0xFF & paramArrayOfByte[(j1 + 1)]);
                int i6 = j1 + 2;
                this.payload = new byte[i5];
                System.arraycopy(paramArrayOfByte, i6, this.payload, 0, i5);
                Logger2.log("", StringTableA.decode("") + this.payload);
                break;
            }

        }
    }

    /**
     * Compares lengths first, then bytes in order, and returns false at the first mismatch.
     */
    private boolean equalBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        int i = paramArrayOfByte1.length;
        if (i != paramArrayOfByte2.length)
            return false;
        for (int j = 0; ; j++) {
            if (j >= i)
                return true;
            if (paramArrayOfByte1[j] != paramArrayOfByte2[j])
                return false;
        }

    }

    /**
     * Any failure inside AesCipher, including a null result, reaches the caller as an HsmException
     * carrying the exception text. The returned array still holds its trailing padding bytes.
     */
    private byte[] decryptPadded(byte[] paramArrayOfByte) throws HsmException {
        byte[] arrayOfByte;
        try {
            AesCipher localAesCipher = new AesCipher();
            arrayOfByte = localAesCipher.decrypt(paramArrayOfByte, this.aesIv, this.aesKey);
            if (arrayOfByte == null)
                throw new HsmException(StringTableB.decode(""));
        } catch (Exception localException) {
            throw new HsmException(localException.toString());
        }
        // The final byte is read as a signed value; a value above 16 is only logged, and the array
        // is returned either way.
        int i = arrayOfByte[-1 + arrayOfByte.length];
        if (i > 16) {
            Logger2.log(StringTableB.decode(""));
        }
        return arrayOfByte;
    }

    /**
     * Chains three digests: d1 = digest(input), d2 = digest(d1), d3 = digest(d2), and lays them
     * out in 60 bytes. Bytes 0-15 become aesKey, 16-31 aesIv and 32-51 macKey; bytes 52-59 are not
     * used. Always returns 1.
     */
    private int deriveKeys(byte[] paramArrayOfByte) {
        Sha1Digest localSha1Digest = new Sha1Digest();
        byte[] arrayOfByte1 = localSha1Digest.digest(paramArrayOfByte);
        byte[] arrayOfByte2 = localSha1Digest.digest(arrayOfByte1);
        byte[] arrayOfByte3 = localSha1Digest.digest(arrayOfByte2);
        byte[] arrayOfByte4 = new byte[60];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte4, 0, 20);
        System.arraycopy(arrayOfByte2, 0, arrayOfByte4, 20, 20);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, 40, 20);
        System.arraycopy(arrayOfByte4, 0, this.aesKey, 0, 16);
        System.arraycopy(arrayOfByte4, 16, this.aesIv, 0, 16);
        System.arraycopy(arrayOfByte4, 32, this.macKey, 0, 20);
        return 1;
    }

    /**
     * Returns 20 bytes that start as spaces (0x20). The device id bytes overwrite the front only
     * when the id is 10, 11 or 12 bytes long; any other length leaves all 20 as spaces. getBytes
     * uses the platform default charset, so the byte length can differ from the character count.
     */
    private byte[] buildDeviceId() {
        this.deviceId = DeviceInfo.getDeviceId();
        byte[] arrayOfByte1 = this.deviceId.getBytes();
        byte[] arrayOfByte2 = new byte[20];
        for (int i = 19; ; i--) {
            if (i < 0) {
                if (arrayOfByte1.length == 10)
                    System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, 10);
                else if (arrayOfByte1.length == 11) {
                    System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, 11);
                } else if (arrayOfByte1.length == 12) {
                    System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, 12);
                }
                return arrayOfByte2;
            }
            arrayOfByte2[(byte) (i)] = (byte) (0x20 & 0xFF);
        }
    }

    /**
     * Layout: byte 0 is the device type and bytes 1-20 the padded id, 21 bytes in all; the 23-byte
     * buffers in buildRequest and encryptRequest are sized as this plus a two-byte length.
     */
    private byte[] buildHeader() {
        byte[] arrayOfByte1 = buildDeviceId();
        byte[] arrayOfByte2 = new byte[21];
        arrayOfByte2[0] = DeviceInfo.getDeviceType();
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 1, 20);
        return arrayOfByte2;
    }

    /**
     * Returns 0 only for a zero-length response, otherwise -1; the response is not decrypted.
     */
    public int validateEmpty(byte[] response) throws IOException, HsmException {
        if (response.length == 0) {
            return 0;
        }
        return -1;
    }

    /**
     * Sends the bare 21-byte header through the codec; buildHeartbeatRequest and buildSyncMessage
     * build the same bytes.
     */
    public byte[] buildHeaderRequest() throws IOException, HsmException {

        byte[] header = buildHeader();
        byte[] request = codec.encryptMessage(header);

        return request;

    }

    /**
     * Reads a two-byte length from the codec plaintext and copies that many bytes from offset 2
     * into token.
     */
    public int parseToken(byte[] response) throws IOException, HsmException, Exception {
        byte[] decrypted = codec.decryptMessage(response);
        int tokenLength = ((decrypted[0] & 0xFF) << 8) + (decrypted[1] & 0xFF);
        this.token = new byte[tokenLength];
        System.arraycopy(decrypted, 2, this.token, 0, tokenLength);
        return 0;
    }

    /**
     * Bytes 0-2 of the codec plaintext are a prefix; the rest is the AES body. Byte 0 becomes
     * messageType, and it must be set before dispatchResponse, which switches on it.
     */
    public void handleResponse(byte[] paramArrayOfByte1) throws IOException, HsmException {
        byte[] arrayOfByte1 = this.codec.decryptMessage(paramArrayOfByte1);
        byte[] arrayOfByte2 = new byte[-3 + arrayOfByte1.length];
        System.arraycopy(arrayOfByte1, 3, arrayOfByte2, 0, arrayOfByte1.length - 3);
        byte[] arrayOfByte3 = decryptPadded(arrayOfByte2);
        this.messageType = ((byte) (0xFF & arrayOfByte1[0]));
        dispatchResponse(arrayOfByte3);
        Logger2.log("", StringTableA.decode("") + arrayOfByte3);
    }

    public byte[] buildHeartbeatRequest() throws IOException, HsmException {
        byte[] header = buildHeader();
        byte[] request = codec.encryptMessage(header);

        return request;
    }

    /**
     * Skips two prefix bytes, AES-decrypts the rest, then reads sessionId and checksum, each after
     * a two-byte length, then a one-byte MAC length and the MAC. Returns 0 when the MAC matches
     * and -105 when it does not.
     */
    public int verifySignature(byte[] response) throws IOException, HsmException, Exception {
        byte[] encrypted = codec.decryptMessage(response);
        byte[] encryptedBody = new byte[encrypted.length - 2];
        System.arraycopy(encrypted, 2, encryptedBody, 0, encrypted.length - 2);
        byte[] decrypted = decryptPadded(encryptedBody);

        int sessionIdLength = ((decrypted[0] & 0xFF) << 8) + (decrypted[1] & 0xFF);
        this.sessionId = new byte[sessionIdLength];
        System.arraycopy(decrypted, 2, this.sessionId, 0, sessionIdLength);
        int offset = 2 + sessionIdLength;

        int checksumLength = ((decrypted[offset] & 0xFF) << 8) + (decrypted[offset + 1] & 0xFF);
        offset += 2;
        this.checksum = new byte[checksumLength];
        System.arraycopy(decrypted, offset, this.checksum, 0, checksumLength);
        offset += checksumLength;

        int macLength = decrypted[offset] & 0xFF;
        byte[] macReceived = new byte[macLength];
        System.arraycopy(decrypted, offset + 1, macReceived, 0, macLength);

        // The MAC covers everything before the MAC length byte. With an 8-byte session id and a
        // 4-byte checksum, it covers bytes 0-15, the length sits at 16 and the MAC starts at 17.
        int macDataLength = 2 + sessionIdLength + 2 + checksumLength;
        byte[] macInput = new byte[macDataLength];
        System.arraycopy(decrypted, 0, macInput, 0, macDataLength);


        // Uses the macKey from deriveKeys, so a key-exchange message must have been built in this
        // session first.
        byte[] computedMac = codec.computeMac(this.macKey, macInput);

        if (!equalBytes(macReceived, computedMac))
            return -105;
        else
            return 0;
    }

    /**
     * Returns the 21-byte header followed by five zero bytes, 26 in all, and does not pass it
     * through the codec.
     */
    public byte[] buildPaddedHeader() throws IOException, HsmException {
        byte[] header = buildHeader();

        byte[] data = new byte[header.length + 5];

        System.arraycopy(header, 0, data, 0, header.length);

        return data;
    }

    /**
     * Passes the response straight to codec.checkStatus.
     */
    public int decodeStatus(byte[] response) throws IOException, HsmException {
        int status = codec.checkStatus(response);
        return status;
    }

    /**
     * Seals 48 fresh random bytes under publicKey, then derives this object's AES and MAC keys
     * from the same bytes, so both sides can reach the same keys. publicKey must already be set by
     * parseResponse or parseServerInfo.
     */
    public byte[] buildKeyExchange() throws IOException, HsmException {
        byte[] header = buildHeader();
        RandomBytes random = new RandomBytes();
        byte[] sessionKeyMaterial = random.generate(48);
        deriveKeys(sessionKeyMaterial);
        KeyInfoParser keyInfo = new KeyInfoParser(this.publicKey);
        // A key size up to 33 gives a 128-byte sealed-key buffer; anything larger gives 256.
        int encryptedKeyLength = keyInfo.keySize <= 33 ? 128 : 256;
        byte[] encryptedKey = new byte[encryptedKeyLength];
        // A non-zero native result is only logged; the message is still built with whatever is in
        // the buffer.
        if (KSNative.nativeEmeEncrypt(encryptedKey, this.publicKey, this.publicKey.length, sessionKeyMaterial, sessionKeyMaterial.length) != 0) {
            Logger2.error(StringTableB.decode(""));
        }
        byte[] devId = buildDeviceId();
        // Encrypted with the keys just derived; 20 padded id bytes become 32.
        byte[] encryptedDevId = encryptPadded(devId);

        // Layout: header (21), tag byte, two-byte sealed-key length, sealed key, one-byte id
        // length, encrypted id. With a 128-byte key this is 21 + 3 + 128 + 1 + 32 = 185 bytes.
        int payloadLength = header.length + 0 + 1 + 1 + 1 + encryptedKeyLength + 1 + encryptedDevId.length;
        byte[] payload = new byte[payloadLength];
        int offset = 0;
        System.arraycopy(header, 0, payload, offset, header.length);
        offset += header.length;
        // Tag 89 is the only byte in which this message differs from buildNonceMessage, which
        // writes 78.
        payload[offset++] = 89;
        payload[offset++] = (byte) ((encryptedKeyLength >> 8) & 0xFF);
        payload[offset++] = (byte) (encryptedKeyLength & 0xFF);
        System.arraycopy(encryptedKey, 0, payload, offset, encryptedKeyLength);
        offset += encryptedKeyLength;
        payload[offset++] = (byte) encryptedDevId.length;
        System.arraycopy(encryptedDevId, 0, payload, offset, encryptedDevId.length);

        byte[] encrypted = codec.encryptMessage(payload);

        return encrypted;
    }

    /**
     * Only removes the codec layer; the AES inner layer, if any, is left in place.
     */
    public byte[] decodeMessage(byte[] ciphertext) throws IOException, HsmException {
        byte[] plaintext = codec.decryptMessage(ciphertext);
        return plaintext;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Checks the last plaintext byte first. Values 2, 3, 4, 5, 6 and 7 return -501, -502, -504,
     * -505, -506 and -507 without touching the other fields. Any other value goes on to read
     * cryptoMode, publicKey and the optional field block, and returns 0.
     */
    public int parseResponse(byte[] response) throws IOException, HsmException, Exception {

        byte[] decrypted = codec.decryptMessage(response);

        Logger2.log(StringTableB.decode(""), decrypted);
        Logger2.log(StringTableA.decode("") + (decrypted.length - 1));
        Logger2.log(StringTableB.decode("") + decrypted.length);
        this.resultCode = decrypted[(-1 + decrypted.length)];
        Logger2.log(StringTableA.decode("") + this.resultCode);

        switch (this.resultCode) {
            case 2:

                Logger2.log(StringTableB.decode(""));
                return -501;
            case 3:
                Logger2.log(StringTableA.decode(""));
                return -502;
            case 4:
                Logger2.log(StringTableB.decode(""));
                return -504;
            case 5:
                Logger2.log(StringTableA.decode(""));
                return -505;
            case 6:
                Logger2.log(StringTableB.decode(""));
                return -506;
            case 7:
                Logger2.log(StringTableA.decode(""));
                return -507;

        }

        this.cryptoMode = decrypted[0];
        Logger2.log(StringTableB.decode("") + this.cryptoMode);

        // Bytes 1-2 give the key length; the key starts at offset 3 and the field-block length
        // follows it directly.
        this.dataLength = ((decrypted[1] & 0xFF) << 8) + (0xFF & decrypted[2]);
        Logger2.log(StringTableA.decode("") + dataLength);

        int i = dataLength;
        this.publicKey = new byte[i];
        System.arraycopy(decrypted, 3, this.publicKey, 0, i);
        int i1 = i + 3;
        int i2 = 0xFF & decrypted[i1];
        int i3 = i1 + 1;
        int i4 = (i2 << 8) + (0xFF & decrypted[i3]);
        int i5 = i3 + 1;
        Logger2.log(StringTableB.decode("") + i4);

        // A zero-length field block leaves rawFields and fields as they were and only resets
        // segmentCount.
        if (i4 != 0) {
            this.rawFields = new byte[i4];
            System.arraycopy(decrypted, i5, this.rawFields, 0, i4);
        } else {
            Logger2.log(StringTableA.decode(""));
        }


        if (i4 != 0) {
            // The first two bytes are the field count; the third byte is skipped, so the data
            // starts at rawFields[3].
            int i6 = ((this.rawFields[0] & 0xFF) << 8) + (0xFF & this.rawFields[1]);
            this.segmentCount = i6;
            this.fields = new byte[i6][];
            int i7 = i4 - 3;
            byte[] arrayOfByte = new byte[i7];
            System.arraycopy(this.rawFields, 3, arrayOfByte, 0, i7);
            int i8 = 0;
            int i9 = 0;
            while (i8 < i6) {
                // each field runs up to its second ';'
                int i10 = 0;
                int i11 = i9;
                while (i10 < 2) {
                    if (arrayOfByte[i11] == ';') {
                        i10++;
                    }
                    i11++;
                }

                byte[][] arrayOfByte2 = this.fields;
                int i12 = i8;
                // The stored field keeps its first ';' and drops the second. With "a;b;c;d;" and a
                // count of 2, the fields are "a;b" and "c;d", and the scan resumes after each
                // second ';'.
                byte[] arrayOfByte3 = new byte[i11 - i9 - 1];
                arrayOfByte2[i12] = arrayOfByte3;
                System.arraycopy(arrayOfByte, i9, arrayOfByte2[i12], 0, i11 - i9 - 1);
                i9 = i11;
                i8++;
            }

        }else
            this.segmentCount = 0;

        return 0;
    }

    /**
     * Parses the same way as handleResponse, with extra logging of the codec plaintext and
     * messageType.
     */
    public void handleMessage(byte[] paramArrayOfByte1) throws IOException, HsmException {
        byte[] arrayOfByte1 = this.codec.decryptMessage(paramArrayOfByte1);
        byte[] arrayOfByte2 = new byte[-3 + arrayOfByte1.length];
        Logger2.log("", StringTableB.decode("") + arrayOfByte1);
        System.arraycopy(arrayOfByte1, 3, arrayOfByte2, 0, arrayOfByte1.length - 3);
        byte[] arrayOfByte3 = decryptPadded(arrayOfByte2);
        this.messageType = ((byte) (0xFF & arrayOfByte1[0]));
        Logger2.log("", StringTableA.decode("") + this.messageType);
        dispatchResponse(arrayOfByte3);
        Logger2.log("", StringTableB.decode("") + arrayOfByte3);
    }

    /**
     * Returns whatever codec.getIdentity returns.
     */
    public byte[] getIdentity() throws IOException, HsmException  {
        return this.codec.getIdentity();
    }

    /**
     * Appends a two-byte length and the string bytes to the header. A null string sends the header
     * with a zero length, 23 bytes in all.
     */
    public byte[] buildRequest(String paramString) throws IOException, HsmException  {
        byte[] arrayOfByte2 = buildHeader();

        if (paramString != null) {
            byte[] arrayOfByte4 = paramString.getBytes();
            Logger2.log( StringTableB.decode("") + paramString);
            Logger2.log(StringTableA.decode("") + arrayOfByte2.length);

            // 23 is the 21-byte header plus the two length bytes.
            byte[] arrayOfByte5 = new byte[arrayOfByte4.length + 23];
            System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
            int i = arrayOfByte2.length + 0;

            int j = i + 1;
            arrayOfByte5[i] = ((byte) (0xFF & arrayOfByte4.length >> 8));
            int k = j + 1;
            arrayOfByte5[j] = ((byte) (0xFF & arrayOfByte4.length));

            System.arraycopy(arrayOfByte4, 0, arrayOfByte5, k, arrayOfByte4.length);
            Logger2.log(StringTableB.decode("") + arrayOfByte4.length);
            Logger2.log(StringTableA.decode("") + arrayOfByte5.length);
            byte[] arrayOfByte6 = this.codec.encryptMessage(arrayOfByte5);
            return arrayOfByte6;
        }

        Logger2.log(StringTableB.decode("") + paramString);
        Logger2.log(StringTableA.decode("") + arrayOfByte2.length);

        byte[] arrayOfByte3 = new byte[23];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte3, 0, arrayOfByte2.length);
        int m = arrayOfByte2.length + 0;

        int n = m + 1;
        arrayOfByte3[m] = ((byte) (0xFF & 0 >> 8));
        arrayOfByte3[n] = ((byte) (0xFF & 0));

        byte[] arrayOfByte1 = this.codec.encryptMessage(arrayOfByte3);
        return arrayOfByte1;
    }
    /**
     * Turns the entries saved by the last handleResponse/handleMessage into a request. messageType
     * picks which entries are used, cryptoMode picks BlockCipher.encryptBlock or decryptBlock, and
     * the result is packed with a digest of the request and handshake session bytes. Any failure
     * sets errorCode to -102 and returns null. The caller's key array is zeroed once the handshake
     * has run.
     */
    public byte[] encryptRequest(String request, byte[] key) throws IOException, HsmException, Exception{
        byte[] header = buildHeader();

        // deviceId and hashAdd come from the same digest input, so they hold equal bytes.
        byte[] deviceId = Digest.digest(request+StringTableA.decode(""));
        Logger2.log( StringTableB.decode(""), deviceId);


        byte[] hashAdd = Digest.digest(request+StringTableA.decode(""));
        CertParser certInfo = new CertParser(hashAdd);
        CertInfo certInfoData = certInfo.parse();

        // The same rule as for publicKey: a key size up to 33 gives block size 128, otherwise 256.
        int encryptedKeyLength = certInfoData.keySize <= 33 ? 128 : 256;

        byte[] encryptedKey = null;
        try {
            Logger2.log( StringTableB.decode(""),  StringTableA.decode("") + this.messageType);
            Logger2.log( StringTableB.decode(""),  StringTableA.decode("") + this.cryptoMode);
            switch (this.messageType) {
                case 17:
                case 18:
                case 19:
                    // Multi-entry output is one count byte, then each transformed part with a
                    // two-byte big-endian length.
                    int totalLength = 1;
                    byte[][] encryptedParts = new byte[count][];
                    boolean useSslDecrypt = false;
                    for (int i = 0; i < count; i++) {
                        if (cryptoMode==1) {
                            encryptedParts[i]  = BlockCipher.encryptBlock(parts[i], request, key, encryptedKeyLength, useSslDecrypt);
                        } else {
                            encryptedParts[i]  = BlockCipher.decryptBlock(parts[i], request, key, encryptedKeyLength, useSslDecrypt);
                        }
                        totalLength += 2 + encryptedParts[i].length;
                    }
                    byte[] tmpKey = new byte[totalLength];
                    // Only the low 8 bits of count are written, which matches the single-byte
                    // count read in dispatchResponse.
                    tmpKey[0] = (byte) count;
                    int offset = 1;
                    for (int i = 0; i < count; i++) {
                        byte[] part = encryptedParts[i];
                        tmpKey[offset++] = (byte) ((part.length >>> 8) & 0xFF);
                        tmpKey[offset++] = (byte) (part.length & 0xFF);
                        System.arraycopy(part, 0, tmpKey, offset, part.length);
                        offset += part.length;
                    }
                    encryptedKey = tmpKey;
                    break;
                case -1:
                    // Type -1 sends a copy of the request digest instead of transforming any
                    // entry.
                    encryptedKey = new byte[deviceId.length];
                    System.arraycopy(deviceId, 0, encryptedKey, 0, deviceId.length);
                     break;
                case 1:
                    if (cryptoMode==1) {
                        encryptedKey = BlockCipher.encryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    } else {
                        encryptedKey = BlockCipher.decryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    }
                    break;
                case 2:
                    if (cryptoMode==1) {
                        encryptedKey = BlockCipher.encryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    } else {
                        encryptedKey = BlockCipher.decryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    }
                    break;
                case 3:
                    if (cryptoMode==1) {
                        encryptedKey = BlockCipher.encryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    } else {
                        encryptedKey = BlockCipher.decryptBlock(parts[0], request, key, encryptedKeyLength, false);
                    }
                    break;
                case 4:
                    boolean useSslDecrypt2 = true;
                    if (cryptoMode==1) {
                        // For type 4, block size 128 uses the 20-byte publicKeys entry and 256
                        // uses the 32-byte digests entry.
                        encryptedKey = BlockCipher.encryptBlock(encryptedKeyLength == 128 ? publicKeys[0] : digests[0], request, key, encryptedKeyLength, useSslDecrypt2);
                    } else {
                        encryptedKey = BlockCipher.decryptBlock(encryptedKeyLength == 128 ? publicKeys[0] : digests[0], request, key, encryptedKeyLength, useSslDecrypt2);
                    }
                    break;
                case 20:
                    int totalLength2 = 1;
                    byte[][] encryptedParts2 = new byte[count][];
                    for (int i = 0; i < count; i++) {
                        if (cryptoMode==1) {
                            encryptedParts2[i]  = BlockCipher.encryptBlock(encryptedKeyLength == 128 ? publicKeys[i] : digests[i], request, key, encryptedKeyLength, true);
                        } else {
                            encryptedParts2[i]  = BlockCipher.decryptBlock(encryptedKeyLength == 128 ? publicKeys[i] : digests[i], request, key, encryptedKeyLength, true);
                        }
                        totalLength2 += 2 + encryptedParts2[i].length;
                    }
                    byte[] tmpKey2 = new byte[totalLength2];
                    tmpKey2[0] = (byte) count;
                    int offset2 = 1;
                    for (int i = 0; i < count; i++) {
                        byte[] part = encryptedParts2[i];
                        tmpKey2[offset2++] = (byte) ((part.length >>> 8) & 0xFF);
                        tmpKey2[offset2++] = (byte) (part.length & 0xFF);
                        System.arraycopy(part, 0, tmpKey2, offset2, part.length);
                        offset2 += part.length;
                    }
                    encryptedKey = tmpKey2;
                    break;
                // An unknown messageType yields null here; the handshake still runs and wipes key
                // before the null check below returns.
                default:
                    encryptedKey = null;
                    break;
            }
        } catch (Exception e) {
            Logger2.log(StringTableB.decode(""), StringTableA.decode(""));
            errorCode = -102;
            return null;
        }

        HandshakeState handshake = new HandshakeState();
        try {
            handshake.process(deviceId, key);

            // Zeroes the caller's array in place, so the caller cannot reuse key after this call.
            if (key != null && key.length > 0) {
                for (int i = 0; i < key.length; i++) {
                    key[i] = 0;
                }
            }
        } catch (Exception e) {
            Logger2.log(StringTableB.decode(""), StringTableA.decode(""));
            errorCode = -102;
            return null;
        }

        byte[] sessionData = handshake.session.toBytes();

        if (encryptedKey == null) {
            return null;
        }

        // 패킷 크기 계산
        byte[] packetData = new byte[2 + encryptedKey.length + 2 + hashAdd.length + 1 + sessionData.length];
        int pos = 0;
        packetData[pos++] = (byte) ((encryptedKey.length >>> 8) & 0xFF);
        packetData[pos++] = (byte) (encryptedKey.length & 0xFF);
        System.arraycopy(encryptedKey, 0, packetData, pos, encryptedKey.length);
        pos += encryptedKey.length;

        packetData[pos++] = (byte) ((hashAdd.length >>> 8) & 0xFF);
        packetData[pos++] = (byte) (hashAdd.length & 0xFF);
        System.arraycopy(hashAdd, 0, packetData, pos, hashAdd.length);
        pos += hashAdd.length;

        // The session length is written as a single byte.
        packetData[pos++] = (byte) (sessionData.length & 0xFF);
        System.arraycopy(sessionData, 0, packetData, pos, sessionData.length);

        // The packet is AES-encrypted with the derived keys, then placed after the header with a
        // two-byte length (21 + 2 = 23 extra bytes).
        byte[] encrypted = encryptPadded(packetData);
        byte[] request2 = new byte[encrypted.length + 23];
        int pos2 = 0;
        System.arraycopy(header, 0, request2, pos2, header.length);
        pos2 += header.length;
        request2[pos2++] = (byte) ((encrypted.length >>> 8) & 0xFF);
        request2[pos2++] = (byte) (encrypted.length & 0xFF);
        System.arraycopy(encrypted, 0, request2, pos2, encrypted.length);

        byte[] response = codec.encryptMessage(request2);

        return response;
    }

    /**
     * Reads the same layout as parseResponse after its result-code check, but without a result
     * byte; it reads cryptoMode, publicKey and the optional field block without checking the last
     * byte.
     */
    public void parseServerInfo(byte[] response) throws IOException, HsmException, Exception {
        byte[] decrypted = codec.decryptMessage(response);

        Logger2.log(StringTableB.decode(""), decrypted);

        this.cryptoMode = decrypted[0];

        Logger2.log(StringTableA.decode("") + decrypted);
        Logger2.log(StringTableB.decode("") + this.cryptoMode);

        int pos = 1;
        this.dataLength = ((decrypted[pos++] & 0xFF) << 8) | (decrypted[pos++] & 0xFF);
        Logger2.log(StringTableA.decode("") + this.dataLength);
        this.publicKey = new byte[this.dataLength];
        System.arraycopy(decrypted, pos, this.publicKey, 0, this.dataLength);
        pos = pos + this.dataLength;

        int fieldsLength = ((decrypted[pos++] & 0xFF) << 8) | (decrypted[pos++] & 0xFF);
        Logger2.log(StringTableB.decode("") + fieldsLength);

        if (fieldsLength != 0) {
            this.rawFields = new byte[fieldsLength];
            System.arraycopy(decrypted, pos, this.rawFields, 0, fieldsLength);
        } else {
            Logger2.log(StringTableA.decode(""));
        }

        if (fieldsLength != 0) {
            byte[] fieldsData = this.rawFields;
            int fieldsCount = ((fieldsData[0] & 0xFF) << 8) | (fieldsData[1] & 0xFF);
            this.segmentCount = fieldsCount;
            this.fields = new byte[fieldsCount][];

            byte[] fieldsData2 = new byte[fieldsLength - 3];
            System.arraycopy(fieldsData, 3, fieldsData2, 0, fieldsLength - 3);

            // fieldStart and fieldEnd always hold the same value; both move to just past each
            // field's second ';'.
            int fieldStart = 0;
            int fieldEnd = 0;
            for (int i = 0; i < fieldsCount; i++) {
                // each field runs up to its second ';'
                int semicolonCount = 0;
                int scanPos = fieldEnd;
                while (semicolonCount < 2) {
                    if (fieldsData2[scanPos++] == ';') {
                        semicolonCount++;
                    }
                }
                int fieldLength = scanPos - fieldStart - 1;
                this.fields[i] = new byte[fieldLength];
                System.arraycopy(fieldsData2, fieldStart, this.fields[i], 0, fieldLength);
                fieldStart = scanPos;
                fieldEnd = scanPos;
            }

        } else {
            this.segmentCount = 0;
        }
    }

    /**
     * Digests the string with a fixed suffix, AES-encrypts the digest with encryptPadded, and
     * sends it after the header with a two-byte length, so the derived keys must already exist.
     */
    public byte[] buildIdentifyMessage(String paramString1) throws IOException, HsmException {
        byte[] arrayOfByte1 = buildHeader();
        byte[] arrayOfByte2 = Digest.digest(paramString1 + StringTableB.decode(""));
        byte[] arrayOfByte3 = encryptPadded(arrayOfByte2);
        byte[] arrayOfByte4 = new byte[arrayOfByte1.length + arrayOfByte3.length + 2];

        System.arraycopy(arrayOfByte1, 0, arrayOfByte4, 0, arrayOfByte1.length);
        int i = arrayOfByte1.length + 0;
        int j = i + 1;
        arrayOfByte4[i] = ((byte) (0xFF & arrayOfByte3.length >> 8));
        int k = j + 1;
        arrayOfByte4[j] = ((byte) (0xFF & arrayOfByte3.length));

        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, k, arrayOfByte3.length);
        byte[] arrayOfByte5 = this.codec.encryptMessage(arrayOfByte4);
        return arrayOfByte5;
    }

    /**
     * Passes the given bytes to the codec with no header added.
     */
    public byte[] wrapMessage(byte[] payload) throws IOException, HsmException {
        byte[] response = codec.encryptMessage(payload);

        return response;
    }

    public byte[] buildSyncMessage() throws IOException, HsmException, Exception {
        byte[] header = buildHeader();
        byte[] request = codec.encryptMessage(header);

        return request;
    }

    /**
     * Returns -101 when the first plaintext byte is 1, otherwise 0.
     */
    public int checkErrorFlag(byte[] response) throws IOException, HsmException {
        byte[] decrypted = codec.decryptMessage(response);
        if (decrypted[0] == 1) {
            return -101;
        }
        return 0;
    }

    /**
     * Builds the same bytes as buildKeyExchange except for the tag byte, and also replaces this
     * object's derived keys with new ones.
     */
    public byte[] buildNonceMessage() throws IOException, HsmException {
        byte[] header = buildHeader();
        RandomBytes random = new RandomBytes();
        byte[] sessionKeyMaterial = random.generate(48);
        deriveKeys(sessionKeyMaterial);
        KeyInfoParser keyInfo = new KeyInfoParser(this.publicKey);
        int encryptedKeyLength = keyInfo.keySize <= 33 ? 128 : 256;
        byte[] encryptedKey = new byte[encryptedKeyLength];
        if (KSNative.nativeEmeEncrypt(encryptedKey, this.publicKey, this.publicKey.length, sessionKeyMaterial, sessionKeyMaterial.length) != 0) {
            Logger2.error(StringTableA.decode(""));
        }
        byte[] devId = buildDeviceId();
        byte[] encryptedDevId = encryptPadded(devId);

        int payloadLength = header.length + 0 + 1 + 1 + 1 + encryptedKeyLength + 1 + encryptedDevId.length;
        byte[] payload = new byte[payloadLength];
        int offset = 0;
        System.arraycopy(header, 0, payload, offset, header.length);
        offset += header.length;
        payload[offset++] = 78;
        payload[offset++] = (byte) ((encryptedKeyLength >> 8) & 0xFF);
        payload[offset++] = (byte) (encryptedKeyLength & 0xFF);
        System.arraycopy(encryptedKey, 0, payload, offset, encryptedKeyLength);
        offset += encryptedKeyLength;
        payload[offset++] = (byte) encryptedDevId.length;
        System.arraycopy(encryptedDevId, 0, payload, offset, encryptedDevId.length);

        byte[] request = codec.encryptMessage(payload);

        return request;
    }
}
