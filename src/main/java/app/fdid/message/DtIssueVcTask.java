/*
 * Sends a VC issuance request off the main thread and reports failures as error codes.
 * doInBackground copies values from the first Bundle into public fields, builds a VcIssueRequest
 * and sends it through the MsgController fetched at construction. On a response it adds vcId and
 * issuVcDoc to that same Bundle and calls the callback directly on the background thread. Failures
 * are returned as a Throwable instead of being thrown, and onPostExecute maps the type to a code
 * for finishWithErrorCode. A null result means success, and nothing more happens.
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

public class DtIssueVcTask extends AsyncTask<Bundle, Void, Throwable>
{
	/**
	 * Filled from the Bundle inside doInBackground; they hold nothing until the task runs.
	 */
	public String useSiteCode;
	public String useSvcCode;
	public String svcMode;
	public String deviceId;
	public String issueMode;
	public String issueSiteCode;
	public String trId;
	public String reqVcIssuDoc;
	public String wtMngToken;
	public String phoneNumber;
	public String reserved;
	public String appIntToken;
	
	public Bundle					bundle;
	public MsgController			msgController;
	public VcIssueRequest					request = null;
	public DtIssueVcResponse			response = null;
	
	private Handler.Callback		callback = null;
	private Context context;

	public DtIssueVcTask(Context context, Handler.Callback callback)
	{
		this.context = context;
		msgController = KFTCFDidManager.getMsgController();
		this.callback = callback;
	}
	
	@Override
	public Throwable doInBackground(Bundle... params)
	{
		// Only the first argument is used, so execute must be given at least one Bundle.
		bundle = params[0];
		
		useSiteCode = bundle.getString("DATA_KEY_USE_SITE_CODE");
		useSvcCode = bundle.getString("DATA_KEY_USE_SVC_CODE");
		svcMode = bundle.getString("svcMode");	
		deviceId = bundle.getString("DATA_KEY_DEVICE_ID");
		// Fixed at 1, whatever the Bundle holds.
		issueMode = "1";
		issueSiteCode = bundle.getString("DATA_KEY_ISSUE_SITE_CODE");
		trId = bundle.getString("DATA_KEY_TRID");
		reqVcIssuDoc = bundle.getString("reqVcIssuDoc");
		wtMngToken = bundle.getString("DATA_KEY_WT_MNG_TOKEN");
		phoneNumber = bundle.getString("DATA_KEY_PHONE_NUMBER");
		
		// svcMode must be present: a null value throws NullPointerException here, outside the try
		// blocks, so onPostExecute never sees it. For any mode other than 1, appIntToken stays
		// null in the request.
		if (svcMode.equals( "1" ))
		{
			// App 무결성
			appIntToken = KFTCFDidManager.AppIntController.getAppIntToken();
		}
		
		try
		{
			request = new VcIssueRequest( useSiteCode ,useSvcCode, svcMode, deviceId, issueMode, issueSiteCode, 
										trId, reqVcIssuDoc, wtMngToken, phoneNumber, appIntToken );
			
			KFTCFDidDebug.logMessage("reqDTISVCInfo : " + request.getJSONString());
			response = (DtIssueVcResponse) msgController.request(request, DtIssueVcResponse.class);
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
		// This block catches Throwable, so even a runtime exception from the callback comes back
		// as the task result.
		try
		{
			if(response != null)
			{
				Message message = new Message();
				
				bundle.putString("vcId", response.getVcId());
				bundle.putString("issuVcDoc", response.getIssuVcDoc());
				
				message.setData(bundle);
				// The callback runs here on the background thread, before onPostExecute.
				if(callback != null)
				callback.handleMessage(message);
				else
				return new KFTCFDidException("Callback is null");
			}
			else
			{
				// A null response is reported as a connection failure, which onPostExecute maps to
				// -4401.
				return new KFTCFDidExceptionNetCon("reqFDidRecovery is null");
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
		
		KFTCFDidDebug.logMessage("reqDTIssuVCMsg onPostExecute");

		if(exception != null)
		{
			if(exception instanceof KFTCFDidException)
			{
				// The message text is treated as a server error code string; the Callback is null
				// message above also goes through convertWasErrorCode.
				String errorCodeStr = exception.getMessage();
				if(errorCodeStr != null)
				{
					KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : " + exception.getMessage());
					KFTCFDidManager.finishWithErrorCode(context, KFTCFDidErrorCode.convertWasErrorCode(errorCodeStr));
				}
				else
				{
					KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : Unknown(Code is null)");
					KFTCFDidManager.finishWithErrorCode(context, -4499);
				}
			}
			else if(exception instanceof KFTCFDidExceptionCrypto)
			{
				KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : Encrypt or Decrypt Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4203);
			}
			else if(exception instanceof KFTCFDidExceptionNetCon)
			{
				KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : Network Connect Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4401);
			}
			else if(exception instanceof KFTCFDidExceptionNetData)
			{
				KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : Network Data Processing Fail(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4402);
			}
			else
			{
				KFTCFDidDebug.logMessage("[MsgProcessDTIssuVC] Error : Unknown Error(" + exception.getMessage() + ")");
				KFTCFDidManager.finishWithErrorCode(context, -4499);
			}
		}
	}
	
	/**
	 * Only calls super; nothing is ever published, since doInBackground never calls
	 * publishProgress.
	 */
	@Override
	public void onPreExecute()
	{
		super.onPreExecute();
	}
	
	@Override
	public void onProgressUpdate(Void... values)
	{
		super.onProgressUpdate(values);
	}
}
