/*
 * Runs the service-information request off the UI thread. doInBackground reads the request fields
 * from the Bundle given to execute, builds an SvcInfoRequest and sends it through the manager's
 * MsgController. On a non-null RspDTISVCInfo it adds the user DID key id, the supplementary info
 * document and the VC profile info to that same Bundle and hands it to the callback. Failures are
 * returned as the task result rather than thrown, so onPostExecute can map each one to a code for
 * finishWithErrorCode on the UI thread. The one exception is message "5002", which goes back to
 * the callback instead.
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

public class DtiSvcInfoTask extends AsyncTask<Bundle, Void, Throwable> {

  public MsgController msgController;
  public Bundle params;
  private String svcMode;
  private String useSiteCode;
  private String svcCode; // 서비스 코드
  private String deviceId; // 단말기 ID
  private String deviceOs; // 단말 OS 구분
  private String phoneNumber;
  private String suppDidInfoYN;
  private String orgDidKeyId;
  private String trId;
  private String issueSiteCode;
  private String vcMngCode;
  private String vcBizCode;
  private String regType; // 등록 유형
  private String forceReIssuYN;
  private String vcAttrDoc; // VC 속성 정보
  private String appIntToken;
  public String extraToken;

  /**
   * Called from two threads: from doInBackground on the worker thread after a successful reply,
   * and from onPostExecute on the UI thread for the 5002 response code.
   */
  private Handler.Callback callback = null;

  public SvcInfoRequest request = null;
  public RspDTISVCInfo response = null;
  private Context context;

	/**
	 *
	 * 이용기관-발급기관 서비스 정보 조회/전송
	 *
	 */
	public DtiSvcInfoTask(Context con, Handler.Callback callback) {
    this.msgController = KFTCFDidManager.getMsgController();
    this.context = con;
		this.callback = callback;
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
	public Throwable doInBackground(Bundle... args) {
      // Keeps a reference to the caller's Bundle, not a copy, so the response values put into it
      // later are visible to whoever passed it in.
      params = args[0];
      svcMode = params.getString("svcMode");
      useSiteCode = params.getString("DATA_KEY_USE_SITE_CODE");
      svcCode = params.getString("DATA_KEY_USE_SVC_CODE");
      deviceId = params.getString("DATA_KEY_DEVICE_ID");
      // The OS code is fixed to "1" and is never read from the Bundle.
      deviceOs = "1";
      phoneNumber = params.getString("DATA_KEY_PHONE_NUMBER");
      suppDidInfoYN = params.getString("suppDidInfoYN");
      orgDidKeyId = params.getString("DATA_KEY_ORG_DID_KEY_ID");
      trId = params.getString("DATA_KEY_TRID");

      issueSiteCode = params.getString("DATA_KEY_ISSUE_SITE_CODE");
      vcMngCode = params.getString("vcMngCode");
      vcBizCode = params.getString("DATA_KEY_VC_BIZ");
      regType = params.getString("DATA_KEY_REG_TYPE");
      forceReIssuYN = params.getString("forceReIssuYN");
      vcAttrDoc = params.getString("DATA_KEY_VC_ATTR_DOC");

      //appIntToken 처리
      if(svcMode.equals("1")){
          appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
      }

      try
      {

        request = new SvcInfoRequest(useSiteCode, svcMode, svcCode, deviceId, deviceOs, phoneNumber, suppDidInfoYN, orgDidKeyId, trId,
          issueSiteCode, vcMngCode, vcBizCode, regType, forceReIssuYN, vcAttrDoc, appIntToken);

        KFTCFDidDebug.logMessage("reqDTISVCInfo : " + request.getJSONString());

        response = (RspDTISVCInfo)msgController.request(request, RspDTISVCInfo.class);
      }
      catch (KFTCFDidException e)
      {
        return e;
      }
      catch (JSONException e)
      {
        return e;
      }
      catch (KFTCFDidExceptionNetCon e)
      {
        return e;
      }
      catch (KFTCFDidExceptionNetData e)
      {
        return e;
      }

      try
      {
        // A null reply is turned into a network-connect error, which onPostExecute maps to -4401.
        if (response != null) {
          Message msg = new Message();
          // Response values are added under new keys next to the request keys already in the
          // Bundle, so the callback sees both.
          params.putString("userDidKeyId", response.getUserDidKeyId());
          params.putString("suppInfoDoc", response.getSuppInfoDoc());
          params.putString("vcProfileInfo", response.getVcProfileInfo());

          msg.setData(params);

          if (callback != null)
          {
            // The callback runs here on the AsyncTask worker thread, not the UI thread. Anything
            // it throws is caught below and reported like any other failure.
            callback.handleMessage(msg);
          }
          else
          {
            return new KFTCFDidException("Callback is null");
          }

        } else {
            return new KFTCFDidExceptionNetCon("reqFDIDIssue is null");
        }

      }
      catch (Throwable t)
      {
        return t;
      }

      // A null result means success, and onPostExecute then does nothing more.
      return null;
  }

  @Override
  public void onPostExecute(Throwable th) {
      super.onPostExecute(th);

      KFTCFDidDebug.logMessage("reqDTISVCInfo onPostExecute");

      if (th != null)
      {
        if (th instanceof KFTCFDidException)
        {
          String errorCode = th.getMessage();

          if (errorCode != null)
          {
            KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : " + th.getMessage());
            // Example: a KFTCFDidException with message "5002" puts rspCode=5002 into the Bundle
            // and calls the callback on the UI thread instead of calling finishWithErrorCode. Any
            // other code ends the flow through the converter.
            if (errorCode.equals("5002")) {
                // 5002는 오류 종료 대신 응답 코드를 콜백으로 전달
                Message msg = new Message();
                params.putString("rspCode", errorCode);
                msg.setData(params);
                callback.handleMessage(msg);
            }
            else
            {
                KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(errorCode));
            }
          }
          else
          {
            // A KFTCFDidException with no message falls back to the generic -4499.
            KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : Unknown(Code is null)");

            KFTCFDidManager.finishWithErrorCode(context, -4499);
          }
        }
        else if (th instanceof KFTCFDidExceptionCrypto)
        {
          KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : Encrypt or Decrypt Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4203);
        }
        else if (th instanceof KFTCFDidExceptionNetCon)
        {
          KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : Network Connect Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4401);
        }
        else if (th instanceof KFTCFDidExceptionNetData)
        {
          KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : Network Data Processing Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4402);
        }
        else
        {
          KFTCFDidDebug.logMessage("[MsgProcessDTISVCInfo] Error : Unknown Error(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4499);
        }
      }
  }

}
