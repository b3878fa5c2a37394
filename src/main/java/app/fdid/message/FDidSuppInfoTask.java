/*
 * Fetches a user's FDID supplementary info in the background. doInBackground reads the service
 * mode, site and service codes, device id and transaction id from the Bundle given to execute, and
 * sends an FDidSuppInfoRequest through the manager's MsgController. On a non-null reply it writes
 * didKeyId and suppInfoDoc into that Bundle before handing it to the callback. Failures come back
 * as the task result, and onPostExecute maps each one to a code passed to finishWithErrorCode. It
 * follows the same pattern as DtiSvcInfoTask but has no response code that is passed on to the
 * callback instead of ending the flow.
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

/*
 *
 * FDID 공급 정보 조회
 */
public class FDidSuppInfoTask extends AsyncTask<Bundle, Void, Throwable> {

  /**
   * Fetched from the manager at construction, so the controller in place then is the one used,
   * even if the manager's controller is replaced before execute.
   */
  public MsgController msgController;
  public Bundle params;

  public String svcMode;
  public String useSiteCode;
  public String svcCode;
  public String deviceId;
  public String deviceOs;
  public String trId;
  public String appIntToken;
  public String extraParam;

  private Handler.Callback callback = null;

  public FDidSuppInfoRequest request = null;
	public FDidSuppInfoResponse response = null;
  private Context context;

	/**
	 *
	 * 본인 FDID 보조 정보 조회
	 *
	 */
	public FDidSuppInfoTask(Context con, Handler.Callback callback) {
		this.msgController = KFTCFDidManager.getMsgController();
    this.context = con;
		this.callback = callback;
	}

  @Override
	public Throwable doInBackground(Bundle... args) {
    params = args[0];
    svcMode = params.getString("svcMode");
    useSiteCode = params.getString("DATA_KEY_USE_SITE_CODE");
    svcCode = params.getString("DATA_KEY_USE_SVC_CODE");
    deviceId = params.getString("DATA_KEY_DEVICE_ID");
    // deviceOs is fixed to "1" regardless of the Bundle. svcMode must be present or the equals
    // call below throws, and only mode "1" fetches an app token.
    deviceOs = "1";
    trId = params.getString("DATA_KEY_TRID");



    //appIntToken 처리
    if(svcMode.equals("1")){
        appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
    }

    try
    {
      // Argument order follows the request constructor: mode, site code (sent as reqOrgCode),
      // service code, device id, OS, transaction id, then token.
      request = new FDidSuppInfoRequest(svcMode, useSiteCode, svcCode, deviceId, deviceOs, trId, appIntToken);

      KFTCFDidDebug.logMessage("reqFDidSuppInfoMsg : " + request.getJSONString());

      response = (FDidSuppInfoResponse)msgController.request(request, FDidSuppInfoResponse.class);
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
      if (response != null) {
        Message msg = new Message();
        // Written into the caller's own Bundle, so the input keys are still there when the
        // callback reads it. A field missing from the reply is stored as null.
        params.putString("didKeyId", response.getDidKeyId());
        params.putString("suppInfoDoc", response.getSuppInfoDoc());

        msg.setData(params);

        if (callback != null)
        {
          // Runs on the worker thread; anything it throws is caught below and becomes the task
          // result.
          callback.handleMessage(msg);
        }
        else
        {
          return new KFTCFDidException("Callback is null");
        }

      } else {
          return new KFTCFDidExceptionNetCon("reqFDidSuppInfoMsg is null");
      }

    }
    catch (Throwable t)
    {
      return t;
    }

    return null;
  }

  @Override
	public void onPreExecute() {
	    super.onPreExecute();
	}

  @Override
  public void onPostExecute(Throwable th) {
      super.onPostExecute(th);

      KFTCFDidDebug.logMessage("reqFDidSuppInfoMsg onPostExecute");

      if (th != null)
      {
        if (th instanceof KFTCFDidException)
        {
          // Every KFTCFDidException that has a message ends the flow here, with the message
          // converted as a server error code.
          String errorCode = th.getMessage();

          if (errorCode != null)
          {
            KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : " + th.getMessage());

            KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(errorCode));
          }
          else
          {
            KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : Unknown(Code is null)");

            KFTCFDidManager.finishWithErrorCode(context, -4499);
          }
        }
        else if (th instanceof KFTCFDidExceptionCrypto)
        {
          KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : Encrypt or Decrypt Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4203);
        }
        else if (th instanceof KFTCFDidExceptionNetCon)
        {
          KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : Network Connect Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4401);
        }
        else if (th instanceof KFTCFDidExceptionNetData)
        {
          KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : Network Data Processing Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4402);
        }
        else
        {
          KFTCFDidDebug.logMessage("[MsgProcessFDidSuppInfo] Error : Unknown Error(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4499);
        }
      }
  }

  @Override
  public void onProgressUpdate(Void... progress) {
      super.onProgressUpdate(progress);
  }

}
