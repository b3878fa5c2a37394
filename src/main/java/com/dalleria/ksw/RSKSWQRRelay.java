/*
 * Turns a scanned QR string into certificate and key material fetched from a relay server. The
 * constructor decodes the base64 text, runs it through KSNative.qrdecrypt, and splits the result
 * into type, version, service code, URL, auth number and key. It then posts the auth number with
 * device details over HTTPS to that URL. A tab-separated reply whose first field is APP0000
 * carries a hex payload that decryptE2E opens with the QR key; requestServer slices it into
 * certificate, key and an optional km certificate and key for the getters. The static serverUrl is
 * rewritten by every construction and read during the request, so all instances share it.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;

import com.dalleria.crypto.KSBase64;
import com.dalleria.crypto.KSHex;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPem;
import com.dalleria.crypto.KSSeed;
import com.dalleria.crypto.QRByteDataBean;
import com.dalleria.crypto.ReqInfoBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;

public class RSKSWQRRelay extends RSKSWCertRelay {
    public static String QRRELAY_ENC_ASSET = "assets";
    public static String QRRELAY_ENC_BASE64 = "base64";
    public static String QRRELAY_ENC_HEX = "hex";
    public static String QRRELAY_ENC_PEM = "pem";
    /**
     * Accepted encType values, naming how the caCert argument is supplied: an asset file name, or
     * base64, hex or PEM text; any other value is rejected with -8826.
     */
    public static String[] QRRELAY_ENC = {QRRELAY_ENC_ASSET, QRRELAY_ENC_BASE64, QRRELAY_ENC_HEX, QRRELAY_ENC_PEM};
    /**
     * Set by each constructor call, null included; when non-null, the address taken from the QR
     * must contain it as a substring.
     */
    private static String serverUrl = null;
    private static String privateServerUrl = null;
    protected static final String DEFAULT_PRIVATE_SERVER_URL = "qrrelay.example";
    Context context;
    /**
     * Parsed QR content; requestServer and decryptE2E read its URL, auth number and key, so it
     * must be set before the request.
     */
    private QRByteDataBean qrBaen;
    /**
     * Filled only on an APP0000 reply; the km pair stays null when the payload holds only a
     * certificate and key.
     */
    private byte[] certFileData = null;
    private byte[] keyFileData = null;
    private byte[] kmCertFileData = null;
    private byte[] kmKeyFileData = null;

    public RSKSWQRRelay(String qrcode, String caCert, Context pContext, String encType, String pServerUrl) throws RSKSWException {
        // All the work, including parsing and the network call, happens in this constructor, so it
        // blocks for up to the connection timeouts and either throws or leaves the file data
        // ready.
        context = pContext;
        serverUrl = pServerUrl;
        RSKSWLibrary.getInstance(pContext);
        // A negative state is thrown as the error code itself, before any decoding.
        int libState = RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_QR);
        if (libState < 0) {
            throw new RSKSWException(libState);
        }

        byte[] data;
        try {
            // Any decode failure, including a null qrcode reaching trim, is reported as -8823.
            data = KSBase64.decode(qrcode.trim());
        } catch (Exception e) {
            throw new RSKSWException(-8823);
        }

        byte[] QRByteData_out = new byte[1000];
        // The native call writes into the 1000-byte buffer and returns the plaintext length; a
        // negative return means failure.
        int qrOutLen = KSNative.getInstance().qrdecrypt(QRByteData_out, data, data.length, securityLevel);
        if (qrOutLen == -1 || qrOutLen < 0) {
            throw new RSKSWException(-8823);
        }

        // Trimming to the reported length means later offsets index only decrypted bytes.
        byte[] qrImageData = new byte[qrOutLen];
        System.arraycopy(QRByteData_out, 0, qrImageData, 0, qrOutLen);

        qrBaen = getQRByteDataBeanFromQRImage(qrImageData);

        requestServer(caCert, pContext, encType);
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setPrivateServerUrl(String pPrivateServerUrl) {
        privateServerUrl = pPrivateServerUrl;
    }

    public static String getPrivateServerUrl() {
        // Falls back to the constant when setPrivateServerUrl was never called or was given null.
        if (privateServerUrl == null) {
            return DEFAULT_PRIVATE_SERVER_URL;
        }
        return privateServerUrl;
    }

    public RSKSWQRRelay(String qrcode, String caCert, Context pContext) throws RSKSWException {
        // Asset mode, so caCert is read as a file name under the app's assets.
        this(qrcode, caCert, pContext, RSKSWQRRelay.QRRELAY_ENC_ASSET);
    }

    public RSKSWQRRelay(String qrcode, String caCert, Context pContext, String encType) throws RSKSWException {
        // A null server URL clears the static pin, so any address from the QR passes the
        // containment check.
        this(qrcode, caCert, pContext, encType, null);
    }

    public static int getLibraryState(Context cContext) {
        // Initialises the library for the context, as the constructor does, then reports the QR
        // activation state; a negative value is the code the constructor would throw.
        RSKSWLibrary.getInstance(cContext);
        return RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_QR);
    }

    public byte[] getCert() {
        return certFileData;
    }

    public byte[] getKey() {
        return keyFileData;
    }

    public byte[] getKmCert() {
        // Null when the reply had no km block.
        return kmCertFileData;
    }

    public byte[] getKmKey() {
        return kmKeyFileData;
    }

    // Layout: type, version, service code, then length-prefixed url, auth number and key
    private QRByteDataBean getQRByteDataBeanFromQRImage(byte[] qrImageData) {
        QRByteDataBean qrData = new QRByteDataBean();

        qrData.setType(qrImageData[0]);
        qrData.setVersion(qrImageData[1]);
        qrData.setServiceCode(qrImageData[2]);

        // Example: if byte 3 is 20, the URL is bytes 4 to 23, the auth length sits at 24 and auth
        // bytes start at 25; with an auth length of 6, the key length is at 31 and the key starts
        // at 32.
        int urlSize = qrImageData[3] & 0xff;
        byte[] url = new byte[urlSize & 0xff];
        System.arraycopy(qrImageData, 4, url, 0, url.length);
        qrData.setUrl(url);

        int authSize = qrImageData[urlSize + 4] & 0xff;
        byte[] authNum = new byte[authSize & 0xff];
        System.arraycopy(qrImageData, urlSize + 5, authNum, 0, authNum.length);
        qrData.setAuthNumber(authNum);

        int keySize = qrImageData[urlSize + authSize + 5] & 0xff;
        byte[] key = new byte[keySize & 0xff];
        System.arraycopy(qrImageData, urlSize + authSize + 6, key, 0, key.length);
        qrData.setKey(key);

        return qrData;
    }

    private static String getVersion(Context pContext) {
        ApplicationInfo info = pContext.getApplicationInfo();
        PackageManager pm = pContext.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(info.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The literal text null is sent as the version when the package cannot be found.
            return "null";
        }
        // Gives versionName_versionCode, e.g. 1.2_12.
        return pi.versionName + "_" + pi.versionCode;
    }

    private static String getAppName(Context pContext) {
        ApplicationInfo info = pContext.getApplicationInfo();
        PackageManager pm = pContext.getPackageManager();
        return (String) pm.getApplicationLabel(info);
    }

    private void requestServer(String pView, Context pContext, String encType) throws RSKSWException {

        // The URL bytes supply the address; the name and value parsed from any query string are
        // replaced just below, so only the address from the link is used.
        ReqInfoBean retData = parsingLink(new String(qrBaen.getUrl()));
        retData.setName("auth_num");
        retData.setValue(new String(qrBaen.getAuthNumber()));

        HashMap<String, String> authparam = new HashMap<String, String>();

        // The name was just set, so this branch runs for every link and adds both auth_num and
        // os_info.
        if (retData.getName() != null) {
            authparam.put(retData.getName(), retData.getValue());

            try {
                // Pipe-separated platform, OS release, device model, app label and version, e.g.
                // android|13|MODEL|Label|1.2_12.
                String osInfo = "android|" + android.os.Build.VERSION.RELEASE + "|" + Build.MODEL + "|" + getAppName(pContext) + "|" + getVersion(pContext);
                // The value is URL-encoded here, and getQuery encodes it again when the body is
                // built.
                authparam.put("os_info", URLEncoder.encode(osInfo, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RSKSWException(-8835);
            }
        }

        // Substring match: a pin value accepts any address that contains it anywhere.
        if (serverUrl != null && !retData.getAddress().contains(serverUrl)) {
            throw new RSKSWException(-8827);
        }

        // pView is the caCert argument passed through; encType decides how it is read.
        String result = httpsConnection_SelfSign(retData.getAddress(), authparam, pView, encType);

        if (result == null) {
            throw new RSKSWException(-8823);
        }

        // Reply format: a status code, a tab, then either the hex payload or, on failure, text
        // passed to the exception.
        String[] resultArray = result.split("\t");

        if (resultArray == null || resultArray.length < 2) {
            throw new RSKSWException(-8823);
        }

        if (resultArray[0].equals("APP0000") == true) {
            byte[] certData;
            try {
                // The second field is hex text holding the encrypted blob; an error from
                // decryptE2E is rethrown with the same code.
                certData = decryptE2E(KSHex.decode(resultArray[1].trim()));
            } catch (RSKSWException e) {
                throw new RSKSWException(e.errorCode);
            }

            // Each block is prefixed with a two-byte big-endian length
            int dataPtr = 0;
            // Example: leading bytes 0x01 0x2C give 1*256+44 = 300 bytes of certificate, starting
            // at offset 2.
            int cert_len = (int) (certData[dataPtr++] & 0xff) * 256 + (certData[dataPtr++] & 0xff);
            certFileData = new byte[cert_len];
            System.arraycopy(certData, dataPtr, certFileData, 0, certFileData.length);

            // dataPtr now points at the key's length prefix.
            dataPtr += cert_len;
            cert_len = (int) (certData[dataPtr++] & 0xff) * 256 + (certData[dataPtr++] & 0xff);
            keyFileData = new byte[cert_len];
            System.arraycopy(certData, dataPtr, keyFileData, 0, keyFileData.length);

            dataPtr += cert_len;

            // Sixteen or fewer remaining bytes are left unread; more means a km certificate and
            // key follow, in the same length-prefixed form.
            if (certData.length - dataPtr > 16) {
                cert_len = (int) (certData[dataPtr++] & 0xff) * 256 + (certData[dataPtr++] & 0xff);
                kmCertFileData = new byte[cert_len];
                System.arraycopy(certData, dataPtr, kmCertFileData, 0, kmCertFileData.length);

                dataPtr += cert_len;
                cert_len = (int) (certData[dataPtr++] & 0xff) * 256 + (certData[dataPtr++] & 0xff);
                kmKeyFileData = new byte[cert_len];
                System.arraycopy(certData, dataPtr, kmKeyFileData, 0, kmKeyFileData.length);
            }
        } else {
            // Any status other than APP0000 is an error, and its second field becomes the
            // exception content.
            throw new RSKSWException(resultArray[1]);
        }
    }

    private String httpsConnection_SelfSign(String server, HashMap<String, String> authparam, String pView, String encType) throws RSKSWException {
        InputStream ins = null;
        KeyStore ks = null;
        if (pView != null) {
            // Each encType branch only produces an input stream of key-store bytes for the load
            // below.
            if (encType.equals(QRRELAY_ENC_ASSET)) {
                AssetManager assetMgr = context.getAssets();
                try {
                    ins = assetMgr.open(pView);
                } catch (IOException e) {
                    throw new RSKSWException(-8826);
                }
            }
            // BASE64 STRING to ByteArray
            else if (encType.equals(QRRELAY_ENC_BASE64)) {
                byte[] base64data = null;
                base64data = KSBase64.decode(pView);

                if (base64data == null) {
                    throw new RSKSWException(-8826);
                }

                ins = new ByteArrayInputStream(base64data);
            }
            // HEX STRING to ByteArray
            else if (encType.equals(QRRELAY_ENC_HEX)) {
                byte[] hexdata = null;
                try {
                    hexdata = KSHex.decode(pView);
                    ins = new ByteArrayInputStream(hexdata);
                } catch (Exception e) {
                    throw new RSKSWException(-8826);
                }
            }
            // PEM STRING to ByteArray
            else if (encType.equals(QRRELAY_ENC_PEM)) {
                byte[] pemdata = null;
                try {
                    pemdata = KSPem.decode(new String(pView));
                    ins = new ByteArrayInputStream(pemdata);
                } catch (Exception e) {
                    throw new RSKSWException(-8826);
                }
            } else {
                throw new RSKSWException(-8826);
            }

            try {
                // The stream is loaded as a BKS key store, and its certificates become the trust
                // anchors of the TLS context below.
                ks = KeyStore.getInstance("BKS");
                ks.load(ins, "qwer1234".toCharArray());
                ins.close();
            } catch (KeyStoreException e) {
                // Key-store type or algorithm problems map to -8837, while unreadable certificate
                // or stream data maps to -8826.
                e.printStackTrace();
                throw new RSKSWException(-8837);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw new RSKSWException(-8837);
            } catch (CertificateException e) {
                e.printStackTrace();
                RSKSWLog.printStackTrace(e);
                throw new RSKSWException(-8826);
            } catch (IOException e) {
                RSKSWLog.printStackTrace(e);
                throw new RSKSWException(-8826);
            } finally {
                try {
                    // Runs on both success and failure; on success the stream was already closed
                    // once above.
                    ins.close();
                } catch (IOException ignored) {
                }
            }
        }
        TrustManagerFactory tmf = null;
        SSLContext sslContext = null;

        try {
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // When no caCert was given, ks is null and init falls back to the platform's default
            // trust store.
            tmf.init(ks);
            sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so the client presents no certificate of its own.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new RSKSWException(-8837);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            throw new RSKSWException(-8837);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            throw new RSKSWException(-8837);
        }

        String result = null;
        HttpsURLConnection url_con = null;

        OutputStream outs = null;
        InputStream in = null;
        int resCode = 0;
        try {
            url_con = (HttpsURLConnection) new URL(server).openConnection();
            url_con.setSSLSocketFactory(sslContext.getSocketFactory());
            if (url_con != null) {
                // Form-encoded body built from authparam.
                String port_param = getQuery(authparam);
                // 120000 ms is two minutes each for connecting and for reading.
                url_con.setConnectTimeout(120000);
                url_con.setReadTimeout(120000);
                url_con.setRequestMethod("POST");
                url_con.setDoInput(true);
                url_con.setDoOutput(true);
                url_con.setUseCaches(false);

                if (serverUrl == null && ks != null) {
                    url_con.setHostnameVerifier(RSKSWUtils.DO_NOT_VERIFY);
                }

                outs = url_con.getOutputStream();
                // The body is written before getResponseCode, which completes the request and
                // reads the status line.
                outs.write(port_param.toString().getBytes());
                outs.flush();
                resCode = url_con.getResponseCode();
                // Only 200 and 201 are read; any other status returns null, which requestServer
                // turns into -8823.
                if (resCode == 200 || resCode == 201) {
                    in = url_con.getInputStream();
                    InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                    // Reads the whole body as UTF-8 in chunks of 4096 chars.
                    char[] arr = new char[1024 * 4];
                    StringWriter buffer = new StringWriter();
                    int numCharsRead;
                    while ((numCharsRead = reader.read(arr)) != -1) {
                        buffer.write(arr, 0, numCharsRead);
                    }
                    result = buffer.toString();
                    url_con.disconnect();
                }
            }
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            // Exception types map to error codes; an exception matching no branch is only logged,
            // and the method returns null.
            if (e instanceof SSLHandshakeException) {
                throw new RSKSWException(-8825);
            } else if (e instanceof SSLPeerUnverifiedException) {
                throw new RSKSWException(-8829);
            } else if (e instanceof ConnectException) {
                throw new RSKSWException(-8829);
            } else if (e instanceof IOException) {
                throw new RSKSWException(-8828);
            } else if (e instanceof SocketTimeoutException) {
                throw new RSKSWException(-8828);
            }
        } finally {
            // Streams and the connection are released on every path, including after the
            // disconnect above.
            if (outs != null) {
                try {
                    outs.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (url_con != null) {
                url_con.disconnect();
            }
        }

        return result;
    }

    private byte[] decryptE2E(byte[] input) throws RSKSWException {
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; i++) {
            iv[i] = 0x00;
        }
        // Decrypted by KSSeed's CBC routine with the key from the QR payload, so the server must
        // encrypt with the same key and IV.
        byte[] cData = new KSSeed().CBCDecrypt(input, iv, qrBaen.getKey());

        // The final byte is read as a padding count, and a value above 16 is rejected with -8302.
        if (cData[cData.length - 1] > 16) {
            throw new RSKSWException(-8302);
        }

        // The copy keeps the full decrypted length, including the final byte checked above.
        byte[] retByte = new byte[cData.length];
        System.arraycopy(cData, 0, retByte, 0, cData.length);
        return retByte;
    }

    private ReqInfoBean parsingLink(String pUrl) {
        ReqInfoBean retData = new ReqInfoBean();
        // A null input returns null and discards the bean created above.
        if (pUrl == null) return null;
        int pos = pUrl.indexOf("?");

        if (pos < 0) {
            retData.setAddress(pUrl);
        } else {
            retData.setAddress(pUrl.substring(0, pos));
            // Example: a?x=1 gives address a, name ?x and value 1, because the substring keeps the
            // question mark.
            String query = pUrl.substring(pos);
            pos = query.indexOf("=");
            if (pos != -1) {
                retData.setName(query.substring(0, pos));
                retData.setValue(query.substring(pos + 1));
            }

            // A query without = leaves the name null and sets the value to empty.
            if (retData.getValue() == null) {
                retData.setValue("");
            }
        }
        return retData;
    }

    public String getQuery(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        // Pairs follow HashMap iteration order, which is unspecified; e.g. {k: "a b"} gives k=a+b.
        for (String key : params.keySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // A null value would throw here; requestServer always supplies non-null values.
            result.append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));
        }

        return result.toString();
    }
}
