/*
 * Builds OkHttp clients limited to TLS 1.2 and four GCM cipher suites. They trust the platform's
 * default certificate authorities, add a host-name check, use logging interceptors and take their
 * timeouts from timeoutSeconds. Each okHttpMakeClient call creates a separate client with its own
 * connection pool.
 */
package com.velderia.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class OkHttpHandler {
    /**
     * Used for the connect and read timeouts, while the write timeout stays at 15 seconds.
     */
    public int timeoutSeconds = 30;

    public OkHttpHandler() {}
    public OkHttpHandler(int sec) { this.timeoutSeconds = sec; }

    // the certificate must also match the requested host name
    public final HostnameVerifier hostnameVerifier = (hostname, session) ->
        hostname.equals(session.getPeerHost())
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

    public OkHttpClient okHttpMakeClient() {
        // Overrides the MODERN_TLS versions and suites, so a server offering none of these four
        // suites fails the handshake.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384)
                .build();

        final X509TrustManager trustManager;
        final SSLSocketFactory sslSocketFactory;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs the X509TrustManager together with the socket factory, so anything
            // other than exactly one such manager is rejected.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing no key managers means no client certificate is presented, and a null
            // SecureRandom uses the default source.
            sslContext.init(null, new TrustManager[] {trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        // The application interceptor sees each call once, while the network interceptor sees each
        // network request, including redirects. With only this spec, plain http URLs are refused.
        return new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .addNetworkInterceptor(new LoggingInterceptor())
                .connectionSpecs(Collections.singletonList(spec))
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(hostnameVerifier)
                .build();
    }

}
