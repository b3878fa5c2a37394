/*
 * Runs one transaction-list query off the UI thread as an Android AsyncTask and reports the
 * outcome either through a Handler.Callback or by ending with an error code. doInBackground copies
 * inputs from the first Bundle into public fields, builds a VcTrListRequest, sends it with the
 * MsgController taken from KFTCFDidManager, then writes the response values back into that same
 * Bundle and calls the callback. Failures are returned as a Throwable rather than thrown, and
 * onPostExecute maps that Throwable to a KFTCFDidManager.finishWithErrorCode call using the
 * context given to the constructor.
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

public class VcTrListTask extends AsyncTask<Bundle, Void, Throwable>{
    private Handler.Callback callback = null;
    /**
     * Fetched once when the task object is created, not when it runs.
     */
    public MsgController msgController = KFTCFDidManager.getMsgController();
    private Context context;
    public VcTrListRequest request = null;
    public VcTrListResponse response = null;
    public Bundle requestBundle;
    public String serviceMode;        // svcMode / 서비스 모드
    public String useSiteCode;    // 사용처코드
    public String useSvcCode;    // 사용처서비스코드
    public String deviceId;   // deviceId/ 단말아이디
    public String listType;    // listType/ 조회 유형
    public String startPage;    // startPage/ 시작 페이지 번호
    public String pageSize;    // pageSize/ 페이지 크기
    public String searchValue;    // searchValue/ 검색 항목
    public String startDt;        // startDt/ 거래 시작일
    public String endDt;        // endDt/ 거래 종료일
    public String walletToken;    // wtMngToken/ 서비스용 Wallet 토큰
    public String searchDidSign;    // searchDidSign/ searchDid 서명 데이터
    public String appIntToken;    // appIntToken/ (App Integrity Token)


    @Override
    public Throwable doInBackground(Bundle... params) {
        // Only the first Bundle is used; it is kept because the results are added back into it and
        // it becomes the Message data.
        requestBundle = params[0];

        // request 작성
        serviceMode = requestBundle.getString("svcMode");        // svcMode / 서비스 모드
        useSiteCode = requestBundle.getString("DATA_KEY_USE_SITE_CODE");    // 사용처코드
        useSvcCode = requestBundle.getString("DATA_KEY_USE_SVC_CODE");    // 사용처서비스코드
        deviceId = requestBundle.getString("DATA_KEY_DEVICE_ID");   // deviceId/ 단말아이디
        // The list type is fixed at "1" whatever the Bundle holds.
        listType = "1";    // listType/ 조회 유형
        startPage = requestBundle.getString("DATA_KEY_START_PAGE");    // startPage/ 시작 페이지 번호
        pageSize = requestBundle.getString("DATA_KEY_PAGE_SIZE");    // pageSize/ 페이지 크기
        searchValue = requestBundle.getString("DATA_KEY_SEARCH_VALUE");    // searchValue/ 검색 항목
        startDt = requestBundle.getString("DATA_KEY_START_DT");        // startDt/ 거래 시작일
        endDt = requestBundle.getString("DATA_KEY_END_DT");        // endDt/ 거래 종료일
        walletToken = requestBundle.getString("DATA_KEY_WT_MNG_TOKEN");    // wtMngToken/ 서비스용 Wallet 토큰
        searchDidSign = requestBundle.getString("searchDidSign");    // searchDidSign/ searchDid 서명 데이터
        // equals is called on the value from the Bundle, so a bundle without "svcMode" makes this
        // line throw before the try blocks, outside the returned-Throwable path; for any mode
        // other than "1" appIntToken stays null and is passed to the request as null.
        if(serviceMode.equals("1")) {    // 서비스모드가 1일때만 App 무결성 토큰 조회
            appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
        }
        Throwable rThrow = null;

        try {
            request = new VcTrListRequest(serviceMode, useSiteCode, useSvcCode, deviceId, listType, startPage, pageSize, searchValue, startDt, endDt, walletToken, searchDidSign, appIntToken);

            KFTCFDidDebug.logMessage("reqFDidVcTrListMsg : " + request.getJSONString());

            // The reply is cast to VcTrListResponse; the four catch clauses hand the exception
            // back as the result so onPostExecute, which runs on the UI thread, can choose the
            // error code.
            response = (VcTrListResponse) msgController.request(request, VcTrListResponse.class);
        }
        catch(KFTCFDidException e) {
            return e;
        } catch (JSONException e) {
            return e;
        } catch (KFTCFDidExceptionNetCon e) {
            return e;
        } catch (KFTCFDidExceptionNetData e) {
            return e;
        }
        try {
            if(response != null){
                // The Message is built directly and given to callback.handleMessage rather than
                // posted through a Handler, so the callback runs synchronously on this background
                // thread.
                Message msg = new Message();
                // The four result values are added to the caller's own input Bundle, so the
                // callback receives the original request keys alongside nextPage, vcTranList,
                // totalCnt and vcTypeList.
                requestBundle.putString("nextPage", response.getNextPage());
                requestBundle.putString("vcTranList", response.getVcTranList());
                requestBundle.putString("totalCnt", response.getTotalCnt());
                requestBundle.putString("vcTypeList", response.getVcTypeList());
                msg.setData(requestBundle);
                if(callback != null) {
                    callback.handleMessage(msg);
                }else{
                    // A missing callback turns a successful reply into a KFTCFDidException whose
                    // message "Callback is null" is then handed to convertWasErrorCode in
                    // onPostExecute.
                    return new KFTCFDidException("Callback is null");
                }
            }else{
                // A null response is reported as a network-connect failure, which onPostExecute
                // maps to -4401.
                return new KFTCFDidExceptionNetCon("reqFDidRecovery is null");
            }
        } catch (Throwable throwable) {
            // Anything thrown by the response getters or the callback is returned here; null is
            // returned only when the callback completed, and onPostExecute then does nothing.
            rThrow = throwable;
        }
        return rThrow;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Throwable aVoid) {
        super.onPostExecute(aVoid);
        KFTCFDidDebug.logMessage("reqFDidRecovery onPostExecute");
        // Branches are tried in order and the first instanceof match wins; a KFTCFDidException's
        // message is treated as a code string for convertWasErrorCode, and a null message falls
        // back to -4499, the same code as the final catch-all branch.
        if(aVoid != null){
            if(aVoid instanceof KFTCFDidException) {
                String wasCode = aVoid.getMessage();
                if(wasCode != null) {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : " + aVoid.getMessage());
                    KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(wasCode));
                }else {
                    KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : Unknown(Code is null)");
                    KFTCFDidManager.finishWithErrorCode(context, -4499);
                }
            }else if(aVoid instanceof KFTCFDidExceptionCrypto) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : Encrypt or Decrypt Fail(" + aVoid.getMessage() +")");
                KFTCFDidManager.finishWithErrorCode(context, -4203);
            }else if(aVoid instanceof KFTCFDidExceptionNetCon) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : Network Connect Fail(" + aVoid.getMessage() +")");
                KFTCFDidManager.finishWithErrorCode(context, -4401);
            }else if(aVoid instanceof KFTCFDidExceptionNetData) {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : Network Data Processing Fail(" + aVoid.getMessage() +")");
                KFTCFDidManager.finishWithErrorCode(context, -4402);
            }else {
                KFTCFDidDebug.logMessage("[MsgProcessFDidVCTrList] Error : Unknown Error(" + aVoid.getMessage() +")");
                KFTCFDidManager.finishWithErrorCode(context, -4499);
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * context is used only for finishWithErrorCode on failure; a null callback is accepted here
     * but makes every successful run end as an error.
     */
    public VcTrListTask(Context context, Handler.Callback callback) {
        this.context = context;
        this.callback = callback;
    }
}
