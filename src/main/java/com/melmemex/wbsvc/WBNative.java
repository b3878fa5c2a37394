/*
 * Wraps one native context per id. loadWB asks native code to create the context with the given
 * buffer sizes and keeps the returned handle, and unloadWB destroys it and clears the handle.
 * processWBCommand hands a request and a fresh response object to native code, which fills the
 * response. A zero handle marks the unloaded state, so a repeated load or unload is logged and
 * ignored.
 */
package com.melmemex.wbsvc;

import com.melmemex.wbproxy.MelmeMexLog;
import com.melmemex.wbproxy.WBCommandRequest;
import com.melmemex.wbproxy.WBCommandResponse;

/**
 * This class represents WB. This class manages
 * the native WB context and sends commands to WB.
 */
public class WBNative {
    private static final String TAG = "WBNative";

    private int mWBId;
    private long mNativePtr;
    private int mSendBufSize;
    private int mRecvBufSize;

    // constructor
    public WBNative(int wbId, int sendBufSize, int recvBufsize) {
        MelmeMexLog.AddLog(TAG, "WBNative construct : wbId = " + wbId);
        mWBId = wbId;
        mNativePtr = 0;
        mSendBufSize = sendBufSize;
        mRecvBufSize = recvBufsize;
    }

    public boolean loadWB() {
        if (0 != mNativePtr) {
            MelmeMexLog.AddLog(TAG, "WBNative::loadWB called for TA that is already loaded. Call Ignored");
            return true;
        }

        // Invoke native function to create WB context.
        mNativePtr = CreateWBContext(mWBId, mSendBufSize, mRecvBufSize);
        // Native code returns zero when it cannot create the context; the handle then stays zero,
        // so a later loadWB call tries again.
        if (0 == mNativePtr) {
            MelmeMexLog.AddLog(2, TAG, "Error : ");
            return false;
        }

        MelmeMexLog.AddLog(TAG, "WBNative::loadWB: mWBNativePtr = " + mNativePtr);

        return true;
    }

    public void unloadWB() {
        if (0 == mNativePtr) {
            MelmeMexLog.AddLog(TAG, "WBNative::unloadWB called for WB that is not loaded. Call Ignored");
            return;
        }

        DestroyWBContext();
        // Resetting the handle lets a later loadWB create a new context and makes a repeated
        // unloadWB a no-op.
        mNativePtr = 0;

        MelmeMexLog.AddLog(TAG, "WBNative::unloadWB called");
    }

    // process WB message
    public WBCommandResponse processWBCommand(WBCommandRequest wbRequest) {
        MelmeMexLog.AddLog(TAG, "WBNative::processWBCommand: request = " + wbRequest + "mNativePtr = " + mNativePtr);

        WBCommandResponse response = new WBCommandResponse();

        // Native code writes its result into the response passed in. When it reports false, the
        // partly filled response is dropped and the caller gets null.
        if (!ProcessWBCommand(wbRequest, response)) {
            MelmeMexLog.AddLog(2, TAG, "WBNative::processWBCommand: ProcessWBCommand returned failure");
            return null;
        }

        return response;
    }

    // Create secure environment context associated with the WBId
    public native long CreateWBContext(int wbId, int sendBufSize, int recvBufSize);
    public native void DestroyWBContext();
    public native boolean ProcessWBCommand(WBCommandRequest wbRequest, WBCommandResponse wbResponse);
}
