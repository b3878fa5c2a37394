/*
 * Carries the state and outcome of one task, keyed by a task id and, when built with a type, by
 * the process id that SmartAIBSDK maps to that task. Captcha and SMS answers are turned into
 * non-null strings, looked up as AIBConstant interaction response codes, and stored as a JSON
 * interaction return. When the return is set while the interaction code is "M0400", it is split
 * across the per-cloud result list. For that split, setInterActionCode and setCloudResultList must
 * be called before the return is set. Several deprecated accessors return fixed values instead of
 * stored data.
 */
package com.zenvatra.saib.api;

import com.zenvatra.saib.sdk.AIBCloudResultInfo;
import com.zenvatra.saib.sdk.AIBConstant;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIBResult {
   private String authResult;
   private String captchaResult;
   private List<AIBCloudResultInfo> cloudResultList;
   public byte[] mCaptcha;
   private JSONObject mCertInfo = null;
   private String mInterActionCode = null;
   private String mInterActionParam = null;
   /**
    * Starts as an empty JSON object so readers get parsable text before any result is set.
    */
   private String mInterActionReturn = "{}";
   public String mLog;
   private String mOriginalDataForCert = null;
   public String mResult;
   private String mShowInfoData = "";
   private String mShowInfoKey = "";
   private String mShowInfoMsg = "";
   private int pid;
   private String progressMessage = "대기중";
   @Deprecated
   JSONObject snapshotLogs = null;
   private String smsResult;
   private String taskId;
   private int type;

   public AIBResult() {
   }

   public AIBResult(int type, String taskId) {
      this.type = type;
      this.taskId = taskId;
      // The pid comes from SmartAIBSDK at construction; the other constructors leave it 0.
      this.pid = SmartAIBSDK.getPidByTaskId(taskId);
   }

   public AIBResult(String taskId) {
      this.taskId = taskId;
   }

   /**
    * Treats a null code as "" before the lookup, and passes the code on as the single RESULT
    * value.
    */
   private String makeInterActionResult(String resultCode) {
      String code = resultCode;
      if(resultCode == null) {
         code = "";
      }

      AIBConstant.InteractionEventResponseCode retCode = AIBConstant.InteractionEventResponseCode.getEventResponseTypeByCode(code);
      // Success flag and message come from the response code entry found for this code.
      return this.makeInterActionResult(retCode.isSuccess(), retCode.getMessage(), new String[]{code});
   }

   private String makeInterActionResult(boolean isSuccess, String msg, String... params) {
      JSONObject json = new JSONObject();

      try {
         json.put("ISSUCCESS", isSuccess?"Y":"N");
         json.put("RESULTMSG", msg);
         // A single param is stored under "RESULT"; with two or more they are numbered from 1, so
         // params "a","b" give RESULT1 "a" and RESULT2 "b".
         if(params.length == 1) {
            json.put("RESULT", params[0]);
         } else {
            for(int t = 0; t < params.length; ++t) {
               json.put("RESULT" + (t + 1), params[t]);
            }
         }

         return json.toString();
      } catch (JSONException e) {
         e.printStackTrace();
         // A fixed error JSON is returned if building the object fails.
         return "{\"ISSUCCESS\":\"N\",\"STATUS\":\"DONE\",\"RESULTMSG\":\"ERROR\"}";
      }
   }

   /**
    * Fans the current interaction return out to each cloud result, choosing how to split it from
    * the first character of the text.
    */
   private void processMultiCloudCertValue() {
      AIBResult.MultiCloudReturnType type = AIBResult.MultiCloudReturnType.OTHER;
      Object object = null;
      // 91 is '[' and 123 is '{'. Anything else, or text that fails to parse, leaves the type
      // OTHER, so every cloud entry gets the error JSON. An empty return also leaves it OTHER.
      if(!this.getInterActionReturn().isEmpty() && this.getInterActionReturn().charAt(0) == 91) {
         try {
            object = new JSONArray(this.getInterActionReturn());
            type = AIBResult.MultiCloudReturnType.JSONARRAY;
         } catch (JSONException e) {
            // unparsable: type stays OTHER
         }
      } else if(!this.getInterActionReturn().isEmpty() && this.getInterActionReturn().charAt(0) == 123) {
         try {
            object = new JSONObject(this.getInterActionReturn());
            type = AIBResult.MultiCloudReturnType.JSONOBJECT;
         } catch (JSONException e) {
            // unparsable: type stays OTHER
         }
      }

      // Iterates cloudResultList, so it must be set before an "M0400" return arrives.
      for(int i = 0; i < this.cloudResultList.size(); ++i) {
         AIBCloudResultInfo info = this.cloudResultList.get(i);

         try {
            switch(type) {
            case JSONOBJECT:
               // A single object is copied whole to every cloud entry.
               info.result.setInterActionReturn(this.getInterActionReturn());
               break;
            case JSONARRAY:
               JSONArray array = (JSONArray)object;
               // Entry i takes array element i; when the array is shorter, or the element is not
               // an object, jo is null and the put throws, which the catch turns into the error
               // JSON.
               JSONObject jo = array.optJSONObject(i);
               jo.put("ISSUCCESS", "Y");
               jo.put("RESULTMSG", "SUCCESS");
               info.result.setInterActionReturn(jo);
               break;
            default:
               info.result.setInterActionReturn("{\"ISSUCCESS\":\"N\",\"STATUS\":\"DONE\",\"RESULTMSG\":\"ERROR\"}");
            }
         } catch (Exception e) {
            info.result.setInterActionReturn("{\"ISSUCCESS\":\"N\",\"STATUS\":\"DONE\",\"RESULTMSG\":\"ERROR\"}");
         }
      }

   }

   public byte[] getCaptcha() {
      return this.mCaptcha;
   }

   public String getCaptchaResult() {
      return this.captchaResult;
   }

   @Deprecated
   public JSONObject getCertInfo() {
      // Always a new empty object; nothing is read from mCertInfo.
      return new JSONObject();
   }

   public String getInterActionCode() {
      return this.mInterActionCode;
   }

   public String getInterActionParam() {
      return this.mInterActionParam;
   }

   public String getInterActionReturn() {
      return this.mInterActionReturn;
   }

   @Deprecated
   public String getLog() {
      return this.mLog;
   }

   @Deprecated
   public String getOriginalDataForCert() {
      return "";
   }

   public int getPid() {
      return this.pid;
   }

   public String getProgressMessage() {
      return this.progressMessage;
   }

   public String getResult() {
      return this.mResult;
   }

   @Deprecated
   public String getShowInfoData() {
      return this.mShowInfoData;
   }

   @Deprecated
   public String getShowInfoKey() {
      return this.mShowInfoKey;
   }

   @Deprecated
   public String getShowInfoMsg() {
      return this.mShowInfoMsg;
   }

   public String getSmsResult() {
      return this.smsResult;
   }

   @Deprecated
   public JSONArray getSnapshotLog(String key) {
      return null;
   }

   public String getTaskId() {
      return this.taskId;
   }

   public int getType() {
      return this.type;
   }

   protected void setCaptcha(byte[] mCaptcha) {
      this.mCaptcha = mCaptcha;
   }

   public void setCaptchaResult(String captchaResult) {
      // Null becomes "", which then goes through the response-code lookup like any other code.
      String result = captchaResult;
      if(captchaResult == null) {
         result = "";
      }

      this.captchaResult = result;
      // Replaces the interaction return, so an earlier return is overwritten.
      this.setInterActionReturn(this.makeInterActionResult(this.captchaResult));
   }

   @Deprecated
   public boolean setCertInfo(String certInfo) {
      return false;
   }

   public void setCloudResultList(List<AIBCloudResultInfo> cloudResultList) {
      this.cloudResultList = cloudResultList;
   }

   public void setInterActionCode(String mInterActionCode) {
      this.mInterActionCode = mInterActionCode;
   }

   public void setInterActionParam(String mInterActionParam) {
      this.mInterActionParam = mInterActionParam;
   }

   public void setInterActionReturn(String mInterActionReturn) {
      this.mInterActionReturn = mInterActionReturn;
      // Null is stored as "" so later isEmpty and charAt calls have a string to work on.
      if(this.mInterActionReturn == null) {
         this.mInterActionReturn = "";
      }

      // The split runs only when the code was set before this call; setting "M0400" afterwards
      // does not trigger it.
      if(this.mInterActionCode != null && this.mInterActionCode.equals("M0400")) {
         this.processMultiCloudCertValue();
      }

   }

   public void setInterActionReturn(JSONObject interActionJson) {
      String retStr = "";
      // A null object is stored as "", the same as a null string.
      if(interActionJson != null) {
         retStr = interActionJson.toString();
      }

      this.setInterActionReturn(retStr);
   }

   @Deprecated
   public void setLog(StringBuilder mLog) {
      this.mLog = mLog.toString();
   }

   public void setProgressMessage(String message, int percent) {
      this.progressMessage = message;
   }

   public void setResult(String mResult) {
      this.mResult = mResult;
   }

   @Deprecated
   public void setShowInfo(String key, String msg, String data) {
      this.mShowInfoKey = key;
      this.mShowInfoMsg = msg;
      this.mShowInfoData = data;
   }

   public void setSmsResult(String smsResult) {
      String result = smsResult;
      if(smsResult == null) {
         result = "";
      }

      this.smsResult = result;
      // Same flow as setCaptchaResult: normalize null, map the code, store the JSON return.
      this.setInterActionReturn(this.makeInterActionResult(this.smsResult));
   }

   @Deprecated
   public void setSnapshotLog(JSONObject snapshotLogs) {
      this.snapshotLogs = snapshotLogs;
   }

   public void setType(int type) {
      this.type = type;
   }

   /**
    * The form of the interaction return text that processMultiCloudCertValue detected.
    */
   private static enum MultiCloudReturnType {
      JSONARRAY,
      JSONOBJECT,
      OTHER;

      private MultiCloudReturnType() {
      }
   }
}
