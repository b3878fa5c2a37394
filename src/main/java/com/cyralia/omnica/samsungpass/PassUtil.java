/*
 * Adapts fingerprint identification from the Spass SDK to the same
 * FingerprintHandler.FingerprintListener used for platform authentication. Start and cancel
 * requests are queued on mHandler and run in handleMessage, in the order they were sent. SDK
 * results arrive in mIdentifyListener, which maps each status code to a listener call posted to
 * the main looper. onReadyIdentify keeps identify runs from overlapping, and needRetryIdentify
 * restarts identification once onCompleted fires. initialize must create mSpassFingerprint first;
 * without it, a start attempt ends in an error callback.
 */
package com.cyralia.omnica.samsungpass;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cyralia.omnica.fingerprint.FingerprintHandler;
import com.cyralia.omnica.network.OmniLogMgr;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public class PassUtil implements Handler.Callback{
    private Context mContext;
    private Handler mHandler;
    private Handler mUIHandler;
    /**
     * Message codes for mHandler; handleMessage starts identification for the first and cancels it
     * for the second.
     */
    private static final int MSG_AUTH_WITHOUT_DIALOG = 1000;
    private static final int MSG_CANCEL = 10000;

    private FingerprintHandler.FingerprintListener mListener= null;
    private CancellationSignal mCancellationSignal = null;
    /**
     * True from just before startIdentify until onCompleted or a failed start; while set, new
     * requests and starts are refused.
     */
    public boolean onReadyIdentify = false;
    /**
     * Set by the poor-quality and default status branches and consumed once by onCompleted.
     */
    private boolean needRetryIdentify = false;

    private SpassFingerprint mSpassFingerprint;
    private SpassFingerprint.IdentifyListener mIdentifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            // Every branch posts its listener call to mUIHandler with zero delay, so the listener
            // runs on the main thread, and mListener is checked only when the Runnable runs.
            switch (eventStatus) {
                case 0:
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                // Status 0 counts as success; the listener gets null because this
                                // path has no platform AuthenticationResult.
                                mListener.onAuthenticationSucceeded(null);
                            }
                        }
                    }, 0);
                    break;
                case 8:
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAuthenticationError(10, "\uc9c0\ubb38\uc778\uc2dd\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            }
                        }
                    }, 0);
                    break;

                case 12:
                    // The guide text is read now, inside the SDK callback, and captured for the
                    // posted Runnable.
                    needRetryIdentify = true;
                    final String guideText = mSpassFingerprint.getGuideForPoorQuality();
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAuthenticationHelp(12, guideText);
                            }
                        }
                    }, 0);
                    break;

                // Statuses 4 and 51 both report error 5, each with its own message, and neither
                // sets the retry flag.
                case 4:
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAuthenticationError(5, "\uc9c0\ubb38\uc778\uc2dd \uc2dc\uac04\uc774 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            }
                        }
                    }, 0);
                    break;
                case 51:
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAuthenticationError(5, "\uc9c0\ubb38\uc778\uc2dd\uc774 \uac70\ubd80\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            }
                        }
                    }, 0);
                    break;
                // Any other status is a failed attempt that also schedules a retry; for example,
                // status 16 calls onAuthenticationFailed, then onCompleted resends the start
                // message after 100 ms.
                default:
                    needRetryIdentify = true;

                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onAuthenticationFailed();
                            }
                        }
                    }, 0);
                    break;
            }
        }

        @Override
        public void onReady() {
            OmniLogMgr.AddLog("OmniCA-PASS", "Authenticate on ready");
        }

        @Override
        public void onStarted() {
            OmniLogMgr.AddLog("OmniCA-PASS", "User touched fingerprint sensor");
        }

        @Override
        public void onCompleted() {
            OmniLogMgr.AddLog("OmniCA-PASS", "identify completed");
            // Cleared first so that the retried start passes the guard in
            // identifyFingerprintWithoutDialog; resetting the retry flag before sending allows one
            // retry per flagged result.
            onReadyIdentify = false;
            if (needRetryIdentify) {
                OmniLogMgr.AddLog("OmniCA-PASS", "need retry identify....");
                needRetryIdentify = false;
                mHandler.sendEmptyMessageDelayed(MSG_AUTH_WITHOUT_DIALOG, 100);
            }
        }
    };

    private Spass mSpass;
    private String msg = null;

    public PassUtil(Context context) {
        mSpass = new Spass();
        mContext = context;
        // Built with this as the callback, so queued messages run in handleMessage on the looper
        // of the thread that constructs this object.
        mHandler = new Handler(this);
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_WITHOUT_DIALOG:
                OmniLogMgr.AddLog("OmniCA-PASS", "MSG_AUTH_WITHOUT_DIALOG");
                identifyFingerprintWithoutDialog();

                break;
            case MSG_CANCEL:
                cencelIdentify();
                break;
        }
        return false;
    }

    /**
     * Exceptions from Spass.initialize propagate to the caller; mSpassFingerprint is created only
     * when feature 0 is enabled, otherwise it stays null and false is returned.
     */
    public boolean initialize() throws SsdkUnsupportedException, UnsupportedOperationException {
        mSpass.initialize(this.mContext);
        OmniLogMgr.AddLog("OmniCA-PASS", "initialize");

        if (mSpass.isFeatureEnabled(0)) {
            OmniLogMgr.AddLog("OmniCA-PASS", "isFeatureEnabled");
            this.mSpassFingerprint = new SpassFingerprint(this.mContext);
            return true;
        }

        return false;
    }

    /**
     * Returns false and changes nothing while identification is in progress; otherwise it replaces
     * the listener and signal and queues the start, so true means queued, not yet started.
     */
    public boolean handleIdentifyWithoutDialog(FingerprintHandler.FingerprintListener listener, final CancellationSignal cancellationSignal) {
        Log.i("OmniCA-PASS", "handleIdentifyWithoutDialog");
        if(onReadyIdentify) {
            return false;
        }
        mListener = listener;
        mCancellationSignal = cancellationSignal;
        if(cancellationSignal != null){
            cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancellation goes through mHandler too, so it is handled after any start
                    // message already queued.
                    handleCancelIdentify();
                }
            });
        }
        Log.i("OmniCA-PASS", "mHandler.sendEmptyMessage(MSG_AUTH_WITHOUT_DIALOG);");
        mHandler.sendEmptyMessage(MSG_AUTH_WITHOUT_DIALOG);
        return true;
    }

    public void handleCancelIdentify() {
        mHandler.sendEmptyMessage(MSG_CANCEL);
    }

    private void cencelIdentify() {
        // Cancels only a running identify and leaves onReadyIdentify for onCompleted to clear; an
        // IllegalStateException is logged and swallowed.
        if(onReadyIdentify == true){
            try {
                if (mSpassFingerprint != null) mSpassFingerprint.cancelIdentify();
            }catch (IllegalStateException ise){
                OmniLogMgr.AddLog("OmniCA-PASS", "cancelIdentify : " + ise.getMessage());
            }
        }
    }

    private void identifyFingerprintWithoutDialog() {
        OmniLogMgr.AddLog("OmniCA-PASS", "identifyFingerprintWithoutDialog");
        if (onReadyIdentify == false) {
            try {
                // Set before the call so that each failure path below can reset it; a successful
                // start returns at once, and every other path falls through to the error report.
                onReadyIdentify = true;
                if (this.mSpassFingerprint != null) {
                    OmniLogMgr.AddLog("OmniCA-PASS", "startIdentify");
                    this.mSpassFingerprint.startIdentify(this.mIdentifyListener);
                    return;
                }
                onReadyIdentify = false;
                this.msg = "SpassFingerprint is not initialized";
            } catch (SpassInvalidStateException e) {
                onReadyIdentify = false;
                // Only type 1 stores the exception text; for any other type, msg keeps whatever it
                // held before.
                if (e.getType() == 1) {
                    this.msg = e.getLocalizedMessage();
                    OmniLogMgr.AddLog("OmniCA-PASS", "startIdentify SpassInvalidStateException : " + this.msg);
                }
            } catch (IllegalStateException ise) {
                onReadyIdentify = false;
                this.msg = ise.getLocalizedMessage();
                OmniLogMgr.AddLog("OmniCA-PASS", "startIdentify IllegalStateException : " + this.msg);
            }
        } else {
            this.msg = "\uc9c0\ubb38\uc778\uc2dd\uc774 \uc774\ubbf8 \uc9c4\ud589\uc911\uc785\ub2c8\ub2e4.";
        }
        OmniLogMgr.AddLog("OmniCA-PASS", this.msg);
        // Reports error -1 on the main thread; msg is read when the Runnable runs, not when it is
        // posted.
        this.mUIHandler.postDelayed(new Runnable() {
            public void run() {
                if (PassUtil.this.mListener != null) {
                    PassUtil.this.mListener.onAuthenticationError(-1, PassUtil.this.msg);
                }
            }
        }, 0);
    }

}
