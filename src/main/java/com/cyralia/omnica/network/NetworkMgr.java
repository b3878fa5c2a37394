/*
 * Runs one HTTP or HTTPS request per call on a background thread and hands the status code, body
 * text and response headers to a NetworkListener. The execute overloads fill in defaults and copy
 * every argument into instance fields, then start a Thread on this object, and run reads those
 * fields, so one instance should carry one request at a time. For HTTPS, run builds or reuses a
 * static SSLContext, socket factory and engine under a lock on TAG, can attach a client
 * certificate through the shared static kms array, and after connecting can check subject
 * alternative names and public-key pins. On SSL or I/O failure it retries by starting a fresh
 * NetworkMgr through executeNoRetry with a lower retry count.
 */
package com.cyralia.omnica.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.keystore.KeystoreMgr;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * Implements Runnable so execute can pass itself to a new Thread; run is synchronized, so two runs
 * of the same instance queue up, yet a second execute call still overwrites the fields the first
 * run reads.
 */
public class NetworkMgr implements Runnable {
    private final static String TAG = "[OmniCA-Net]";
    private final static String DEFAULT_USERAGENT = "Mozilla/5.0 ( compatible ) ";
    private final static String DEFAULT_ACCEPT = "*/*";
    private final static String DEFAULT_CONTENT = "content";
    private final static String DEFAULT_CONTENT_TYPE = "image/jpeg";
    /**
     * Milliseconds; used for both the connect and read timeouts, and as the fallback whenever a
     * caller passes a timeout of zero or less.
     */
    private final static int TIMEOUT = 6000;

    /**
     * Static trust manager that hands every server check to the platform default trust manager,
     * looked up afresh on each check; run gives it to SSLContext.init whenever the caller passes
     * no trust managers.
     */
    private static X509TrustManager x509TrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // Any failure here, including a missing default manager, becomes one
            // CertificateException with a fixed message, so the original cause shows only in the
            // printed stack trace.
            try {
                defaultTrustManager().checkServerTrusted(x509Certificates, s);
            } catch (Exception e) {
                e.printStackTrace();
                throw new CertificateException("Certificate is not valid or trusted");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Preference file and keys that hold the two pin values in encrypted form; run reads them only
     * when pinning is on and decrypts each with KeystoreMgr before comparing.
     */
    private final String PREF_NAME = "omnica.pref";
    private final String PINNING_KEY_1 = "pref_pinning_key_1";
    private final String PINNING_KEY_2 = "pref_pinning_key_2";

    private Context mContext = null;
    /**
     * Further attempts still allowed after this one; execute stores 2, executeNoRetry stores its
     * argument minus one, and run retries only while it is above zero.
     */
    private int mRetryCount = 3;
    private String mDevCN = null;
    private String mStrUrl = null;
    private URL mURL = null;
    private String mMethod = "GET";
    /**
     * A value of 0 makes run set up client-certificate key managers; any other value skips that
     * step.
     */
    private int mAuth = OmniCA.ANONYMOUS;
    private String mPostRequest = null;
    private Map<String, List<String>> mCookie = null;
    private NetworkListener mListener = null;
    private String mUserAgent = null;
    private String mAccept = null;
    private String mContent = null;
    private String mContentType = null;
    private String mUploadFilePath = null;
    private int mTimeout = TIMEOUT;
    private boolean mPinning = false, mAuthenticating = false;

    /**
     * These three are static and shared by every instance; run reuses them while the engine's peer
     * host and port match the new request, and clearSSL drops them.
     */
    private static SSLContext sslContext = null;
    private static SSLEngine sslEngine = null;

    private static SSLSocketFactory sslSocketFactory = null;

    /**
     * Public and static: built at most once while null, on the first mAuth == 0 run that finds a
     * certificate, then reused by every later context; clearSSL does not reset it.
     */
    public static KeyManager[] kms = null;
    private TrustManager[] mTrustManagers = null;

    /**
     * Default trust list for the TLS handshake when a caller passes no trust managers of its own.
     */
    private static TrustManager[] localTrustManagers = new TrustManager[]{x509TrustManager};

    private Map<String, String> httpHeaders = null;
    /**
     * Overrides hostPattern in the hostname verifier when non-empty; kept on the instance across
     * execute calls until the next overload that sets it.
     */
    private String customHostPattern = null;
    /**
     * Matched with find, so any hostname containing at least one ASCII letter or digit passes this
     * stage of the verifier.
     */
    private static final String hostPattern = ".*[0-9a-zA-Z]+";

    public NetworkMgr() {

    }

    /**
     * A TrustManagerFactory initialised with a null KeyStore falls back to the platform's default
     * trusted CAs; the first X509TrustManager it yields is returned, and lookup failures are
     * wrapped in CertificateException so callers handle a single type.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        } catch (KeyStoreException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager");
    }


    /**
     * Encodes with application/x-www-form-urlencoded rules in UTF-8, for example "a b&c" becomes
     * "a+b%26c"; if encoding throws, the input comes back unchanged.
     */
    private String urlEncode(String share) {
        try {
            share = URLEncoder.encode(share, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return share;
    }

    /**
     * Shortest form: no common name, default timeout, user agent and accept values, no pinning and
     * no host checks.
     */
    public void execute(Context context, String strUrl, String method, String postRequest, int auth, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, method, postRequest, null, auth, TIMEOUT, cookie, listener);
    }

    /**
     * Stores the extra headers on the instance before forwarding; they stay set for later calls on
     * this object that pass none.
     */
    public void execute(Context context, String strUrl, String method, String postRequest, String COMMONNAME, int auth, Map<String, List<String>> cookie, HashMap<String, String> httpHeaders, NetworkListener listener) {
        this.httpHeaders = httpHeaders;
        this.execute(context, strUrl, method, postRequest, COMMONNAME, auth, TIMEOUT, cookie, listener);
    }

    /**
     * Same as above but also stores a regex that replaces the default hostname pattern in the
     * HTTPS verifier.
     */
    public void execute(Context context, String customHostPattern, String strUrl, String method, String postRequest, String COMMONNAME, int auth, Map<String, List<String>> cookie, Map<String, String> httpHeaders, NetworkListener listener) {
        this.httpHeaders = httpHeaders;
        this.customHostPattern = customHostPattern;
        this.execute(context, strUrl, method, postRequest, COMMONNAME, auth, TIMEOUT, cookie, listener);
    }

    public void execute(Context context, String strUrl, String method, String postRequest, String COMMONNAME, int auth, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, method, postRequest, COMMONNAME, auth, TIMEOUT, cookie, listener);
    }

    /**
     * Fills in the default user agent and continues down the chain of overloads.
     */
    public void execute(Context context, String strUrl, String method, String postRequest, String COMMONNAME, int auth, int timeout, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, DEFAULT_USERAGENT, method, postRequest, COMMONNAME, auth, timeout, cookie, listener);
    }

    public void execute(Context context, String strUrl, String userAgent, String method, String postRequest, String COMMONNAME, int auth, int timeout, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, userAgent, DEFAULT_ACCEPT, method, postRequest, COMMONNAME, auth, timeout, cookie, listener);
    }

    /**
     * Turns pinning off for callers that do not mention it.
     */
    public void execute(Context context, String strUrl, String userAgent, String accept, String method, String postRequest, String COMMONNAME, int auth, int timeout, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, userAgent, accept, method, postRequest, COMMONNAME, auth, timeout, false, cookie, listener);
    }

    /**
     * Adds authenticating as false and no trust managers, so localTrustManagers is used.
     */
    public void execute(Context context, String strUrl, String userAgent, String accept, String method, String postRequest, String COMMONNAME, int auth, int timeout, boolean pinning, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, userAgent, accept, method, postRequest, COMMONNAME, auth, timeout, pinning, false, null, cookie, listener);
    }

    /**
     * The upload path, content name and content type are passed as null and become the defaults in
     * the full overload.
     */
    public void execute(Context context, String strUrl, String userAgent, String accept, String method, String postRequest, String COMMONNAME, int auth, int timeout, boolean pinning, boolean authenticating, TrustManager[] trustManagers, Map<String, List<String>> cookie, NetworkListener listener) {
        this.execute(context, strUrl, userAgent, accept, null, null, null, method, postRequest, COMMONNAME, auth, timeout, pinning, authenticating, trustManagers, cookie, listener);
    }

    /**
     * Full form every other overload ends in; it only records state and starts the thread, so the
     * result always arrives later through the listener, except for a malformed URL. With
     * mRetryCount set to 2 a request gets at most three attempts: the first failure relaunches
     * with 2, stored as 1; the next relaunches with 1, stored as 0; a third failure reports its
     * code.
     */
    public void execute(Context context, String strUrl, String userAgent, String accept, String uploadFilePath, String content, String contentType, String method, String postRequest, String COMMONNAME, int auth, int timeout, boolean pinning, boolean authenticating, TrustManager[] trustManagers, Map<String, List<String>> cookie, NetworkListener listener) {
        try {
            this.mRetryCount = 2;
            this.mContext = context;
            this.mStrUrl = strUrl;
            // URL parsing is the only step here that can throw; on failure no thread starts and
            // the listener is called at once on the caller's thread.
            this.mURL = new URL(strUrl);
            this.mUserAgent = userAgent != null ? userAgent : DEFAULT_USERAGENT;
            this.mAccept = accept != null ? accept : DEFAULT_ACCEPT;
            this.mUploadFilePath = uploadFilePath;
            // Content name and content type are used only by the POST_MULTIPART branch, as the
            // part's form field name and its Content-Type.
            this.mContent = content != null ? content : DEFAULT_CONTENT;
            this.mContentType = contentType != null ? contentType : DEFAULT_CONTENT_TYPE;
            this.mMethod = method;
            this.mPostRequest = postRequest;
            this.mDevCN = COMMONNAME;
            this.mAuth = auth;
            this.mCookie = cookie;
            this.mListener = listener;

            // A timeout of zero or below falls back to TIMEOUT, so run always gets a positive
            // value.
            this.mTimeout = timeout > 0 ? timeout : TIMEOUT;
            this.mPinning = pinning;
            this.mAuthenticating = authenticating;
            this.mTrustManagers = trustManagers;

            // The new thread reads the fields set above; calling execute again on this object
            // before run finishes replaces them.
            new Thread(this).start();
        } catch (MalformedURLException e) {

            e.printStackTrace();

            if (listener != null) {
                // Code -1 with null content and headers marks a URL that could not be parsed.
                listener.onNetworkComlete(-1, null, null);
            }
        }
    }

    /**
     * Used by run to relaunch a failed request on a fresh instance; it stores retryCount minus one
     * and otherwise mirrors the full execute. httpHeaders and customHostPattern are not parameters
     * here; run copies both onto the new instance before calling it.
     */
    public void executeNoRetry(Context context, int retryCount, String strUrl, String userAgent, String accept, String uploadFilePath, String content, String contentType, String method, String postRequest, String COMMONNAME, int auth, int timeout, boolean pinning, boolean authenticating, TrustManager[] trustManagers, Map<String, List<String>> cookie, NetworkListener listener) {
        try {
            this.mContext = context;
            this.mRetryCount = retryCount - 1;
            this.mStrUrl = strUrl;
            this.mURL = new URL(strUrl);
            this.mUserAgent = userAgent != null ? userAgent : DEFAULT_USERAGENT;
            this.mAccept = accept != null ? accept : DEFAULT_ACCEPT;
            this.mUploadFilePath = uploadFilePath;
            this.mContent = content != null ? content : DEFAULT_CONTENT;
            this.mContentType = contentType != null ? contentType : DEFAULT_CONTENT_TYPE;
            this.mMethod = method;
            this.mPostRequest = postRequest;
            this.mDevCN = COMMONNAME;
            this.mAuth = auth;
            this.mCookie = cookie;
            this.mListener = listener;

            this.mTimeout = timeout > 0 ? timeout : TIMEOUT;
            this.mPinning = pinning;
            this.mAuthenticating = authenticating;
            this.mTrustManagers = trustManagers;

            new Thread(this).start();

        } catch (MalformedURLException e) {

            e.printStackTrace();

            if (listener != null) {
                listener.onNetworkComlete(-1, null, null);
            }
        }
    }

    /**
     * Builds the chain the platform trusts for this host, ending at a trusted anchor, from the
     * certificates the server sent; the key exchange type is fixed to "RSA". A
     * CertificateException is rethrown as SSLException so run's SSL handler, and its retry, deal
     * with it.
     */
    private List<X509Certificate> trustedChain(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection httpsConnection) throws SSLException {
        Certificate[] serverCerts = httpsConnection.getServerCertificates();
        if (serverCerts == null) {
            throw new SSLException("There is no Server Certificate");
        }
        // Arrays.copyOf with X509Certificate[].class copies into a typed array; a certificate of
        // another type would raise ArrayStoreException.
        X509Certificate[] chain = Arrays.copyOf(serverCerts, serverCerts.length, X509Certificate[].class);
        String host = httpsConnection.getURL().getHost();

        try {
            return trustManagerExt.checkServerTrusted(chain, "RSA", host);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    /**
     * Passes as soon as one certificate in the trusted chain has a public-key hash listed in
     * pinnings; otherwise it logs and throws SSLPeerUnverifiedException naming every pin it
     * computed. An empty pinnings list therefore always fails.
     */
    private void validatePinning(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection httpsConnection, ArrayList<String> pinnings) throws SSLException {
        String pn = "";
        try {
            final MessageDigest crypt = MessageDigest.getInstance("SHA-256");
            final List<X509Certificate> trustedChain = trustedChain(trustManagerExt, httpsConnection);
            final Calendar calendar = Calendar.getInstance();
            if (trustedChain != null) {
                for (final X509Certificate cert : trustedChain) {
                    if (calendar.before(cert.getNotBefore()) || calendar.after(cert.getNotAfter())) {
                        continue;
                    }
                    // getEncoded gives the DER SubjectPublicKeyInfo, so the pin depends on the key
                    // alone, not on the rest of the certificate.
                    final byte[] encodedPublicKey = cert.getPublicKey().getEncoded();
                    crypt.update(encodedPublicKey, 0, encodedPublicKey.length);
                    // digest resets the MessageDigest, so each certificate is hashed from a clean
                    // state; a SHA-256 value of 32 bytes gives 44 Base64 characters ending in "=".
                    String pin = Base64.encodeToString(crypt.digest(), Base64.NO_WRAP);
                    String cn = cert.getSubjectDN().toString();
                    // Collects one line per certificate, "    sha256/<pin> : <subject>", for the
                    // log and the exception text.
                    pn += "    sha256/" + pin + " : " + cn + "\n";
                    // Exact string match, so stored pins must be the bare Base64 text without the
                    // "sha256/" prefix.
                    if (pinnings.contains(pin)) {
                        return;
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // SHIT SHOULD NOT HAPPEN
            throw new SSLException(e);
        }
        new OmniLogMgr().execute(TAG, "SERVER_CERT_NOT_MATCHED:", "validatePinning:315", "Certificate pinning failure : " + pn);
        throw new SSLPeerUnverifiedException("Certificate pinning failure\n" + " Peer certificate chain:\n" + pn);
    }

    /**
     * Passes when some subject alternative name in the trusted chain, with its first "*" removed,
     * occurs anywhere in the host. For example a name "*.b.c" becomes ".b.c" and host "a.b.c"
     * contains it, so the check returns. Every other outcome ends in SSLException.
     */
    private void validateAuthenticating(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection httpsConnection) throws SSLException {
        List<X509Certificate> trustedChain = trustedChain(trustManagerExt, httpsConnection);
        if (trustedChain != null) {
            String host = httpsConnection.getURL().getHost();
            final Calendar calendar = Calendar.getInstance();

            String serverSubAlt = "";
            for (X509Certificate cert : trustedChain) {
                if (calendar.before(cert.getNotBefore()) || calendar.after(cert.getNotAfter())) {
                    continue;
                }
                try {
                    Collection<List<?>> serverAlts = cert.getSubjectAlternativeNames();
                    if (serverAlts != null) {
                        for (List<?> list : serverAlts) {
                            // Each entry is a list of the general-name type as an Integer and its
                            // value; any entry with a non-null type and a second element is
                            // examined.
                            if (list != null && list.size() >= 2 && (Integer) list.get(0) != null) {
                                String recode = (String) list.get(1);
                                // Every name seen is collected, separated by "|", for the mismatch
                                // log.
                                serverSubAlt += recode + "|";
                                if (recode != null && host.contains(recode.replaceFirst("\\*", ""))) {
                                    return;
                                }
                            }
                        }
                    }
                } catch (CertificateParsingException e) {
                    e.printStackTrace();
                }
            }
            // Logged only when a trusted chain existed; a null chain goes straight to the
            // exception.
            new OmniLogMgr().execute(TAG, "SERVER_CERT_NOT_MATCHED:", "validateAuthenticating:324", "host:" + host + ", serverSubAltName:" + serverSubAlt);
        }
        // Thrown as SSLException, so run treats a mismatch like a handshake failure, clears the
        // shared SSL state and retries.
        throw new SSLException("Server Certificate not matched with host");
    }

    /**
     * Turns a response header map, as from getHeaderFields, into a Cookie request value: only the
     * key "Set-Cookie" (exact case) is read, and each value keeps the text before its first ";".
     * For example "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2; ". The null key that holds the
     * status line is skipped.
     */
    public static String makeCookieString(Map<String, List<String>> cookies) {
        StringBuffer cookieStringBuffer = new StringBuffer();
        for (String key : cookies.keySet()) {
            if (key != null && key.equals("Set-Cookie")) {
                List<String> list = cookies.get(key);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        String c = list.get(i);
                        String[] split = c.split(";");
                        if (split != null) {
                            cookieStringBuffer.append(split[0] + "; ");
                        }
                    }
                }
            }
        }
        return cookieStringBuffer.toString();
    }

    /**
     * Nulls the static SSL objects, reached through this, so the next HTTPS run rebuilds context,
     * engine and socket factory; kms is left as it is.
     */
    public void clearSSL() {
        this.sslContext = null;
        this.sslSocketFactory = null;
        this.sslEngine = null;

    }

    @Override
    public synchronized void run() {

        // res stays 0 unless a branch sets it; content stays "" and headerFields null unless the
        // server answers 200.
        int res = 0;
        String content = "";
        HttpsURLConnection urlConnection = null;
        HttpURLConnection urlConnection2 = null;
        Map<String, List<String>> headerFields = null;

        KeyStore ks = null;
        try {
            // Loading the AndroidKeyStore with a null parameter; errors are only printed, leaving
            // ks possibly unloaded or null, which matters only when the key manager factory is
            // initialised below.
            ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The scheme is chosen from the raw string's "https" prefix; any other URL goes to the
            // plain HttpURLConnection branch.
            if (mStrUrl.startsWith("https")) {
                OmniLogMgr.AddLog(TAG, "start with https");
                KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
                boolean keyInLocal = false;
                if (mContext != null) {
                    // Whether KeystoreMgr reports the tag-1 certificate as stored in a file; it
                    // picks DirectForcingKeyManager over AliasForcingKeyManager below.
                    keyInLocal = keystoreMgr.isCertificateExistInFile(mContext, keystoreMgr.getTag(OmniCA.CERTIFICATE_DEVICE));
                }
                OmniLogMgr.AddLog(TAG, "keyInLocal? : " + keyInLocal);
                // This default trust manager serves only the post-connect SAN and pin checks
                // through X509TrustManagerExtensions; the handshake itself uses mTrustManagers or
                // localTrustManagers.
                TrustManagerFactory maMgrFactory = TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
                maMgrFactory.init((KeyStore) null);
                // first X509 trust manager of the platform default, or null
                X509TrustManager x509TrustManager = null;
                for (TrustManager tm : maMgrFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        x509TrustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                X509TrustManagerExtensions trustManagerExt = new X509TrustManagerExtensions(x509TrustManager);
                urlConnection = (HttpsURLConnection) mURL.openConnection();
                String hostUrl = mStrUrl.substring(8);
                int pos = hostUrl.indexOf("/");
                if (pos > 0) {
                    hostUrl = hostUrl.substring(0, pos);
                }

                Pattern pattenPort = Pattern.compile(":[0-9]+");
                Matcher matcherPort = pattenPort.matcher(hostUrl);
                int dPort = 443;
                String dHost = "https://" + hostUrl;
                if (matcherPort.find()) {
                    dPort = Integer.parseInt(matcherPort.group(0).substring(1));
                    dHost = "https://" + hostUrl.substring(0, hostUrl.indexOf(":"));
                }

                // Locks on the static TAG string, one lock for every instance, because kms and the
                // static SSL objects are shared.
                synchronized (TAG) {
                    if (mAuth == OmniCA.AUTHENTICATION) {
                        // client certificate: wrap the key managers so the stored alias/key is used
                        try {
                            // Built only while null; later mAuth == 0 runs reuse these key
                            // managers without reading the certificate again.
                            if (NetworkMgr.kms == null) {
                                OmniCA omniCA = new OmniCA();
                                String[] certList = omniCA.FH_GetCertList(mContext, OmniCA.CERTIFICATE_DEVICE, OmniCA.CN);
                                int cnt = (certList != null) ? certList.length : 0;
                                // With no certificate listed, kms stays null and the context is
                                // built without client keys.
                                if (cnt > 0) {

                                    // Drops the cached context so the next step builds one with
                                    // the new key managers.
                                    clearSSL();
                                    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                                    // Null password: the AndroidKeyStore entries are used without
                                    // one.
                                    keyManagerFactory.init(ks, null);
                                    NetworkMgr.kms = keyManagerFactory.getKeyManagers();
                                    for (int j = 0; j < NetworkMgr.kms.length; j++) {
                                        KeyManager km = NetworkMgr.kms[j];
                                        if (km instanceof X509KeyManager) {
                                            // Each X509 key manager is wrapped once: a file-stored
                                            // certificate is served directly with its key,
                                            // otherwise the base manager is forced to the tag-1
                                            // alias.
                                            if (keyInLocal) {
                                                if( !(km instanceof DirectForcingKeyManager) ) {
                                                    X509KeyManager keyManager = (X509KeyManager) NetworkMgr.kms[j];
                                                    X509Certificate cert = keystoreMgr.getCert(mContext, keystoreMgr.getTag(OmniCA.CERTIFICATE_DEVICE), OmniCA.CERTIFICATE_DEVICE);
                                                    PrivateKey privateKey = keystoreMgr.getPrivateKey(mContext, keystoreMgr.getTag(OmniCA.CERTIFICATE_DEVICE));
                                                    String alias = keystoreMgr.getTag(OmniCA.CERTIFICATE_DEVICE);
                                                    NetworkMgr.kms[j] = new DirectForcingKeyManager(keyManager, cert, privateKey, alias);
                                                }
                                            } else {
                                                if( !(km instanceof AliasForcingKeyManager) ) {
                                                    X509KeyManager keyManager = (X509KeyManager) NetworkMgr.kms[j];
                                                    String alias = keystoreMgr.getTag(OmniCA.CERTIFICATE_DEVICE);
                                                    NetworkMgr.kms[j] = new AliasForcingKeyManager(keyManager, alias);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (UnrecoverableKeyException e) {
                            e.printStackTrace();
                        } catch (KeyStoreException e) {
                            e.printStackTrace();
                        }
                    }

                    // Rebuilds when any cached object is missing or the cached engine was made for
                    // another host or port; for example a request to h.test:443 after one to
                    // h.test:8443 fails the port test and rebuilds. The engine is used only to
                    // remember that host and port.
                    if (sslContext == null || sslEngine == null || sslSocketFactory == null || !NetworkMgr.sslEngine.getPeerHost().equalsIgnoreCase(dHost) || NetworkMgr.sslEngine.getPeerPort() != dPort ){
                        clearSSL();
                        sslContext = SSLContext.getInstance("TLSv1.2");

                        if (mTrustManagers != null) {
                            // A null kms lets SSLContext.init fall back to the provider's default
                            // key managers.
                            sslContext.init(NetworkMgr.kms, mTrustManagers, new SecureRandom());
                        } else {
                            sslContext.init(NetworkMgr.kms, localTrustManagers, new SecureRandom());
                        }

                        sslEngine = sslContext.createSSLEngine(dHost, dPort);
                        sslEngine.setUseClientMode(true);
                        sslEngine.setEnableSessionCreation(true);
                        sslSocketFactory = sslContext.getSocketFactory();
                    }
                    // Set while the lock is held, so the factory matches the host and port just
                    // checked.
                    urlConnection.setSSLSocketFactory(sslSocketFactory);
                }
                urlConnection.setDoInput(true);
                urlConnection.setConnectTimeout(mTimeout > 0 ? mTimeout : TIMEOUT);
                urlConnection.setReadTimeout(mTimeout > 0 ? mTimeout : TIMEOUT);
                // A host passes only if the platform default verifier accepts the session and the
                // custom or default pattern is found in the hostname; a null or empty hostname is
                // rejected.
                urlConnection.setHostnameVerifier(new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        String hostnameTmp = hostname;
                        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                            return false;
                        }
                        if (hostnameTmp != null && hostnameTmp.length() > 0) {
                            Pattern pattern;
                            if (customHostPattern != null && customHostPattern.length() > 0) {
                                pattern = Pattern.compile(customHostPattern);
                            } else {
                                pattern = Pattern.compile(hostPattern);
                            }
                            Matcher matcher = pattern.matcher(hostnameTmp);
                            if (matcher.find()) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
                urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
                urlConnection.addRequestProperty("Connection", "keep-alive");

                OmniLogMgr.AddLog(TAG, "mDevCN : " + this.mDevCN);
                if (this.mDevCN != null) {
                    // The common name, when given, is sent in the Referer header.
                    urlConnection.setRequestProperty("Referer", this.mDevCN);
                    OmniLogMgr.AddLog(TAG, "Referer : " + this.mDevCN);
                }
                OmniLogMgr.AddLog(TAG, "mCookie : " + (this.mCookie != null ? "<present>" : "null"));
                if (this.mCookie != null) {
                    String cookieString = makeCookieString(this.mCookie);
                    OmniLogMgr.AddLog(TAG, "mCookieString:<hidden>");
                    urlConnection.setRequestProperty("Cookie", cookieString);
                }
                OmniLogMgr.AddLog(TAG, "METHOD_POST : " + this.mMethod);
                // A POST with a null body is not handled here; it falls to the last branch, which
                // sets the method and sends no body.
                if (this.mMethod.equals("POST") && this.mPostRequest != null) {
                    urlConnection.setRequestMethod(this.mMethod);
                    urlConnection.setDoOutput(true);
                    // Length comes from the platform default charset, which on Android is UTF-8,
                    // so it matches the UTF-8 bytes written below.
                    urlConnection.setRequestProperty("Content-length", String.valueOf(this.mPostRequest.getBytes().length));
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    urlConnection.setRequestProperty("User-Agent", (this.mUserAgent != null) ? this.mUserAgent : DEFAULT_USERAGENT);
                    urlConnection.setRequestProperty("Accept", (this.mAccept != null) ? this.mAccept : DEFAULT_ACCEPT);

                    // Applied after the fixed headers above, so caller headers can replace
                    // Content-Type, User-Agent or Accept.
                    if (this.httpHeaders != null) {
                        for (Map.Entry<String, String> entry : this.httpHeaders.entrySet()) {
                            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    // Removes any provider registered as "SC" from the process-wide provider list
                    // before the connection opens; if none is registered the call does nothing.
                    Security.removeProvider("SC");
                    // Opening the output stream starts the connection and handshake, so SSL
                    // failures can arise here, before the explicit connect below.
                    OutputStream out = urlConnection.getOutputStream();
                    if (out != null) {
                        out.write(this.mPostRequest.getBytes("UTF-8"));
                        out.flush();
                        out.close();
                    }
                } else if (this.mMethod.equals("POST_MELMEMEX") && this.mPostRequest != null) {
                    if (this.httpHeaders != null) {
                        for (Map.Entry<String, String> entry : this.httpHeaders.entrySet()) {
                            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-length", String.valueOf(this.mPostRequest.getBytes().length));
                    urlConnection.setRequestProperty("User-Agent", (this.mUserAgent != null) ? this.mUserAgent : DEFAULT_USERAGENT);
                    urlConnection.setRequestProperty("Accept", (this.mAccept != null) ? this.mAccept : DEFAULT_ACCEPT);
                    Security.removeProvider("SC");
                    OutputStream out = urlConnection.getOutputStream();
                    if (out != null) {
                        out.write(this.mPostRequest.getBytes("UTF-8"));
                        out.flush();
                        out.close();
                    }
                } else if (this.mMethod.equals("POST_MULTIPART")) {

                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);

                    if (this.mUploadFilePath != null) {
                        String attachName = this.mUploadFilePath;
                        File uploadFile = new File(attachName);
                        int fileSize = (int) uploadFile.length();
                        String twoHyphens = "--";
                        String boundary = "********";
                        String lineEnd = "\r\n";

                        DataOutputStream outputStream = null;
                        String ContType = "multipart/form-data; boundary=" + boundary;
                        urlConnection.setRequestProperty("Content-Type", ContType);

                        Security.removeProvider("SC");
                        OutputStream output = urlConnection.getOutputStream();
                        outputStream = new DataOutputStream( output );

                        // Body layout: "--" plus boundary, the part headers, a blank line, the raw
                        // file bytes, CRLF, then the closing "--" boundary "--" line.
                        outputStream.writeBytes(twoHyphens + boundary + lineEnd); //boundary 시작
                        // The form field name is mContent and the filename is the file's last path
                        // segment.
                        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + mContent + "\"; filename=\"" + uploadFile.getName() + "\"" + lineEnd);
                        outputStream.writeBytes("Content-Type: " + mContentType + lineEnd);

                        outputStream.writeBytes(lineEnd);

                        FileInputStream inputStream = null;
                        inputStream = new FileInputStream(this.mUploadFilePath);
                        int maxBufferSize =  2048;

                        byte[] buffer = new byte[maxBufferSize];
                        // Copies in chunks of up to 2048 bytes until read returns -1; a 5000-byte
                        // file goes out as 2048, 2048 and 904 bytes.
                        while( true ) {
                            int bytesRead = inputStream.read(buffer);
                            if( bytesRead == -1 ) {
                                break;
                            }
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        inputStream.close();

                        outputStream.writeBytes(lineEnd);
                        outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd); //boundary 끝

                        // When a body is present it is written after the closing delimiter with
                        // its own text/plain Content-Type line, followed by another closing
                        // delimiter.
                        if( mPostRequest != null ) {
                            outputStream.writeBytes("Content-Type: " + "text/plain" + lineEnd);
                            outputStream.writeBytes(lineEnd);
                            outputStream.write(mPostRequest.getBytes("UTF-8"));
                            outputStream.writeBytes(lineEnd);
                            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd); //boundary 끝
                        }

                        outputStream.flush();
                        outputStream.close();
                    }
                } else {
                    // GET, or a POST without body, gets only the method and caller headers;
                    // User-Agent and Accept are not set on this path.
                    urlConnection.setRequestMethod(this.mMethod);
                    if (this.httpHeaders != null) {
                        for (Map.Entry<String, String> entry : this.httpHeaders.entrySet()) {
                            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                }

                OmniLogMgr.AddLog(TAG, "connect : ");
                urlConnection.connect();

                OmniLogMgr.AddLog(TAG, "mAuthenticating");
                // Runs only with a Context and authenticating enabled; a mismatch throws
                // SSLException into the retry path.
                if (this.mContext != null && this.mAuthenticating) {
                    OmniLogMgr.AddLog(TAG, "mAuthenticating ???");
                    validateAuthenticating(trustManagerExt, urlConnection);
                }

                OmniLogMgr.AddLog(TAG, "mPinning");
                if (this.mContext != null && this.mPinning) {
                    OmniLogMgr.AddLog(TAG, "Pinning ???");
                    // pinning
                    ArrayList<String> pinnings = new ArrayList<>();
                    // Shared Preferences 아닌 Secure Storage 에 저장해야 함.
                    SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, 0);
                    // Empty stored values are skipped; if both are missing the list is empty and
                    // validatePinning always throws.
                    String pinningKeyEnc1 = pref.getString(PINNING_KEY_1, "");
                    if (pinningKeyEnc1 != null && pinningKeyEnc1.length() > 0) {
                        String pinningKey1 = KeystoreMgr.getInstance().decryptTextWithRSA(mContext, pinningKeyEnc1);
                        pinnings.add(pinningKey1);
                    }
                    String pinningKeyEnc2 = pref.getString(PINNING_KEY_2, "");
                    if (pinningKeyEnc2 != null && pinningKeyEnc2.length() > 0) {
                        String pinningKey2 = KeystoreMgr.getInstance().decryptTextWithRSA(mContext, pinningKeyEnc2);
                        pinnings.add(pinningKey2);
                    }
                    validatePinning(trustManagerExt, urlConnection, pinnings);
                }

                OmniLogMgr.AddLog(TAG, "getResponseCode");
                res = urlConnection.getResponseCode();
                // Only status 200 reads headers and body; other codes reach the listener with
                // content "" and null headers.
                if (res == 200) {

                    headerFields = urlConnection.getHeaderFields();

                    try {
                        InputStream in = urlConnection.getInputStream();
                        // Decompresses only when Content-Encoding is exactly "gzip".
                        if (in != null && "gzip".equals(urlConnection.getContentEncoding())) {
                            in = new GZIPInputStream(in);
                        }
                        InputStreamReader result = new InputStreamReader(in);
                        BufferedReader reader = new BufferedReader(result);
                        String line = "";
                        content = "";
                        // Lines are joined with "\n" and trimmed, so "a\r\nb\r\n" becomes "a\nb".
                        while ((line = reader.readLine()) != null) {
                            content = content + line + "\n";
                        }
                        content = content.trim();
                        reader.close();
                    } catch (IOException e) {
                        // On a read failure res stays 200 and content keeps the lines read so far;
                        // the error stream's return value is not used.
                        urlConnection.getErrorStream();
                        e.printStackTrace();
                    }
                }
                urlConnection.disconnect();

            } else {

                // The plain HTTP path has no SSL, caller headers or multipart; setRequestMethod
                // receives mMethod as given, so a name such as "POST_MELMEMEX" throws
                // ProtocolException, an IOException, and takes the -12 path.
                urlConnection2 = (HttpURLConnection) mURL.openConnection();

                urlConnection2.setRequestMethod(this.mMethod);
                urlConnection2.setDoInput(true);
                urlConnection2.setConnectTimeout(mTimeout > 0 ? mTimeout : TIMEOUT);
                urlConnection2.setReadTimeout(mTimeout > 0 ? mTimeout : TIMEOUT);
                urlConnection2.setRequestProperty("Accept-Charset", "UTF-8");
                if (this.mDevCN != null) {
                    urlConnection2.setRequestProperty("Referer", this.mDevCN);
                }
                if (this.mCookie != null) {
                    urlConnection2.setRequestProperty("Cookie", makeCookieString(this.mCookie));
                }

                // The body goes out only for "POST" with a non-null request; any other method is
                // sent without one.
                if (this.mMethod.equals("POST")) {
                    if (this.mPostRequest != null) {
                        urlConnection2.setDoOutput(true);
                        urlConnection2.setRequestProperty("Content-length", String.valueOf(this.mPostRequest.getBytes().length));
                        urlConnection2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        urlConnection2.setRequestProperty("User-Agent", this.mUserAgent);
                        urlConnection2.setRequestProperty("Accept", this.mAccept);
                        OutputStream out = urlConnection2.getOutputStream();
                        if (out != null) {
                            out.write(this.mPostRequest.getBytes("UTF-8"));
                            out.flush();
                            out.close();
                        }
                    }
                }
                urlConnection2.connect();
                res = urlConnection2.getResponseCode();
                if (res == 200) {

                    headerFields = urlConnection2.getHeaderFields();

                    // Unlike the HTTPS branch, read errors here are not caught locally and go to
                    // the IOException handler below.
                    InputStream in = urlConnection2.getInputStream();
                    if (in != null && "gzip".equals(urlConnection2.getContentEncoding())) {
                        in = new GZIPInputStream(in);
                    }
                    InputStreamReader result = new InputStreamReader(in);
                    BufferedReader reader = new BufferedReader(result);
                    String line = "";
                    content = "";
                    while ((line = reader.readLine()) != null) {
                        content = content + line + "\n";
                    }
                    content = content.trim();
                    reader.close();
                }
                urlConnection2.disconnect();
            }

        } catch (SSLException e) {
            // SSLException is a subclass of IOException, so this handler must stay before it. It
            // sets -17, also in OmniCA.lastErrorCode, clears the shared SSL state so the next
            // attempt rebuilds it, and retries after 10 ms while attempts remain.
            OmniLogMgr.AddLog(2, TAG, "705:" + e.getMessage());
            e.printStackTrace();
            res = -17;
            OmniCA.lastErrorCode = -17;

            this.clearSSL();

            if( mRetryCount > 0 ) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                // The retry runs on a new instance, and this run returns without calling the
                // listener, so only the final attempt reports.
                NetworkMgr networkMgr = new NetworkMgr();
                networkMgr.httpHeaders = this.httpHeaders;
                networkMgr.customHostPattern = this.customHostPattern;
                networkMgr.executeNoRetry( this.mContext, mRetryCount,
                                            this.mStrUrl, this.mUserAgent, this.mAccept, this.mUploadFilePath, mContent, mContentType,
                                            this.mMethod, this.mPostRequest, this.mDevCN,
                                            this.mAuth, this.mTimeout, this.mPinning, this.mAuthenticating, this.mTrustManagers, this.mCookie, this.mListener);

                return;
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (urlConnection2 != null) {
                urlConnection2.disconnect();
            }
        } catch (IOException e) {
            // Other I/O failures, timeouts included, set -12 and retry after 500 ms; the shared
            // SSL state is kept.
            OmniLogMgr.AddLog(2, TAG, "724:" + e.getMessage());
            e.printStackTrace();
            res = -12;
            OmniCA.lastErrorCode = -12;

            if( mRetryCount > 0 ) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                NetworkMgr networkMgr = new NetworkMgr();
                networkMgr.httpHeaders = this.httpHeaders;
                networkMgr.customHostPattern = this.customHostPattern;
                networkMgr.executeNoRetry( this.mContext, mRetryCount,
                        this.mStrUrl, this.mUserAgent, this.mAccept, this.mUploadFilePath, mContent, mContentType,
                        this.mMethod, this.mPostRequest, this.mDevCN,
                        this.mAuth, this.mTimeout, this.mPinning, this.mAuthenticating, this.mTrustManagers, this.mCookie, this.mListener);

                return;
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (urlConnection2 != null) {
                urlConnection2.disconnect();
            }
        } catch (NoSuchAlgorithmException e) {
            // Thrown by TrustManagerFactory or SSLContext lookup; sets -11 and reports with no
            // retry.
            OmniLogMgr.AddLog(2, TAG, "741:" + e.getMessage());
            e.printStackTrace();
            res = -11;
            OmniCA.lastErrorCode = -11;
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (urlConnection2 != null) {
                urlConnection2.disconnect();
            }
        } catch (KeyManagementException e) {
            // Thrown by SSLContext.init; sets -4 and reports with no retry.
            OmniLogMgr.AddLog(2, TAG, "749:" + e.getMessage());
            e.printStackTrace();
            res = -4;
            OmniCA.lastErrorCode = -4;
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (urlConnection2 != null) {
                urlConnection2.disconnect();
            }
        } catch (KeyStoreException e) {
            // Thrown by the trust manager factory's init; sets -1 and, unlike the handlers above,
            // leaves OmniCA.lastErrorCode unchanged.
            OmniLogMgr.AddLog(2, TAG, "757:" + e.getMessage());
            e.printStackTrace();
            res = -1;
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (urlConnection2 != null) {
                urlConnection2.disconnect();
            }
        }
        // Called on the worker thread, not the thread that called execute.
        if (this.mListener != null) {
            this.mListener.onNetworkComlete(res, content, headerFields);
        }
    }

    /**
     * Always offers the fixed alias for client authentication, whatever key types or issuers the
     * server asks for; certificate and key lookups go to the wrapped manager under that alias.
     */
    private static class AliasForcingKeyManager implements X509KeyManager {

        X509KeyManager baseKM = null;
        String alias = null;

        public AliasForcingKeyManager(X509KeyManager keyManager, String alias) {
            baseKM = keyManager;
            this.alias = alias;
        }

        @Override
        public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {

            return alias;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return baseKM.chooseServerAlias(keyType, issuers, socket);
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return baseKM.getCertificateChain(alias);
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return baseKM.getClientAliases(keyType, issuers);
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return baseKM.getPrivateKey(alias);
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return baseKM.getServerAliases(keyType, issuers);
        }
    }

    /**
     * Serves the given certificate and private key for any alias asked, so client authentication
     * uses them even if the wrapped manager has no such entry; the other lookups go to the wrapped
     * manager.
     */
    private static class DirectForcingKeyManager implements X509KeyManager {

        X509KeyManager baseKM = null;
        X509Certificate[] certificate = null;
        String alias = null;
        PrivateKey privateKey = null;

        public DirectForcingKeyManager(X509KeyManager keyManager, X509Certificate certificate, PrivateKey privateKey, String alias) {
            baseKM = keyManager;
            // The chain has one element, so no intermediate certificates are sent with it.
            this.certificate = new X509Certificate[1];
            this.certificate[0] = certificate;
            this.privateKey = privateKey;
            this.alias = alias;
        }

        @Override
        public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {

            return alias;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return baseKM.chooseServerAlias(keyType, issuers, socket);
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return this.certificate;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return baseKM.getClientAliases(keyType, issuers);
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return this.privateKey;
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return baseKM.getServerAliases(keyType, issuers);
        }
    }

    /**
     * resCode is the HTTP status, or a negative code set by run or execute; content and headers
     * are filled only for status 200.
     */
    public static interface NetworkListener {
        public void onNetworkComlete(int resCode, String content, Map<String, List<String>> headers);
    }
}
