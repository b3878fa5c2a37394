package com.melmemex.wbsvc;

import com.melmemex.wbapi.WBCommands;
import com.melmemex.wbproxy.WBCommandRequest;
import com.melmemex.wbproxy.WBCommandResponse;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for libwbnative, the white-box native library behind SecureEnvironment.Init and
 * WBNative's context and command calls, which can't be had. It does the work in Java: init makes
 * (or takes back) the environment secret, a context checks request and response sizes, and the
 * commands make a master key, held only encrypted under the environment key, and encrypt or
 * decrypt data with it (AES-GCM). The host binds the native methods to these calls (under
 * Robolectric, the shadows named in robolectric.properties).
 */
public final class WBNativeLibrary {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Long, int[]> CONTEXTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static volatile byte[] envKey;

    private WBNativeLibrary() {
    }

    /** storedSecret is what an earlier init returned ("" for none); null when it is not one. */
    public static synchronized String init(String storedSecret, String iv) {
        try {
            byte[] secret = storedSecret == null || storedSecret.isEmpty() ? random(32) : Base64.getDecoder().decode(storedSecret);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(secret);
            sha.update((iv == null ? "" : iv).getBytes("UTF-8"));
            envKey = Arrays.copyOf(sha.digest(), 16);
            return Base64.getEncoder().encodeToString(secret);
        } catch (Exception e) {
            return null;
        }
    }

    public static long createContext(int wbId, int sendBufSize, int recvBufSize) {
        if (envKey == null || sendBufSize <= 0 || recvBufSize <= 0) {
            return 0;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        CONTEXTS.put(handle, new int[] { sendBufSize, recvBufSize });
        return handle;
    }

    public static void destroyContext(long handle) {
        CONTEXTS.remove(handle);
    }

    public static boolean process(long handle, WBCommandRequest request, WBCommandResponse response) {
        int[] sizes = CONTEXTS.get(handle);
        if (sizes == null || request == null || response == null) {
            return false;
        }
        if (request.size() > sizes[0]) {
            response.setResult(-3);
            return true;
        }
        byte[][] p = request.getParams();
        try {
            byte[][] results;
            if (request.getCommand() == WBCommands.CMD_GENERATE_WBMK && p.length == 1) {
                byte[] node = MessageDigest.getInstance("SHA-256").digest(p[0]);
                results = new byte[][] { seal(envKey, random(16)), hex(node, 16).getBytes("US-ASCII") };
            } else if (request.getCommand() == WBCommands.CMD_CRYPT && p.length == 3 && p[2].length == 1) {
                byte[] wbmk = open(envKey, p[0]);
                results = new byte[][] { p[2][0] == 1 ? seal(wbmk, p[1]) : open(wbmk, p[1]) };
            } else {
                response.setResult(-1);
                return true;
            }
            int size = 0;
            for (byte[] r : results) size += r.length;
            if (size > sizes[1]) {
                response.setResult(-3);
            } else {
                response.setResult(0, results);
            }
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            response.setResult(-2);
        }
        return true;
    }

    private static byte[] seal(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] nonce = random(12);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] body = c.doFinal(plain);
        byte[] out = Arrays.copyOf(nonce, 12 + body.length);
        System.arraycopy(body, 0, out, 12, body.length);
        return out;
    }

    private static byte[] open(byte[] key, byte[] sealed) throws GeneralSecurityException {
        if (sealed == null || sealed.length < 12 + 16) {
            throw new GeneralSecurityException("too short");
        }
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return c.doFinal(sealed, 12, sealed.length - 12);
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(String.format("%02x", b[i]));
        return sb.toString();
    }
}
