package com.melmemex.wbinterface;

import android.content.Context;
import android.util.Base64;

import com.melmemex.wbapi.WBCommands;
import com.melmemex.wbapi.WBController;
import com.melmemex.wbapi.WBException;
import com.melmemex.wbapi.WBInfo;
import com.melmemex.wbproxy.MelmeMexLog;
import com.melmemex.wbproxy.WBCommandRequest;
import com.melmemex.wbproxy.WBCommandResponse;

/**
 * The certificate white-box: makes a device-bound master key (held only encrypted) and encrypts
 * or decrypts data with it, each through one command to the loaded white-box.
 */
public class CertWbController extends WBController {
    private static final String TAG = "CertWbController";
    private static CertWbController instance;

    private byte[] encWbmk;

    private CertWbController(Context context) throws WBException {
        super(context, new WBInfo());
    }

    public static synchronized CertWbController getInstance(Context context) throws WBException {
        if (instance == null) {
            if (context == null) {
                throw new WBException("no context");
            }
            instance = new CertWbController(context.getApplicationContext());
        }
        return instance;
    }

    public static void logging(boolean enable) {
        MelmeMexLog.setLogging(enable);
    }

    public synchronized void setEncWbmk(byte[] encWbmk) {
        this.encWbmk = encWbmk == null ? null : encWbmk.clone();
    }

    public synchronized boolean isExistWbmk() {
        return encWbmk != null;
    }

    public synchronized WbInfo generateWB(byte[] nodeId) throws CertWbException {
        byte[][] results = run(new WBCommandRequest(WBCommands.CMD_GENERATE_WBMK, nodeId));
        encWbmk = results[0];
        return new WbInfo(Base64.encodeToString(results[0], Base64.NO_WRAP | Base64.NO_PADDING), new String(results[1]));
    }

    /** mode 1 encrypts, mode 2 decrypts, with the master key set before. */
    public synchronized byte[] encryptWB(byte[] data, int mode) throws CertWbException {
        if (encWbmk == null) {
            throw new CertWbException("no white-box master key");
        }
        if (mode != 1 && mode != 2) {
            throw new CertWbException("unknown mode " + mode);
        }
        return run(new WBCommandRequest(WBCommands.CMD_CRYPT, encWbmk, data, new byte[] { (byte) mode }))[0];
    }

    private byte[][] run(WBCommandRequest request) throws CertWbException {
        WBCommandResponse response = execute(request);
        if (response == null) {
            throw new CertWbException("white-box command " + request.getCommand() + " not executed");
        }
        if (response.getStatus() != 0) {
            MelmeMexLog.AddLog(2, TAG, "command " + request.getCommand() + " failed: " + response.getStatus());
            throw new CertWbException("white-box command " + request.getCommand() + " failed: " + response.getStatus());
        }
        return response.getResults();
    }
}
