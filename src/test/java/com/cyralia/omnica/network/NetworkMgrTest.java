package com.cyralia.omnica.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyralia.omnica.OmniCA;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NetworkMgr against a local HTTPS server that the platform's trust store trusts. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMgrTest {

    @Test
    public void retryAfterAFailedAttemptSendsTheCallersHeaders() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        HttpsServer server = server(trust);
        char[] pass = "secret".toCharArray();
        File trustFile = File.createTempFile("trust", ".p12");
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, pass);
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        AtomicInteger requests = new AtomicInteger();
        AtomicReference<String> header = new AtomicReference<>();
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (requests.incrementAndGet() <= 2) {
                exchange.close(); // no answer to the first attempt, nor to the connection's own resend
                return;
            }
            header.set(exchange.getRequestHeaders().getFirst("X-Session"));
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("ok".getBytes());
            }
        });
        server.start();
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Session", "s1");
            CountDownLatch done = new CountDownLatch(1);
            AtomicInteger code = new AtomicInteger();
            new NetworkMgr().execute(null, "https://localhost:" + server.getAddress().getPort() + "/cert", "POST", "a=1", null,
                    OmniCA.ANONYMOUS, null, headers, (res, content, fields) -> {
                        code.set(res);
                        done.countDown();
                    });
            assertTrue(done.await(20, TimeUnit.SECONDS));
            assertEquals(200, code.get());
            assertEquals("s1", header.get());
        } finally {
            server.stop(0);
            trustFile.delete();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    @Test
    public void trustManagersPassedInAreUsedForTheHandshake() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        HttpsServer server = server(trust);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("ok".getBytes());
            }
        });
        server.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            AtomicInteger code = new AtomicInteger();
            new NetworkMgr().execute(null, "https://localhost:" + server.getAddress().getPort() + "/cert", null, null, "POST", "a=1", null,
                    OmniCA.ANONYMOUS, 0, false, false, tmf.getTrustManagers(), null, (res, content, fields) -> {
                        code.set(res);
                        done.countDown();
                    });
            assertTrue(done.await(20, TimeUnit.SECONDS));
            assertEquals(200, code.get());
        } finally {
            server.stop(0);
        }
    }

    /** A server on localhost with a new self-signed certificate for "localhost", added to trust. */
    private static HttpsServer server(KeyStore trust) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        X500Name name = new X500Name("CN=localhost");
        long now = System.currentTimeMillis();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(now - 60000), new Date(now + 86400000L), name, pair.getPublic())
                        .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")))
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        char[] pass = "secret".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", pair.getPrivate(), pass, new X509Certificate[]{cert});
        trust.setCertificateEntry("server", cert);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext serverContext = SSLContext.getInstance("TLSv1.2");
        serverContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        return server;
    }
}
