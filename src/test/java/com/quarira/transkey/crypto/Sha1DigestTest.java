package com.quarira.transkey.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The keypad's SHA-1, as its HMAC-SHA1 uses it: several digests on one instance. */
public class Sha1DigestTest {
    @Test
    public void digestsMatchTheJdkOnOneInstance() throws Exception {
        Sha1Digest sha1 = new Sha1Digest();
        MessageDigest jdk = MessageDigest.getInstance("SHA-1");
        byte[] first = "abc".getBytes();
        byte[] second = new byte[100];
        assertArrayEquals(jdk.digest(first), sha1.digest(first));
        assertArrayEquals(jdk.digest(second), sha1.digest(second));
        assertArrayEquals(jdk.digest(first), sha1.digest(first));

        byte[] key = "0123456789abcdef".getBytes();
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        assertArrayEquals(mac.doFinal("cipher".getBytes()), HmacSha1.hmacSha1("cipher", key, key.length));
    }

    @Test
    public void hexDigest() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new Sha1Digest().digestHex("abc".getBytes()));
    }
}
