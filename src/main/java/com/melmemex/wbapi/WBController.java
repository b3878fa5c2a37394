/*
 * Wraps a native WB handle: loadWB creates and loads it with size limits taken from the shared
 * command table, execute forwards requests to it, and unloadWB releases it. All of these and
 * isWBLoaded synchronize on the controller, so mNative and bLoaded change together. Calls must go
 * load, then any number of executes, then unload.
 */
package com.melmemex.wbapi;

import android.content.Context;

import com.melmemex.wbproxy.MelmeMexLog;
import com.melmemex.wbproxy.WBCommandRequest;
import com.melmemex.wbproxy.WBCommandResponse;
import com.melmemex.wbsvc.WBNative;

public class WBController {

    private static final String TAG = "TFW_WBController";

    protected WBInfo		mWBInfo;
    private Context 	    mContext	= null;

    private WBNative mNative;

    private boolean bLoaded=false;

    protected WBController(Context context, WBInfo wbInfo) throws WBException
    {

        mContext = context;
        mWBInfo = wbInfo;

    }

    public WBInfo getWBInfo() {
        return mWBInfo;
    }

    public Context getContext()
    {
        return mContext;
    }

    public synchronized boolean loadWB(int nCoprocessor )
    {

        int nMaxReqSize = 0;
        int nMaxRespSize = 0;
        // Sizes come from a fresh WBInfo rather than mWBInfo, but both read the same static
        // command table, so the limits are the same.
        WBInfo.WBConfig wbConfig = (new WBInfo()).getWBConfig();

        if(mNative==null){
            nMaxReqSize = wbConfig.maxSendCmdSize;
            nMaxRespSize = wbConfig.maxRecvRespSize;
            mNative = new WBNative(nCoprocessor, nMaxReqSize, nMaxRespSize);
            if(mNative.loadWB() == true) {
                bLoaded = true;
                MelmeMexLog.AddLog(TAG, "WB Loaded Successfully");
                return true;
            }
            // Dropping the failed handle lets a later loadWB call retry from scratch.
            mNative = null;
        } else {
            MelmeMexLog.AddLog(TAG, "WB is already loaded");
            // A second load keeps the existing handle, so a different nCoprocessor is ignored
            // until unloadWB has run.
            return true;
        }

        return false;
    }

    public synchronized void unloadWB()
    {
        if(mNative != null){
            mNative.unloadWB();
            mNative = null;
            bLoaded = false;
        } else {
            MelmeMexLog.AddLog(TAG, "unloadWB: mNative is null");
        }
    }

    public synchronized boolean isWBLoaded()
    {
        return bLoaded;
    }

    public synchronized WBCommandResponse execute(WBCommandRequest request)
    {
        // Stays null when the WB is not loaded, the handle is missing or processWBCommand throws,
        // so callers must check for null.
        WBCommandResponse ret = null;

        // perform execution
        if (isWBLoaded()) {
            try {
                if(mNative != null) {
                    ret = mNative.processWBCommand(request);
                } else {
                    MelmeMexLog.AddLog(TAG, "execute: mNative is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            MelmeMexLog.AddLog(TAG, "WB has to be loaded before calling execute");
        }

        return ret;
    }

}
