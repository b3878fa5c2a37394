/*
 * Sends one support request in the background and turns its outcome into either a callback or an
 * error code. doInBackground reads the request values from the Bundle passed to execute, builds a
 * DidSuppRequest, sends it through msgController and hands the reply's wtMngToken to the callback;
 * failures are returned as a Throwable, not thrown. onPostExecute, on the main thread, maps a
 * non-null Throwable to a code for KFTCFDidManager.finishWithErrorCode and does nothing on
 * success.
 */
package app.fdid.message;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.or.alvivik.fdid.api.KFTCFDidDebug;
import kr.or.alvivik.fdid.api.KFTCFDidErrorCode;
import kr.or.alvivik.fdid.api.KFTCFDidException;
import kr.or.alvivik.fdid.api.KFTCFDidExceptionCrypto;
import kr.or.alvivik.fdid.api.KFTCFDidExceptionNetCon;
import kr.or.alvivik.fdid.api.KFTCFDidExceptionNetData;
import kr.or.alvivik.fdid.api.KFTCFDidManager;
import kr.or.alvivik.fdid.api.MsgController;

import org.json.JSONException;

public class FdidSuppTask extends AsyncTask<Bundle, Void, Throwable> {
    private Context context = null;
    /**
     * Gets a Message whose data holds only wtMngToken; if it is null, a successful reply is turned
     * into an error result.
     */
    private Handler.Callback callback = null;

    /**
     * Fetched from KFTCFDidManager when the task object is created, not when it runs.
     */
    public MsgController msgController = KFTCFDidManager.getMsgController();
    public DidSuppRequest suppRequest = null;
    public SupportResponse response = null;

    public Bundle bundle;
    public String svcMode;
    public String issueSiteCode;
    public String issueSvcCode;
    public String deviceId;
    public String deviceOs;
    public String userPhoneNum;
    public String trId;
    public String didDocRegInfo;
    public String confDidSuppSign;

    public String phoneNumber;
    public String appIntToken;

    public FdidSuppTask(Context context, Handler.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Throwable doInBackground(Bundle... params) {
        // Only the first Bundle is read, so execute needs at least one.
        bundle = params[0];

        svcMode = bundle.getString("svcMode");
        issueSiteCode = bundle.getString("DATA_KEY_ISSUE_SITE_CODE");
        issueSvcCode = bundle.getString("DATA_KEY_ISSUE_SVC_CODE");
        deviceId = bundle.getString("DATA_KEY_DEVICE_ID");
        // The OS code is fixed to "1"; the Bundle has no say in it.
        deviceOs = "1";
        userPhoneNum = bundle.getString("DATA_KEY_PHONE_NUMBER");
        trId = bundle.getString("DATA_KEY_TRID");
        didDocRegInfo = bundle.getString("DATA_KEY_DID_DOC_REG_INFO");
        confDidSuppSign = bundle.getString("DATA_KEY_CONF_DID_SUPP_SIGN");

        // Only svcMode "1" fetches appIntToken from KFTCFDidManager.AppIntController; otherwise
        // the field keeps its current value, null on a fresh task, and is passed to the request as
        // is.
        if (svcMode.equals("1")) {
            appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
        }

        try {
            suppRequest = new DidSuppRequest(svcMode, issueSiteCode, issueSvcCode, deviceId, deviceOs, userPhoneNum,
                    trId, didDocRegInfo, confDidSuppSign, appIntToken);

            KFTCFDidDebug.logMessage("reqFDIDsupp : " + suppRequest.getJSONString());

            // The reply is parsed as SupportResponse; caught exceptions are returned rather than
            // thrown so onPostExecute can classify them.
            response = (SupportResponse) msgController.request(suppRequest, SupportResponse.class);
        } catch (KFTCFDidException k) {
            return k;
        } catch (JSONException k) {
            return k;
        } catch (KFTCFDidExceptionNetCon k) {
            return k;
        } catch (KFTCFDidExceptionNetData k) {
            return k;
        }

        try {
            if (response != null) {
                // The callback is called directly here, so it runs on the background thread, not
                // the main thread.
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("wtMngToken", response.getWtMngToken());
                msg.setData(data);

                if (callback != null) {
                    callback.handleMessage(msg);
                } else {
                    return new KFTCFDidException("Callback is null");
                }
            } else {
                // A null response is reported like a connection failure, which onPostExecute maps
                // to -4401.
                return new KFTCFDidExceptionNetCon("reqFDidRecovery is null");
            }
        } catch (Throwable t) {
            // Anything thrown by the callback, including runtime exceptions, also becomes the task
            // result.
            return t;
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onProgressUpdate(Void... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    public void onPostExecute(Throwable result) {
        super.onPostExecute(result);

        KFTCFDidDebug.logMessage("reqFDidRecovery onPostExecute");

        // Checked in order: KFTCFDidException, then crypto, connection and data exceptions, each
        // with its own code; anything else falls through to -4499.
        if (result != null) {
            if (result instanceof KFTCFDidException) {
                KFTCFDidException k = (KFTCFDidException) result;

                // The exception message is taken as the error code to convert, so even the
                // Callback is null message from doInBackground goes through convertWasErrorCode.
                String errorCode = k.getMessage();
                if (errorCode != null) {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : " + k.getMessage());
                    KFTCFDidManager.finishWithErrorCode(this.context, KFTCFDidErrorCode.convertWasErrorCode(errorCode));
                    return;
                }

                KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : Unknown(Code is null)");
                KFTCFDidManager.finishWithErrorCode(this.context, -4499);
                return;

            } else if (result instanceof KFTCFDidExceptionCrypto) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : Encrypt or Decrypt Fail(" + result.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(this.context, -4203);
                return;

            } else if (result instanceof KFTCFDidExceptionNetCon) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : Network Connect Fail(" + result.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(this.context, -4401);
                return;

            } else if (result instanceof KFTCFDidExceptionNetData) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : Network Data Processing Fail(" + result.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(this.context, -4402);
                return;

            }

            // Reached by JSONException, runtime exceptions from the callback, or any other
            // unmatched Throwable.
            KFTCFDidDebug.logMessage("[MsgProcessFDidSupp] Error : Unknown Error(" + result.getMessage() + ")");
            KFTCFDidManager.finishWithErrorCode(this.context, -4499);
        }
    }
}
