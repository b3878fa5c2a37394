/*
 * Performs the server connection handshake in the background. It sends a ReqSSConnect built from
 * the service mode, site code and client nonceC found in the Bundle. On a non-null RspSSConnect it
 * adds the server's nonceS to that Bundle and passes it to the callback. Unlike the other tasks
 * here, it creates its own MsgController and registers it with KFTCFDidManager while being
 * constructed. Failures are returned as the task result, and onPostExecute turns them into a
 * finishWithErrorCode call.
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

public class SsConnectTask extends AsyncTask<Bundle, Void, Throwable> {

  /**
   * A fresh controller for each task instance. This task sends through this object directly, not
   * through the manager.
   */
  public MsgController msgController = new MsgController();
  public Bundle params;
  public String svcMode;
  public String useSiteCode;
  public String nonceC;
  public String extraParam;

  private Handler.Callback callback = null;

  public ReqSSConnect request = null;
  public RspSSConnect response = null;
  private Context context;

  /**
   *
   * 서버 연결 확인
   *
   */
	public SsConnectTask(Context con, Handler.Callback callback) {
    this.context = con;
		this.callback = callback;
    // Registers this controller with the manager during construction, before execute is called.
    // DtiSvcInfoTask and FDidSuppInfoTask fetch the manager's controller in their own
    // constructors, so the order in which tasks are constructed matters.
    KFTCFDidManager.setMsgController(msgController);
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
      params = args[0];
      svcMode = params.getString("svcMode");
      useSiteCode = params.getString("DATA_KEY_USE_SITE_CODE");
      // nonceC comes from the caller; this task does not generate it.
      nonceC = params.getString("nonceC");

      try
      {
        request = new ReqSSConnect(svcMode, useSiteCode, nonceC);

        KFTCFDidDebug.logMessage("reqSSConnect : " + request.getJSONString());

        response = (RspSSConnect)msgController.request(request, RspSSConnect.class);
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
          // The server's nonceS is placed next to nonceC in the same Bundle, so the callback gets
          // both values together.
          params.putString("nonceS", response.getNonceS());
          msg.setData(params);

          if (callback != null)
          {
            callback.handleMessage(msg);
          }
          else
          {
            return new KFTCFDidException("Callback is null");
          }
        } else {
            // A null reply is reported as a connect failure and ends the flow with -4401.
            return new KFTCFDidExceptionNetCon("rspSSConnect is null");
        }

      }
      catch (Throwable t)
      {
        return t;
      }

      return null;
  }

  @Override
  public void onPostExecute(Throwable th) {
      super.onPostExecute(th);

      KFTCFDidDebug.logMessage("reqSSConnect onPostExecute");

      if (th != null)
      {
        // The checks run in this order and the first matching type picks the code: the server
        // message code, then -4203 for crypto, -4401 for connect, -4402 for data, and -4499
        // otherwise.
        if (th instanceof KFTCFDidException)
        {
          String errorCode = th.getMessage();

          if (errorCode != null)
          {
            KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : " + th.getMessage());

            KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(errorCode));
          }
          else
          {
            KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Unknown(Code is null)");

            KFTCFDidManager.finishWithErrorCode(context, -4499);
          }
        }
        else if (th instanceof KFTCFDidExceptionCrypto)
        {
          KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Encrypt or Decrypt Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4203);
        }
        else if (th instanceof KFTCFDidExceptionNetCon)
        {
          KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Network Connect Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4401);
        }
        else if (th instanceof KFTCFDidExceptionNetData)
        {
          KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Network Data Processing Fail(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4402);
        }
        else
        {
          KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Unknown Error(" + th.getMessage() + ")");

          KFTCFDidManager.finishWithErrorCode(context, -4499);
        }
      }
  }

}
