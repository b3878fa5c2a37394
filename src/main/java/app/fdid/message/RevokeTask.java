/*
 * Sends a revoke request on a background thread. doInBackground reads issuer, device, storage
 * token and revoke-info values from the caller's Bundle, builds a ReqFDIDRevoke, and exchanges it
 * through the MsgController for a RevokeResponse. When a non-null response arrives, the original
 * Bundle is passed as it is to the constructor's Handler.Callback, and nothing from the response
 * is added. Exchange failures become the task's result, and onPostExecute logs them and ends
 * through KFTCFDidManager.finishWithErrorCode with a code picked by exception type.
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

public class RevokeTask extends AsyncTask<Bundle, Void, Throwable> {

    private Context context;

    public String svcMode;
    public String issueSiteCode;
    public String issueSvcCode;
    public String deviceId;
    public String deviceOs;
    public String wtMngToken;
    public String revokeReason;
    public String didDocRevokeInfo;
    public String integToken;

    public Bundle requestBundle = null;

    public MsgController msgController = null;
    public ReqFDIDRevoke revokeRequest = null;
    public RevokeResponse revokeResponse = null;

    private Handler.Callback resultCallback = null;


    public RevokeTask (Context context, Handler.Callback callback) {
        // The controller is read from the manager once, when the task is created, not at execution
        // time.
        this.msgController = KFTCFDidManager.getMsgController();
        this.context = context;
        this.resultCallback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Throwable doInBackground(Bundle... params) {
        // Only params[0] is used, and it is kept so that the same Bundle object can be handed to
        // the callback later.
        this.requestBundle = params[0];

        //공통 데이터
        this.svcMode = requestBundle.getString("svcMode");
        this.issueSiteCode = requestBundle.getString("DATA_KEY_ISSUE_SITE_CODE");
        this.issueSvcCode = requestBundle.getString("DATA_KEY_ISSUE_SVC_CODE");
        this.deviceId = requestBundle.getString("DATA_KEY_DEVICE_ID");
        // The OS value is hard-set to "1" and never read from the Bundle.
        this.deviceOs = "1";
        this.wtMngToken = requestBundle.getString("DATA_KEY_WT_MNG_TOKEN");
        this.didDocRevokeInfo = requestBundle.getString("DATA_KEY_DID_DOC_RVK_INFO");

        // The integration token is requested only when svcMode is "1". Otherwise integToken is
        // left null unless it was set earlier.
        if (svcMode.equals("1")) {
            integToken = KFTCFDidManager.AppIntController.getAppIntToken();
        }

        RevokeResponse response;
        try {

            //REQ
            this.revokeRequest = new ReqFDIDRevoke(svcMode, issueSiteCode, issueSvcCode, deviceId, deviceOs, wtMngToken, didDocRevokeInfo, integToken);
            KFTCFDidDebug.logMessage("reqFDidRevoke : " + revokeRequest.getJSONString());

            //RESP
            response = (RevokeResponse) msgController.request(revokeRequest, RevokeResponse.class);
            this.revokeResponse = response;

        } catch (KFTCFDidException kde) {
            // Returning these exceptions as the result routes them to onPostExecute on the main
            // thread, where they are mapped to error codes.
            return kde;
        } catch (JSONException je) {
            return je;
        } catch (KFTCFDidExceptionNetCon incc) {
            return incc;
        } catch (KFTCFDidExceptionNetData ind) {
            return ind;
        }

        try {
            // A null response is treated as a connection failure, which ends with code -4401.
            if (response == null) {
                throw new KFTCFDidExceptionNetCon("reqFDidRevoke is null");
            }

            //message
            Message message = new Message();
            // The Bundle goes out exactly as received. Neither rspCode nor any other response
            // value is added, so the callback only learns that a response arrived.
            message.setData(requestBundle);

            if (this.resultCallback != null) {
                // This call runs on the worker thread of doInBackground, not on the main thread.
                this.resultCallback.handleMessage(message);
            }
            else {
                throw new KFTCFDidException("Callback is null");
            }

        } catch (Throwable tr) {
            // Anything thrown while checking the response or running the callback, including
            // runtime errors, is returned here as well.
            return tr;
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Throwable tr) {
        super.onPostExecute(tr);
        KFTCFDidDebug.logMessage("reqFDidRevoke onPostExecute");

        // With no error there is nothing left to do, because the callback already ran in
        // doInBackground.
        if (tr != null) {
            if (tr instanceof KFTCFDidException) {
                // A KFTCFDidException message is converted as a server code by
                // convertWasErrorCode. A missing message falls back to -4499.
                String code = tr.getMessage();
                if (code != null) {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : " + tr.getMessage());
                    KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(code));
                }
                else {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : Unknown(Code is null)");
                    KFTCFDidManager.finishWithErrorCode(context, -4499);
                }
            }
            else if (tr instanceof KFTCFDidExceptionCrypto) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : Encrypt or Decrypt Fail(" + tr.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4203);
            }
            else if (tr instanceof KFTCFDidExceptionNetCon) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : Network Connect Fail(" + tr.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4401);
            }
            else if (tr instanceof KFTCFDidExceptionNetData) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : Network Data Processing Fail(" + tr.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4402);
            }
            else {
                KFTCFDidDebug.logMessage("[MsgProcessFDidRevoke] Error : Unknown Error(" + tr.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4499);
            }
            return;
        }

    }

}
