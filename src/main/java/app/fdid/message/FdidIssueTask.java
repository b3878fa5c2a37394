/*
 * Sends the FDID issuance request off the main thread, using the registration string
 * ConnectMessageHandler placed in the Bundle. doInBackground reads the service mode, site and
 * service codes, device id and DATA_KEY_DID_DOC_REG_INFO. It builds a ReqFDIDIssue and sends it
 * through the MsgController taken at construction. A response adds wtMngToken to the same Bundle,
 * which goes to the callback on the background thread. Failures come back as the returned
 * Throwable, and onPostExecute turns the type into the code for finishWithErrorCode.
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

public class FdidIssueTask extends AsyncTask<Bundle, Void, Throwable>
{	
	public	Bundle					bundle;
	public	MsgController			msgController;
	
	public String svcMode;
	public String issueSiteCode;
	public String issueSvcCode;
	public String deviceId;
	public String issueMode;
	public String didDocRegInfo;
	public String reserved;
	public String appIntToken;
	
	public ReqFDIDIssue					request = null;
	public RspFDidIssue				response = null;
	
	/**
	 * Called synchronously from doInBackground; when it is null the task returns a
	 * KFTCFDidException instead.
	 */
	private Handler.Callback		callback = null;
	private Context context;

    public FdidIssueTask(Context context, Handler.Callback callback)
	{
		this.context = context;
		msgController = KFTCFDidManager.getMsgController();
		this.callback = callback;
	}
	
	@Override
	public Throwable doInBackground(Bundle... params)
	{
		// Only params[0] is read; the Bundle is changed in place and handed on.
		bundle = params[0];
		svcMode = bundle.getString("svcMode");
		issueSiteCode = bundle.getString("DATA_KEY_ISSUE_SITE_CODE");
		issueSvcCode = bundle.getString("DATA_KEY_ISSUE_SVC_CODE");
		deviceId = bundle.getString("DATA_KEY_DEVICE_ID");
		issueMode = "1"; // FDid 발급 mode
		didDocRegInfo = bundle.getString("DATA_KEY_DID_DOC_REG_INFO");
		
		// A missing svcMode throws NullPointerException before the try blocks; for any mode other
		// than 1, appIntToken stays null.
		if (svcMode.equals( "1" ))
		{
			// App 무결성
			appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
		}
		
		try
		{
			request = new ReqFDIDIssue( svcMode, issueSiteCode, issueSvcCode, deviceId, issueMode, didDocRegInfo, appIntToken );
			
			KFTCFDidDebug.logMessage("reqFDIDIssue : " + request.getJSONString());
			// Any of the four caught exception types ends the task with that exception as its
			// result, and the callback is skipped.
			response = (RspFDidIssue) msgController.request(request, RspFDidIssue.class);
		}
		catch(KFTCFDidException e)
		{
			return e;
		}
		catch(JSONException e)
		{
			return e;
		}
		catch(KFTCFDidExceptionNetCon e)
		{
			return e;
		}
		catch(KFTCFDidExceptionNetData e)
		{
			return e;
		}
		try
		{
			if(response != null)
			{
				Message message = new Message();
				// The Bundle keeps every key the caller put in it, so the callback sees the
				// request inputs alongside the new token.
				bundle.putString("wtMngToken", response.getWtMngToken());
				message.setData(bundle);
				if(callback != null)
				callback.handleMessage(message);
				else
				return new KFTCFDidException("Callback is null");
			}
			else
			{
				// Reported like a connection failure, which becomes code -4401.
				return new KFTCFDidExceptionNetCon("reqFDIDIssue is null");
			}
		}
		catch (Throwable e)
		{
			return e;
		}
		
		return null;
	}
	
	@Override
	public void onPostExecute(Throwable exception)
	{
		super.onPostExecute(exception);
		
		KFTCFDidDebug.logMessage("reqFDIDIssue onPostExecute");

		// A null result means the callback already ran, so nothing else happens on the main
		// thread.
		if(exception != null)
		{
			if(exception instanceof KFTCFDidException)
			{
				// The message text is the error code string passed to convertWasErrorCode; without
				// a message the code is -4499.
				String errorCodeStr = exception.getMessage();
				if(errorCodeStr != null)
				{
					KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : " + exception.getMessage());
					KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(errorCodeStr));
				}
				else
				{
					KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : Unknown(Code is null)");
					KFTCFDidManager.finishWithErrorCode(context, -4499);
				}
			}
			else if(exception instanceof KFTCFDidExceptionCrypto)
			{
				KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : Encrypt or Decrypt Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4203);
			}
			else if(exception instanceof KFTCFDidExceptionNetCon)
			{
				KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : Network Connect Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4401);
			}
			else if(exception instanceof KFTCFDidExceptionNetData)
			{
				KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : Network Data Processing Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4402);
			}
			else
			{
				KFTCFDidDebug.logMessage("[MsgProcessFDidIssue] Error : Unknown Error(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4499);
			}
		}
	}
	
	@Override
	public void onPreExecute()
	{
		super.onPreExecute();
	}
	
	/**
	 * Only delegates to super.
	 */
	@Override
	public void onProgressUpdate(Void... values)
	{
		super.onProgressUpdate(values);
	}
}
