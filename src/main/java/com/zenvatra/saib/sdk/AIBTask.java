/*
 * Runs a scraping job on a background thread and relays the core's callbacks to it as AIBResult
 * events. doInBackground reserves one reference count per task, builds the request and passes it
 * Base64-encoded to the core with this object as callback. Each callback becomes a result sent
 * through publishProgress; onProgressUpdate then delivers it through sendEvent and releases one
 * count for each completed or trashed task. Interaction requests are kept per task id until a
 * reply replaces the queued message. For job groups with a cloud table, one cloud-certificate
 * request per table key is gathered and published as a single combined event, tracked by ccStatus.
 */
package com.zenvatra.saib.sdk;

import static com.zenvatra.saib.sdk.AIBConstant.KW_CLOUD_CERT_INTERACTION_CODE;
import static com.zenvatra.saib.sdk.AIBConstant.KW_INTERACTION_ERROR_MSG;
import static com.zenvatra.saib.sdk.AIBConstant.KW_INTERACTION_QUEUED_MSG;
import static com.zenvatra.saib.sdk.AIBConstant.KW_MULTI_CLOUD_CERT_INTERACTION_CODE;

import android.os.AsyncTask;

import com.zenvatra.saib.api.AIBResult;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.AIBScrappingGroup;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.saib.core.KWJSEventCallback;
import com.zenvatra.saib.core.KWJSSmartAIBCore;
import com.zenvatra.saib.sdk.AIBConstant.InteractionEventType;
import com.zenvatra.saib.util.crypto.CustomBase64;
import com.zenvatra.saib.util.log.AIBEcodeConst;
import com.zenvatra.saib.util.log.AIBLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIBTask extends AsyncTask<Void, AIBResult, AIBResult> implements KWJSEventCallback {
    private AIBScrapping sp;
	/**
	 * Holds the latest interaction request per task id. Once its return value is no longer the
	 * queued message, the next INTERACTION_RESULT call hands it back and drops the entry.
	 */
	private final HashMap<String, AIBResult> interActionResult = new HashMap<>();
	/**
	 * Moves READY to QUEUE on the first collected request, then to START when the combined event
	 * is published. It moves to ERROR if building the parameter fails, and back to NONE once the
	 * table empties.
	 */
	private CloudCertStatus ccStatus = CloudCertStatus.NONE;
	/**
	 * Maps each key to a list of task ids; the combined event waits for one collected request per
	 * key.
	 */
	private Hashtable<String, ArrayList<String>> cloudFcodeTable;
	private AIBResult cloudResult;
	private List<AIBCloudResultInfo> cloudResultList;
	
    public AIBTask(AIBScrapping sp) {
    	this.sp = sp;
		
		// Only a group with a non-empty table turns collection on; plain jobs stay NONE and every
		// cloud method does nothing.
		if(sp instanceof AIBScrappingGroup) {
			cloudFcodeTable = ((AIBScrappingGroup) sp).createMultiCloudCertFcodeTable();
			
			if(cloudFcodeTable != null && cloudFcodeTable.size() > 0 ) {
				ccStatus = CloudCertStatus.READY;
			}
		}
    }
    
    private AIBResult createResult(int type, String taskId){
    	AIBLog.d("AIBTask", String.format("createResult : [%s]", taskId));
    	
        return new AIBResult(type, taskId);
    }    
    
    /**
     * Every request starts with the queued reply. CAPTCHA decodes BODY into mCaptcha, and
     * unparsable param text leaves it unset. DEFAULT keeps the action code and param, and other
     * types keep only their type number.
     */
    private AIBResult makeInterActionRequest(String taskId, String action, String param){
    	InteractionEventType et = InteractionEventType.getEventTypeByAction(action);
    	AIBResult result = new AIBResult(taskId);
    	
    	result.setType(et.eventType);
    	result.setInterActionReturn(KW_INTERACTION_QUEUED_MSG);
    	
        if(et.equals(InteractionEventType.CAPTCHA)){
        	try {
        		JSONObject jObject = new JSONObject(param);
					result.mCaptcha = CustomBase64.decode(jObject.optString("BODY", null), 0);
					
				} catch (JSONException e) {
				
			}
        }else if(et.equals(InteractionEventType.DEFAULT)){
        	result.setInterActionCode(action);
        	result.setInterActionParam(param);
        }
        
    	return result;
    }
    
    /**
     * Joins each collected result's parameter into a JSON array in collection order. Each
     * parameter must be JSON object text, and an empty list throws "no value".
     */
    private String makeMultiCloudParam() throws JSONException {
    	JSONArray jsonArr = null;
    	
		for(int n = 0; n < cloudResultList.size(); n++) {
			AIBResult result = cloudResultList.get(n).result;
			
			if(jsonArr == null) {
				jsonArr = new JSONArray();
			}
			jsonArr.put(new JSONObject(result.getInterActionParam()));
		}
		
		if(jsonArr != null) {
			return jsonArr.toString();
		}
		
    	throw new JSONException("no value");
    }
    
    /**
     * Synchronized with removal because callbacks and progress updates can touch the table from
     * different threads. Only DEFAULT-type requests with the cloud code, from task ids listed in
     * the table, are collected; anything else is ignored.
     */
    private synchronized void registerMultiCloudEvent(String taskId, AIBResult result, String action) {
    	if(ccStatus.equals(CloudCertStatus.READY) || ccStatus.equals(CloudCertStatus.QUEUE)) {
    		if(result.getType() == InteractionEventType.DEFAULT.eventType && action.equals(KW_CLOUD_CERT_INTERACTION_CODE)) {
    			boolean isContain = false;
        		
    			for(String key : cloudFcodeTable.keySet()) {
    				for(String value : cloudFcodeTable.get(key)) {
    					if(taskId.equals(value)) {
    						isContain = true;
    						break;
    					}
    				}
    				if(isContain) break;
    			}
    			
    			if(!isContain) return;
    			
    			if(cloudResultList == null) {
    				cloudResultList = new ArrayList<>();
    				ccStatus = CloudCertStatus.QUEUE;
    			}
    			cloudResultList.add(new AIBCloudResultInfo(taskId, result));
    			tryStartMultiCloudEvent();
    		}
    	}
    }
    
    private synchronized void removeMultiCloudEvent(String taskId) {
    	if(ccStatus.equals(CloudCertStatus.READY) || ccStatus.equals(CloudCertStatus.QUEUE)) {
			boolean isRemove = false;
			
			for (String key : cloudFcodeTable.keySet()) {
			    for (String value : cloudFcodeTable.get(key)) {
			    	
			    	if(value.equals(taskId)) {
			    		isRemove = true;

			    		// Under "MLMWGM" only this task id leaves its list and the key goes once
			    		// the list is empty. Under any other key, one match drops the whole key.
			    		if(key.equals("MLMWGM")) {
			    			cloudFcodeTable.get(key).remove(value);
			    			
			    			if(cloudFcodeTable.get(key).size() == 0) cloudFcodeTable.remove(key);
			    		}else {
			    			cloudFcodeTable.remove(key);
			    		}

			    		// The loop breaks right after the removal, so iteration does not go on
			    		// over the changed list or table.
			    		break;
					}
			    }
			    
			    if(isRemove) break;
			}

			// An empty table ends collection, and later events skip all cloud handling.
			if(cloudFcodeTable.size() == 0) {
				cloudFcodeTable = null;
				cloudResultList = null;
				ccStatus = CloudCertStatus.NONE;
			}
    	}

    	// Runs after removal because a smaller table can now equal the collected count. For
    	// example, 3 keys with 2 collected becomes 2 keys with 2 collected, which publishes.
    	tryStartMultiCloudEvent();
    }
    
    
    private void tryStartMultiCloudEvent() {
    	if(ccStatus.equals(CloudCertStatus.QUEUE)) {
    		// Publishes once the number of collected requests equals the number of remaining keys.
    		// The combined result has an empty task id, type 7, code M0400 and a JSON array
    		// parameter.
    		if(cloudResultList.size() == cloudFcodeTable.size()) {
    			cloudResult = new AIBResult(InteractionEventType.DEFAULT.eventType, "");
    			cloudResult.setInterActionCode(KW_MULTI_CLOUD_CERT_INTERACTION_CODE);
    			
				try {
					cloudResult.setCloudResultList(cloudResultList);
					cloudResult.setInterActionParam(makeMultiCloudParam());
	    			ccStatus = CloudCertStatus.START;
	    			publishProgress(cloudResult);
				} catch (JSONException e) {
					// On failure the table is cleared and the error reply is set on the combined
					// result.
					cloudFcodeTable = null;
					ccStatus = CloudCertStatus.ERROR;
					cloudResult.setInterActionReturn(KW_INTERACTION_ERROR_MSG);
				}
    		}
    	}
    }

	/**
	 * If addRefCount returns false, nothing runs and no event is sent. Exceptions from build, run
	 * or addRefCount become a COMPLETE event carrying the job's task id and the INI error code.
	 * The return value is always null, so all results travel through progress updates.
	 */
	@Override
	protected AIBResult doInBackground(Void... voids) {
		
		// Reserves one count per task before running. On a build or run failure all counts but
		// one are released at once, and the error event releases the last one. Otherwise one is
		// released per finished task in onProgressUpdate.
		int refCount = sp.getCount();
		try {
			if(SmartAIBSDK.addRefCount(refCount)) {
				try {
					byte[] jsonData = sp.build();
					
					KWJSSmartAIBCore.run(CustomBase64.encodeToString(jsonData, 0), "base64", refCount, this);
				} catch (Exception e) {
					SmartAIBSDK.releaseRefCount(refCount - 1);
					throw e;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			AIBResult errResult = createResult(SmartAIBSDK.AIB_EV_COMPLETE, sp.getTaskId());
			errResult.setResult(returnError(sp.getTaskId(), AIBEcodeConst.ERR_MAMSG_INI00000, e.getMessage()));
			
			publishProgress(errResult);
		}
		
		return null;
	}


    @Override
    protected void onProgressUpdate(AIBResult... values) {
	    try{
	    	sp.sendEvent(values[0]);
	    }finally{
	    	int type = values[0].getType();
	    	if (type == SmartAIBSDK.AIB_EV_COMPLETE || type == SmartAIBSDK.AIB_EV_TRASH) {
				SmartAIBSDK.releaseRefCount(1);
				removeMultiCloudEvent(values[0].getTaskId());
			}
		}
    }
    
	@Override
	public void onError(String message, String taskId) {
    	// Only the literal "OOM" is replaced by a built error JSON; any other message is passed on
    	// unchanged as the result.
    	if(message.equals("OOM")) {
    		message = returnError(taskId, AIBEcodeConst.ERR_MAMSG_SCR99999);
    	}
    	
    	AIBLog.d("AIBTask", String.format("onError : [%s]", taskId));
    	
    	AIBResult returnObj = createResult(SmartAIBSDK.AIB_EV_COMPLETE, taskId);
        returnObj.setResult(message);
        
        publishProgress(returnObj);
	}

	@Override
	public String onInterAction(String action, String param, String taskId) {
    	AIBLog.d("AIBTask", String.format("onInterAction : [%s] action : [%s]", taskId, action));
    	
    	AIBResult result = null; 
    	// INTERACTION_RESULT polls for a reply. While the stored reply is still the queued
    	// message, the queued message is returned and the entry is kept. A final reply without
    	// STATUS gets STATUS DONE added, and unparsable reply text returns the error message.
    	if(action.equals("INTERACTION_RESULT")){
    		result = interActionResult.get(taskId);
    		
    		if(result != null &&
					result.getInterActionReturn() != null &&
					!result.getInterActionReturn().equals(KW_INTERACTION_QUEUED_MSG)) {
    			interActionResult.remove(taskId);

    			JSONObject jObject;
				try {
					jObject = new JSONObject(result.getInterActionReturn());
					if(!jObject.has("STATUS")) {
						jObject.put("STATUS", "DONE");
						result.setInterActionReturn(jObject.toString());
					}
				} catch (JSONException e) {
					return KW_INTERACTION_ERROR_MSG;
				}
    		}
		}else{
			result = makeInterActionRequest(taskId, action, param);
			// A new request replaces any earlier one stored for the same task.
			interActionResult.put(taskId, result);

			publishProgress(result);
			// Registration follows the publish, so a task's own event is queued before any
			// combined event it completes.
			registerMultiCloudEvent(taskId, result, action);
		}
		
		return result.getInterActionReturn();
	}

	@Override
	public void onProgress(int percent, String message, String taskId) { 
		AIBResult progressResult = createResult(SmartAIBSDK.AIB_EV_PROGRESS, taskId);
		progressResult.setProgressMessage(message, percent);
		publishProgress(progressResult);
	}	
	@Override
	public void onTrash(String taskId){
    	AIBLog.d("AIBTask", String.format("onTrash : [%s]", taskId));
    	
    	publishProgress(createResult(SmartAIBSDK.AIB_EV_TRASH, taskId));
	}
	
	@Override
	public void onSuccess(String result, String taskId) {
    	// The core sends the result as Base64 text, which is decoded to bytes and turned into a
    	// String with the platform default charset.
    	AIBLog.d("AIBTask", String.format("onSuccess : [%s]\n %s", taskId, new String(CustomBase64.decode(result, 0))));
    	
    	AIBResult returnObj = createResult(SmartAIBSDK.AIB_EV_COMPLETE, taskId);
    	returnObj.setResult(new String(CustomBase64.decode(result, 0)));
        
        publishProgress(returnObj);
	}
	
	/**
	 * Builds a FAIL result JSON. EMSG takes the first detail if one is given, otherwise the code's
	 * own message. ETRACK needs an ecode of at least 13 characters. A JSONException leaves the
	 * "{}" fallback.
	 */
	String returnError(String taskId, AIBEcodeConst errcd, String...edetails) {
    	String result = "{}";
    	
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("RESULT", "FAIL"); 
            jObject.put("ERRMSG", errcd.getErrMsg()); 
            jObject.put("ECODE", errcd.getEcode());
            jObject.put("EMSG", (edetails != null && edetails.length > 0) ? edetails[0] : errcd.getEMsg());
            jObject.put("CERTKEY", "NULL");
            jObject.put("ETRACK", errcd.getEcode().substring(13));
            jObject.put("DEBUG", errcd.getDebug());
            jObject.put("VERCORE", SmartAIBSDK.VERSION);
            jObject.put("FCODE", "NULL");
            jObject.put("MODULE", "NULL");
            jObject.put("TASKID", taskId);
            
            result = jObject.toString();
        } catch(JSONException je) {
        	je.printStackTrace();
        }
        
		return result;
    }
}
