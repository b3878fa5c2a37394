package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Hashtable;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Messages of the certificate copy protocol (ICRP). The user's code number is the shared secret:
 * the index that both sides send is a hash of it, and the certificate and key travel SEED-CBC
 * encrypted under a key and IV also derived from it, so the relay never sees them.
 *
 * Every message is a 44-byte header, then the body: type (2 ASCII bytes, R1 R2 S1 S2), flags (2
 * bytes), index (32 bytes), body length (8 ASCII digits). Request bodies: R1 and R2 the stock
 * code; S1 the encrypted material; S2 stock code (5), flag (1), subject DN length (4 ASCII
 * digits), DN, encrypted material. Reply bodies: status code (5 ASCII), message length (4 ASCII
 * digits), message (UTF-8), then for R2 success the encrypted material. The material is each of
 * certificate, key (and KM certificate, KM key) as a 4-byte length and its bytes.
 */
public class KSICRProtocolTools {
    public static final int RSKSWConstCRSecLevel_SHA1 = 1;
    public static final int RSKSWConstCRSecLevel_SHA256 = 2;
    /** Sent in S2 requests; the index and keys are SHA-256 based either way. */
    public static int securityLevel = RSKSWConstCRSecLevel_SHA256;

    private static final int CODE_DIGITS = 12;
    private static final int TYPE_LEN = 2, FLAGS_LEN = 2, INDEX_LEN = 32, LENGTH_DIGITS = 8;
    private static final int HEADER_LEN = TYPE_LEN + FLAGS_LEN + INDEX_LEN + LENGTH_DIGITS;

    private static byte[] sha256(String label, String code) {
        try {
            return MessageDigest.getInstance("SHA-256").digest((label + code).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new code number with its INDEX, SEED_SECRETKEY and SEED_IV. */
    protected Hashtable<String, Object> makeIndex() {
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_DIGITS; i++) {
            code.append(random.nextInt(10));
        }
        return indexFor(code.toString());
    }

    protected static Hashtable<String, Object> indexFor(String code) {
        Hashtable<String, Object> t = new Hashtable<String, Object>();
        byte[] keys = sha256("ICRP-KEY:", code);
        t.put("USERRANDOMVALUE", code);
        t.put("INDEX", sha256("ICRP-INDEX:", code));
        t.put("SEED_SECRETKEY", Arrays.copyOfRange(keys, 0, 16));
        t.put("SEED_IV", Arrays.copyOfRange(keys, 16, 32));
        return t;
    }

    protected byte[] pickIndex(Hashtable<String, Object> table) {
        return (byte[]) table.get("INDEX");
    }

    private static byte[] message(String type, int flags, byte[] index, byte[] body) throws RSKSWException {
        if (type == null || type.length() != TYPE_LEN || index == null || index.length != INDEX_LEN) {
            throw new RSKSWException("Invalid Tag");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type.getBytes(StandardCharsets.US_ASCII), 0, TYPE_LEN);
        out.write(flags >> 8);
        out.write(flags);
        out.write(index, 0, INDEX_LEN);
        out.write(String.format("%08d", body.length).getBytes(StandardCharsets.US_ASCII), 0, LENGTH_DIGITS);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    protected byte[] makeRequestData_R(String type, byte[] index, byte[] stockCode) throws RSKSWException {
        return message(type, 0, index, stockCode);
    }

    protected byte[] makeRequestData_S1(String type, String randomNumber, byte[] certPlusKey) throws RSKSWException {
        Hashtable<String, Object> t = codeIndex(randomNumber);
        return message(type, 0, (byte[]) t.get("INDEX"), seed(true, t, certPlusKey));
    }

    protected byte[] makeRequestData_S2(String type, String randomNumber, byte[] stockCode, int flag, byte[] dn,
                                        byte[] certPlusKey) throws RSKSWException {
        Hashtable<String, Object> t = codeIndex(randomNumber);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(stockCode, 0, stockCode.length);
        body.write(flag);
        body.write(String.format("%04d", dn.length).getBytes(StandardCharsets.US_ASCII), 0, 4);
        body.write(dn, 0, dn.length);
        byte[] enc = seed(true, t, certPlusKey);
        body.write(enc, 0, enc.length);
        return message(type, flag, (byte[]) t.get("INDEX"), body.toByteArray());
    }

    private static Hashtable<String, Object> codeIndex(String code) throws RSKSWException {
        if (code == null || !code.matches("[0-9]{" + CODE_DIGITS + "}")) {
            throw new RSKSWException("Invalid code number");
        }
        return indexFor(code);
    }

    private static byte[] seed(boolean encrypt, Hashtable<String, Object> t, byte[] data) throws RSKSWException {
        return seed(encrypt, (byte[]) t.get("SEED_IV"), (byte[]) t.get("SEED_SECRETKEY"), data);
    }

    private static byte[] seed(boolean encrypt, byte[] iv, byte[] key, byte[] data) throws RSKSWException {
        try {
            BufferedBlockCipher c = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
            c.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
            byte[] out = new byte[c.getOutputSize(data.length)];
            int n = c.processBytes(data, 0, data.length, out, 0);
            n += c.doFinal(out, n);
            return Arrays.copyOf(out, n);
        } catch (Exception e) {
            throw new RSKSWException("SEED " + (encrypt ? "encryption" : "decryption") + " failed");
        }
    }

    protected String pickTypeToString(byte[] header) {
        return new String(header, 0, TYPE_LEN, StandardCharsets.US_ASCII);
    }

    protected int pickLengthWithoutIndexLength(byte[] header) throws RSKSWException {
        String digits = new String(header, HEADER_LEN - LENGTH_DIGITS, LENGTH_DIGITS, StandardCharsets.US_ASCII);
        if (!digits.matches("[0-9]{" + LENGTH_DIGITS + "}")) {
            throw new RSKSWException("Invalid Length");
        }
        return Integer.parseInt(digits);
    }

    protected String pickCodeToString(byte[] body) {
        return body.length < 5 ? "PT205" : new String(body, 0, 5, StandardCharsets.US_ASCII);
    }

    private static int messageEnd(byte[] body) throws RSKSWException {
        if (body.length < 9) {
            throw new RSKSWException("Invalid Length");
        }
        String digits = new String(body, 5, 4, StandardCharsets.US_ASCII);
        if (!digits.matches("[0-9]{4}") || 9 + Integer.parseInt(digits) > body.length) {
            throw new RSKSWException("Invalid Length");
        }
        return 9 + Integer.parseInt(digits);
    }

    protected String pickMessageToString(byte[] body) {
        try {
            return new String(body, 9, messageEnd(body) - 9, StandardCharsets.UTF_8);
        } catch (RSKSWException e) {
            return "";
        }
    }

    protected byte[] pickCertPlusKey(byte[] body, byte[] seedIv, byte[] seedKey) throws RSKSWException {
        int start = messageEnd(body);
        return seed(false, seedIv, seedKey, Arrays.copyOfRange(body, start, body.length));
    }

    private static byte[] part(byte[] material, int which) throws RSKSWException {
        int p = 0;
        for (int i = 0; ; i++) {
            if (p + 4 > material.length) {
                throw new RSKSWException("Invalid Length");
            }
            int len = ((material[p] & 0xFF) << 24) | ((material[p + 1] & 0xFF) << 16) | ((material[p + 2] & 0xFF) << 8) | (material[p + 3] & 0xFF);
            if (len < 0 || p + 4 + len > material.length) {
                throw new RSKSWException("Invalid Length");
            }
            if (i == which) {
                return Arrays.copyOfRange(material, p + 4, p + 4 + len);
            }
            p += 4 + len;
        }
    }

    protected byte[] pickCert(byte[] material) throws RSKSWException {
        return part(material, 0);
    }

    protected byte[] pickKey(byte[] material) throws RSKSWException {
        return part(material, 1);
    }

    protected byte[] pickKmCert(byte[] material) throws RSKSWException {
        return part(material, 2);
    }

    protected byte[] pickKmKey(byte[] material) throws RSKSWException {
        return part(material, 3);
    }

    protected byte[] makeCertPlusKey(byte[] cert, byte[] key) {
        return parts(cert, key);
    }

    protected byte[] makeCertPlusKeyPlusKmCertPlusKmKey(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey) {
        return parts(cert, key, kmCert, kmKey);
    }

    private static byte[] parts(byte[]... items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] item : items) {
            byte[] b = item == null ? new byte[0] : item;
            out.write(b.length >>> 24);
            out.write(b.length >>> 16);
            out.write(b.length >>> 8);
            out.write(b.length);
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }
}
