/*
 * Drives a certificate import with the RSKSW library from inside a CertImportActivity. initCert
 * works out the relay host and port, from AppConfigData when it has them, builds the certificate
 * manager and protocol, then shows a progress dialog and starts CertImportTask2 on a background
 * thread. restartCertThread runs CertImportTask instead, and startWithDelay posts message 100 to
 * CertHandler after one second. The helper classes read and write this object's private state
 * through the static accessors, so keys, certificate bytes, PIN, path, payload, host and the busy
 * flag are shared across threads and the handler.
 */
package com.ai.ui;

import android.content.Context;
import android.os.Handler;

import com.dalleria.ksw.RSKSWCertManager;
import com.dalleria.ksw.RSKSWICRProtocol;

import java.net.URI;
import java.net.URISyntaxException;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;

public class PermissionToggleOwner implements CertStateListener {

    private byte[] keyBytes;
    private byte[] certBytes;
    private byte[] hashBytes;
    private byte[] signedData;
    /**
     * Set through setCallback; it stays null until then.
     */
    private ResultCallback2 callback = null;
    private Context context;
    private RSKSWCertManager certManager;
    private RSKSWICRProtocol protocol;
    private String pinCode = "";
    private String certPath = "";
    private String payload = "";
    private String host = "";
    /**
     * Private, so other classes reach it only through isBusy and setBusy.
     */
    private boolean busy = false;
    private String errorText = "";
    /**
     * Stays null when the constructor's context is not a CertImportActivity. restartCertThread,
     * startCertProgress, startWithDelay and showDialog all dereference it, so they need that
     * activity.
     */
    private CertImportActivity activity;
    /**
     * Created along with this object and given this instance, so message 100 from startWithDelay
     * reaches CertHandler with access to the shared state.
     */
    public Handler handler = new CertHandler(this);
    /**
     * Set true by showDialog and never set back to false in this class, so a second dialog appears
     * only after other code clears it.
     */
    public boolean dialogShown = false;

    public PermissionToggleOwner(Context context) {
        this.context = context;
        if (context instanceof CertImportActivity) {
            this.activity = (CertImportActivity) context;
        }
    }

    @Override
    public void setCallback(ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void initCert() {
        AppLogger.t(MdsCopnInfo.decodeText("") + "" + "");
        // raUrl starts empty, so new URI("") parses with no host and tmpHost becomes null at this
        // step unless AppConfigData supplies a URL below.
        String raUrl = "";
        // Stays -1 when no port is configured or the configured port cannot be parsed.
        int raPort = -1;
        String tmpHost = "";

        try {
            URI uri = new URI(raUrl);
            tmpHost = uri.getHost();
            AppLogger.t(PatternAuthResponse.decodeText("") + tmpHost + "");
        } catch (URISyntaxException e) {
            AppLogger.i(MdsCopnInfo.decodeText("") + e.getLocalizedMessage());
        }

        // The configured real URL, when present, replaces whatever the URI step produced. A
        // NullPointerException while reading it is logged and the earlier host is kept.
        AppConfigData appConfigData = AppConfigData.getInstance();
        if (appConfigData != null) {
            try {
                AppConfigData.Msg.Body.ResDataPart.AppRequestInfo appRequestInfo = appConfigData.getAPP_REQUEST_INFO();
                if (appRequestInfo != null && appRequestInfo.getCert_import_real_url() != null)
                    tmpHost = appRequestInfo.getCert_import_real_url();
            } catch (NullPointerException e) {
                AppLogger.w(PatternAuthResponse.decodeText(""), MdsCopnInfo.decodeText(""));
            }
        }

        // The port is read in its own try block, so a bad port leaves raPort at -1 without losing
        // the host found above. For example, a port string of "abc" (or null) makes parseInt throw
        // NumberFormatException, and -1 is kept.
        if (appConfigData != null) {
            try {
                AppConfigData.Msg.Body.ResDataPart.AppRequestInfo appRequestInfo = appConfigData.getAPP_REQUEST_INFO();
                if (appRequestInfo != null)
                    raPort = Integer.parseInt(appRequestInfo.getCert_import_port());
            } catch (NumberFormatException nfe) {
                AppLogger.w(PatternAuthResponse.decodeText(""), MdsCopnInfo.decodeText(""));
            } catch (NullPointerException e) {
                AppLogger.w(PatternAuthResponse.decodeText(""), MdsCopnInfo.decodeText(""));
            }
        }

        // Two fixed substrings are stripped from the host; this is skipped when no host was found.
        if (tmpHost != null)
            tmpHost = tmpHost.replace(PatternAuthResponse.decodeText(""), "").replace(MdsCopnInfo.decodeText(""), "");
        raUrl = PatternAuthResponse.decodeText("");

        certManager = RSKSWCertManager.getInstance(context);
        // securityLevel is a static field, so this sets it for the whole RSKSWICRProtocol class
        // before the protocol below is built.
        RSKSWICRProtocol.securityLevel = RSKSWICRProtocol.RSKSWConstCRSecLevel_SHA1;
        // With no host the protocol is not created and keeps its previous value, null on first
        // use, but the import thread is still started.
        if (tmpHost != null) {
            protocol = new RSKSWICRProtocol(tmpHost, raPort);
        }

        startCertProgress();
    }

    /**
     * Shows the progress dialog and runs CertImportTask on a new thread. Each call starts a fresh
     * thread, and nothing here stops one that is already running.
     */
    public void restartCertThread() {
        activity.showProgressDialog();
        new Thread(new CertImportTask(this)).start();
    }

    public void startCertProgress() {
        activity.showProgressDialog();
        new Thread(new CertImportTask2(this)).start();
    }

    /**
     * Shows the progress dialog at once and posts message 100 to CertHandler after 1000 ms, so the
     * follow-up work runs about a second later on the handler's thread.
     */
    @Override
    public void startWithDelay() {
        activity.showProgressDialog();
        handler.sendMessageDelayed(handler.obtainMessage(100), 1000);
    }

    /**
     * Passes 0 as the dialog type and FlagResetDialogListener for the buttons. A call made while
     * dialogShown is true is dropped, not queued.
     */
    public void showDialog(String title, String text) {
        if (dialogShown)
            return;
        dialogShown = true;
        DialogHelper.showDialog(activity, title, text, 0, new FlagResetDialogListener(this));
    }

    /**
     * These static accessors give the helper classes reach into the private state. Each setter
     * returns the value it stored, so a caller can set a field and use the value in one
     * expression.
     */
    public static Context getContext(PermissionToggleOwner self) {
        return self.context;
    }

    public static RSKSWCertManager getCertManager(PermissionToggleOwner self) {
        return self.certManager;
    }

    public static RSKSWICRProtocol getProtocol(PermissionToggleOwner self) {
        return self.protocol;
    }

    public static String setPinCode(PermissionToggleOwner self, String pinCode) {
        self.pinCode = pinCode;
        return pinCode;
    }

    public static String getPinCode(PermissionToggleOwner self) {
        return self.pinCode;
    }

    public static String setCertPath(PermissionToggleOwner self, String certPath) {
        self.certPath = certPath;
        return certPath;
    }

    public static String getCertPath(PermissionToggleOwner self) {
        return self.certPath;
    }

    public static String setPayload(PermissionToggleOwner self, String payload) {
        self.payload = payload;
        return payload;
    }

    public static String getPayload(PermissionToggleOwner self) {
        return self.payload;
    }

    public static String setHost(PermissionToggleOwner self, String host) {
        self.host = host;
        return host;
    }

    public static String getHost2(PermissionToggleOwner self) {
        return self.host;
    }

    public static CertImportActivity getActivity(PermissionToggleOwner self) {
        return self.activity;
    }

    public static boolean isBusy(PermissionToggleOwner self) {
        return self.busy;
    }

    public static boolean setBusy(PermissionToggleOwner self, boolean busy) {
        self.busy = busy;
        return busy;
    }

    /**
     * The byte-array setters keep the caller's array itself, so later changes to that array show
     * through the getters.
     */
    public static byte[] setKeyBytes(PermissionToggleOwner self, byte[] keyBytes) {
        self.keyBytes = keyBytes;
        return keyBytes;
    }

    public static byte[] getKeyBytes(PermissionToggleOwner self) {
        return self.keyBytes;
    }

    public static byte[] setCertBytes(PermissionToggleOwner self, byte[] certBytes) {
        self.certBytes = certBytes;
        return certBytes;
    }

    public static byte[] getCertBytes(PermissionToggleOwner self) {
        return self.certBytes;
    }

    public static byte[] setHashBytes(PermissionToggleOwner self, byte[] hashBytes) {
        self.hashBytes = hashBytes;
        return hashBytes;
    }

    public static byte[] getHashBytes(PermissionToggleOwner self) {
        return self.hashBytes;
    }

    public static byte[] setSignedData(PermissionToggleOwner self, byte[] signedData) {
        self.signedData = signedData;
        return signedData;
    }

    public static byte[] getSignedData(PermissionToggleOwner self) {
        return self.signedData;
    }

    public static String setErrorText(PermissionToggleOwner self, String errorText) {
        self.errorText = errorText;
        return errorText;
    }

    public static String getErrorText(PermissionToggleOwner self) {
        return self.errorText;
    }
}
