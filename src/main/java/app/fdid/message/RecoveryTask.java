/*
 * Runs a VC recovery exchange on a background thread. doInBackground copies request values out of
 * the caller's Bundle, builds a VcRecoveryRequest, sends it through the MsgController and expects
 * a VcRecoveryResponse back. On success the recovered VC info is added to that same Bundle under
 * rvcVCInfo, and the Bundle is handed to the Handler.Callback given to the constructor. Exchange
 * failures become the task's result, and onPostExecute turns each one into a numeric code for
 * KFTCFDidManager.finishWithErrorCode.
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

public class RecoveryTask extends AsyncTask<Bundle, Void, Throwable> {

    private Context context;

    public String svcMode;
    public String useSiteCode;
    public String useSvcCode;
    public String deviceId;
    public String deviceOs;
    public String wtMngToken;
    public String rvcMode;
    public String tranId;

    public String unusedField;
    public String issueSiteCode;
    public String vcMngCode;
    public String vcBizCode;
    public String vcId;
    public String confDidSign;
    public String integToken;

    public Bundle requestBundle = null;

    public MsgController msgController = null;
    public VcRecoveryRequest recoveryRequest = null;
    public VcRecoveryResponse recoveryResponse = null;

    private Handler.Callback resultCallback = null;


    public RecoveryTask (Context context, Handler.Callback callback) {
        // The controller is fetched once at construction, so the task keeps using the one the
        // manager held at that moment.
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
        // Only the first Bundle passed to execute is read. The task keeps a reference to it and
        // later writes into it, so the caller's Bundle gains the rvcVCInfo entry.
        this.requestBundle = params[0];

        //공통 데이터
        svcMode = requestBundle.getString("svcMode");
        useSiteCode = requestBundle.getString("DATA_KEY_USE_SITE_CODE");
        useSvcCode = requestBundle.getString("DATA_KEY_USE_SVC_CODE");
        deviceId = requestBundle.getString("DATA_KEY_DEVICE_ID");
        // deviceOs is fixed to "1" and is not taken from the Bundle.
        deviceOs = "1";
        wtMngToken = requestBundle.getString("DATA_KEY_WT_MNG_TOKEN");
        rvcMode = requestBundle.getString("rvcMode");
        tranId = requestBundle.getString("DATA_KEY_TRID");
        issueSiteCode = requestBundle.getString("DATA_KEY_ISSUE_SITE_CODE");
        vcMngCode = requestBundle.getString("vcMngCode");
        vcBizCode = requestBundle.getString("vcBizCode");
        vcId = requestBundle.getString("DATA_KEY_VC_ID");
        confDidSign = requestBundle.getString("confDidSign");

        // Only svcMode "1" fetches an app integration token. For any other mode integToken stays
        // null unless it was set earlier, and it goes into the request as it is.
        if (svcMode.equals("1")) {
            integToken = KFTCFDidManager.AppIntController.getAppIntToken();
        }

        VcRecoveryResponse response;
        try {
            //REQ
            this.recoveryRequest = new VcRecoveryRequest(svcMode, useSiteCode, useSvcCode, deviceId, deviceOs, rvcMode, wtMngToken, tranId, issueSiteCode, vcMngCode, vcBizCode, vcId, confDidSign, integToken);
            KFTCFDidDebug.logMessage("reqFDidVcRecoveryMsg : " + recoveryRequest.getJSONString());

            //RESP
            response = (VcRecoveryResponse) msgController.request(recoveryRequest, VcRecoveryResponse.class);
            this.recoveryResponse = response;

        } catch (KFTCFDidException kde) {
            // The checked exceptions are returned, not thrown, so they arrive in onPostExecute on
            // the main thread as the task's result.
            return kde;
        } catch (JSONException je) {
            return je;
        } catch (KFTCFDidExceptionNetCon incc) {
            return incc;
        } catch (KFTCFDidExceptionNetData ind) {
            return ind;
        }

        try {
            // A null response is turned into a network-connect failure, which onPostExecute maps
            // to -4401.
            if (response == null) {
                throw new KFTCFDidExceptionNetCon("reqFDidRecovery is null");
            }

            //message
            Message message = new Message();
            this.requestBundle.putString("rvcVCInfo", recoveryResponse.getVcInfo());
            message.setData(this.requestBundle);

            if (this.resultCallback != null) {
                // The callback is invoked directly on the doInBackground worker thread, not
                // through a Handler, so any UI work it does has to be posted to the main thread.
                this.resultCallback.handleMessage(message);
            }
            else {
                throw new KFTCFDidException("Callback is null");
            }

        } catch (Throwable tr) {
            // Catching Throwable here also covers runtime errors thrown by the callback, so those
            // end the task through onPostExecute as well.
            return tr;
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Throwable throwable) {
        super.onPostExecute(throwable);
        KFTCFDidDebug.logMessage("reqFDidVcRecovery onPostExecute");

        // A null result means success. The callback has already handled it, so nothing more
        // happens here.
        if (throwable != null) {
            if (throwable instanceof KFTCFDidException) {
                // The message of a KFTCFDidException is taken as a server response code and mapped
                // by convertWasErrorCode. When there is no message, the generic -4499 is used
                // instead.
                String code = throwable.getMessage();
                if (code != null) {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : " + throwable.getMessage());
                    KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(code));
                }
                else {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : Unknown(Code is null)");
                    KFTCFDidManager.finishWithErrorCode(context, -4499);
                }
            }
            else if (throwable instanceof KFTCFDidExceptionCrypto) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : Encrypt or Decrypt Fail(" + throwable.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4203);
            }
            else if (throwable instanceof KFTCFDidExceptionNetCon) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : Network Connect Fail(" + throwable.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4401);
            }
            else if (throwable instanceof KFTCFDidExceptionNetData) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : Network Data Processing Fail(" + throwable.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4402);
            }
            else {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCRecovery] Error : Unknown Error(" + throwable.getMessage() + ")");
                KFTCFDidManager.finishWithErrorCode(context, -4499);
            }
            return;
        }

    }

}
