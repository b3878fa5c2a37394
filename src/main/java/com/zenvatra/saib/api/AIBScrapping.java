/*
 * Builds the JSON request for one scraping job and passes the job's result events on to its
 * listeners. Each constructor stores the input JSON and runs processEncFields, which hands every
 * field listed under ENC_FIELDS (at top level and in each INPUTS object) to
 * PkiUtil.addEncParamsBase64. Callers then add keys through put, putEnc, putEncStoredKey or
 * addRetryEcode. build() checks ENC_FIELDS again, writes the SDK and engine keys, and returns the
 * JSON text as bytes. taskId is kept in step with SmartAIBSDK whenever REQID or the pid changes.
 */
package com.zenvatra.saib.api;

import android.content.Context;
import android.os.Build;

import com.zenvatra.saib.sdk.AIBTask;
import com.zenvatra.saib.sdk.OnEventListener;
import com.zenvatra.saib.util.PkiUtil;
import com.zenvatra.saib.util.Utils;
import com.zenvatra.saib.util.crypto.AIBCryptoType;
import com.zenvatra.saib.util.crypto.CustomBase64;
import com.zenvatra.saib.util.log.AIBEcodeConst;
import com.zenvatra.saib.util.log.AIBLog;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIBScrapping implements OnEventListener{

    AIBEvents callback;
    AIBEvents groupCallback;
    private JSONObject mInputJson;
    Context mContext;
    private int pid  = -1;
    /**
     * Field initializers run in declaration order, so the task id is registered while pid is still
     * -1.
     */
    String          taskId = SmartAIBSDK.setTaskIdByPid(pid);
    /**
     * -1 means unset: build() adds ENGINE_TIMEOUT only when the value is 0 or more.
     */
    private int engineTimeout = -1;
    /**
     * Holds the Base64 form of the DER certificate from setSignCertDer. build() sends it as
     * SIGNCERT_DER only when it is non-empty.
     */
    private String derByBase64 = null;

    /**
     * Leaves the context and input JSON null. AIBScrappingGroup reaches this constructor through
     * its implicit super() call.
     */
    AIBScrapping() throws AIBException
    {

    }

    public AIBScrapping(Context context) throws AIBException {
        this(context, (AIBEvents)null);
    }

    public AIBScrapping(Context context, AIBEvents callback) throws AIBException {
        // A job with no JSON starts from an empty object, so later put calls have somewhere to
        // write.
        this(context, new JSONObject(),  callback);
    }

    public AIBScrapping(Context context, String jsonStr) throws AIBException,JSONException {
        this(context, new JSONObject(jsonStr), (AIBEvents)null);
    }

    public AIBScrapping(Context context, String jsonStr, AIBEvents callback) throws AIBException, JSONException {
        this(context, new JSONObject(jsonStr),  callback);
    }

    public AIBScrapping(Context context, JSONObject jsonValue) throws AIBException {
        this(context, jsonValue, null);
    }


    /**
     * The first context handed to any instance becomes the SDK context, and later ones do not
     * replace it. A JSONException thrown while processing encrypted fields is rethrown as an
     * AIBException.
     */
    public AIBScrapping(Context applicationContext, JSONObject jsonValue, AIBEvents callback) throws AIBException {
        if(SmartAIBSDK.getContext() == null)
        {
            SmartAIBSDK.setContext(applicationContext);
        }

        if (jsonValue == null) {
            throw new AIBException("[설정오류] JSON값이 NULL입니다.");
        }

        this.callback = callback;
        this.mContext = applicationContext;
        this.mInputJson = jsonValue;

        try {
            processEncFields(jsonValue);
        } catch (JSONException e) {
            throw new AIBException("잘못된 인자가 입력되었습니다.");
        }
    }

    AIBScrapping(AIBScrapping aibScrapping) throws AIBException {
        // getInputJson returns the field itself, so the new job shares the same JSONObject and
        // runs encrypted-field processing on it again.
        this(aibScrapping.mContext, aibScrapping.getInputJson(), aibScrapping.callback);
    }




    /**
     * Each key listed in ENC_FIELDS that is also present in jsonValue has its value passed to
     * PkiUtil together with its ENC_PARAM split on '|'. For example, "k1|k2" becomes two byte
     * arrays. Keys absent from jsonValue are ignored.
     */
    private JSONObject checkEncFields(JSONObject jsonValue) throws AIBException, JSONException {
        if (jsonValue == null)
            return jsonValue;

        JSONObject jsonEncFields = jsonValue.optJSONObject("ENC_FIELDS");
        if (jsonEncFields == null)
            return jsonValue;

        Iterator<String> keys = jsonEncFields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonFieldOption = jsonEncFields.optJSONObject(key);

            if (!jsonValue.has(key))
                continue;

            String value = jsonValue.optString(key);
            String strEncType = jsonFieldOption.optString("ENC_TYPE");
            AIBCryptoType encType = AIBCryptoType.getAIBCryptoTypeByName(strEncType);

            // The three mTransKey types are not processed here; putEncStoredKey supplies their key
            // from the SDK store instead.
            if (encType.equals(AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA)
                || encType.equals(AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA_EX)
                || encType.equals(AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA_EX_PADDING)
            )
                continue;

            String encParam = jsonFieldOption.optString("ENC_PARAM");

            // Only KW_NFILTER_FIXED may have an empty ENC_PARAM. In that case "".split gives [""],
            // so one zero-length parameter is passed.
            if (
                !encType.equals(AIBCryptoType.KW_NFILTER_FIXED)
                && encParam.length() == 0
            ) {
                throw new AIBException(String.format("%s 의 ENC_PARAM 이 필요합니다.", encType.getCryptoName()));
            }

            String[] vals = encParam.split("\\|");
            byte[][] encParamsValues = new byte[vals.length][];
            for(int i = 0; i < vals.length; i++) {
                encParamsValues[i] = vals[i].getBytes();
            }

            // The returned object replaces jsonValue, so later keys are applied to the updated
            // object.
            jsonValue = PkiUtil.addEncParamsBase64(jsonValue, encType, key, value, encParamsValues);
        }
        return jsonValue;
    }

    /**
     * Despite its name, this only validates: every field present needs a non-empty ENC_PARAM
     * unless it is KW_NFILTER_FIXED, and mTransKey types are checked too. ENC_FIELDS is written
     * back unchanged.
     */
    private JSONObject decryptEncField(JSONObject jsonObj) throws AIBException, JSONException {

        JSONObject jsonEncFields = jsonObj.optJSONObject("ENC_FIELDS");
        if (jsonEncFields == null)
            return jsonObj;

        Iterator<String> keys = jsonEncFields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonFieldOption = jsonEncFields.optJSONObject(key);

            if (!jsonObj.has(key))
                continue;

            String value = jsonObj.optString(key);

            String strEncType = jsonFieldOption.optString("ENC_TYPE");
            AIBCryptoType encType = AIBCryptoType.getAIBCryptoTypeByName(strEncType);

            String encParam = jsonFieldOption.optString("ENC_PARAM");
            if (
                !encType.equals(AIBCryptoType.KW_NFILTER_FIXED)
                && encParam.length() == 0
            ) {
                throw new AIBException(String.format("%s 의 ENC_PARAM 이 필요합니다.", encType.getCryptoName()));
            }
        }

        jsonObj.put("ENC_FIELDS", jsonEncFields);
        return jsonObj;
    }

    /**
     * Runs the same ENC_PARAM check on every element of INPUTS that is a JSONObject. Elements that
     * are not objects are skipped.
     */
    private JSONObject decryptInputsEncField(JSONObject jsonObj) throws JSONException, AIBException {
        JSONArray ja = jsonObj.optJSONArray("INPUTS");
        if (ja==null)
            return jsonObj;

        for (int i = 0; i < ja.length(); i++) {
            JSONObject input = ja.optJSONObject(i);
            if (input==null)
                continue;

            ja.put(i, decryptEncField(input));
        }

        jsonObj.put("INPUTS", ja);
        return jsonObj;
    }


    /**
     * Describes the device and the app to the engine. ENV is set to "dev" when the log level is 2
     * or lower, and any failure turns into an AIBException with the INI10320 message.
     */
    private JSONObject getEngineInfo() throws AIBException {
        JSONObject jsonEngine = new JSONObject();
        try {
            jsonEngine.put("ACCESSKEY" , SmartAIBSDK.getConfig("ACCESS_KEY"));
            jsonEngine.put("UUID"      , Utils.getDeviceUUID(mContext));
            jsonEngine.put("HW"        , String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
            jsonEngine.put("OS"        , String.format("Android_%s", Build.VERSION.RELEASE));
            jsonEngine.put("INTERFACE" , "Mobile");
            jsonEngine.put("PACKAGENAME", mContext.getApplicationContext().getPackageName());
            if(AIBLog.getLevel() <= 2)
                jsonEngine.put("ENV"   , "dev");
            jsonEngine.put("INTERACTION_BINDING" , 1);

            if (engineTimeout >= 0) {
                jsonEngine.put("ENGINE_TIMEOUT", engineTimeout);
            }

            return jsonEngine;
        } catch (Exception ex) {
            throw new AIBException(AIBEcodeConst.ERR_MAMSG_INI10320.getEMsg());
        }
    }

    private JSONObject getInputJson() {
        return mInputJson;
    }

    /**
     * Only String values are returned, so a non-string LOG_MONITOR counts as absent in build().
     */
    private String getInputJsonStringValue(String key) {
        Object  obj = mInputJson.opt(key);
        if(obj != null && obj instanceof String)
            return (String)obj;
        else
            return null;
    }

    /**
     * The top level is processed first, then each INPUTS object. When INPUTS exists, the object
     * passed in, with its rewritten array, becomes mInputJson at the end.
     */
    private void processEncFields(JSONObject obj) throws JSONException, AIBException {
        updateInputJson(checkEncFields(obj));

        JSONArray arr = obj.optJSONArray("INPUTS");
        if (arr == null)
            return;

        for (int i = 0; i < arr.length(); i++) {
            JSONObject input = arr.optJSONObject(i);
            if (input == null)
                continue;

            arr.put(i, checkEncFields(input));
        }

        obj.put("INPUTS", arr);

        updateInputJson(obj);
    }


    /**
     * Every transformed JSON goes through here, so a REQID in it re-registers the task under that
     * id and adopts it as taskId.
     */
    private void updateInputJson(JSONObject jsonValue) {
        mInputJson = jsonValue;

        if(jsonValue.has("REQID") ){
            String reqid  = getInputJson().optString("REQID");
            SmartAIBSDK.changeTaskId(taskId, reqid, this.pid);
            taskId = reqid;
        }
    }

    /**
     * COUNT is stored as a string. An entry with the same ECODE is replaced by the new one in
     * place, so adding "E1" twice yields one entry.
     */
    public void addRetryEcode(String ecode, int count) throws JSONException,AIBException{
        JSONArray retryList = mInputJson.optJSONArray("RETRY_ECODE_LIST");

        JSONObject obj = new JSONObject();
        obj.put("ECODE", ecode);
        obj.put("COUNT", String.valueOf(count));

        // A missing or empty list is replaced by a new one-entry array.
        if(retryList == null || retryList.length() == 0){
            retryList = new JSONArray();
            retryList.put(obj);
            // Storing through put() means the same key and value checks apply.
            put("RETRY_ECODE_LIST", retryList);
        }else{
            boolean isSetting = false;
            for(int idx = 0; idx < retryList.length(); idx++){
                JSONObject item = retryList.optJSONObject(idx);
                if(item.optString("ECODE").equals(ecode)){
                    retryList.put(idx, obj);
                    put("RETRY_ECODE_LIST", retryList);
                    isSetting = true;
                    break;
                }
            }

            if(isSetting == false){
                retryList.put(obj);
                put("RETRY_ECODE_LIST", retryList);
            }
        }
    }


    /**
     * The ENC_PARAM checks run first, and then the SDK keys overwrite any values the caller set
     * for the same names. A null config value, such as a missing SHARED_KEY, makes put() throw, so
     * build fails. Because mInputJson itself is changed, calling build again writes the same keys
     * once more.
     */
    public byte[] build() throws AIBException {

        if (getInputJson() == null) {
            throw new AIBException("[설정오류] JSON값이 NULL입니다.");
        }

        try {
            updateInputJson(decryptEncField(getInputJson()));
        } catch (JSONException e) {
            throw new AIBException(e.getMessage());
        }

        try {
            updateInputJson(decryptInputsEncField(getInputJson()));
        } catch (JSONException e) {
            throw new AIBException(e.getMessage());
        }

        put("ACTION"       , "RUN");
        put("ACCESS_KEY"   , SmartAIBSDK.getConfig("ACCESS_KEY"));
        put("SHARED_KEY"   , SmartAIBSDK.getConfig("SHARED_KEY"));
        // Holds the latest REQID if one was set; otherwise it is the id registered for pid -1.
        put("KWJS_TASKID"  , taskId);
        put("SCRAPING_TIMEOUT"  , SmartAIBSDK.getConfig("TIMEOUT_MS"));
        put("INTERACTION_BINDING" , 1);

        // 프로세스 번호 설정
        put("KWJS_PROCESS_ID", String.valueOf(pid) );

        // check engineInfo
        put("ENGINE"	 , getEngineInfo());

        // LOG_MONITOR is forced to "N" only when the caller gave no string value and
        // MONITORING_REPORT is configured to something other than "ENABLE". When that config is
        // absent, the key is left out.
        if(getInputJsonStringValue("LOG_MONITOR") == null)
        {
            Object monitoringReport = SmartAIBSDK.getConfig("MONITORING_REPORT");
            if(monitoringReport != null && monitoringReport.equals("ENABLE") == false)
                put("LOG_MONITOR", "N");
        }

        if(derByBase64 != null && derByBase64.length() > 0 ){
            put("SIGNCERT_DER", derByBase64);
        }

        // The bytes use the platform default charset.
        return getInputJson().toString().getBytes();
    }

    public void cancel()
    {

    }

    /**
     * Trash events are kept from the job's own callback but still reach groupCallback, which
     * counts them as finished tasks.
     */
    @Override
    public void sendEvent(AIBResult aibResult) {

        if(this.callback != null && aibResult.getType() != SmartAIBSDK.AIB_EV_TRASH)
            this.callback.onResult(aibResult.getType(), aibResult);

        if(this.groupCallback != null)
            this.groupCallback.onResult(aibResult.getType(), aibResult);
    }

    /**
     * A single job counts as one task; the group overrides this with its member count.
     */
    public int getCount()
    {
        return 1;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPid() {
        return pid;
    }

    /**
     * The SDK's record for the current taskId is updated with the new pid, which build() later
     * sends as KWJS_PROCESS_ID.
     */
    public void setPid(int pid) {
        this.pid = pid;
        SmartAIBSDK.changeTaskIdData(taskId, pid);
    }

    void setEngineTimeout(int engineTimeout) {
        this.engineTimeout = engineTimeout;
    }

    int getEngineTimeout() {
        return engineTimeout;
    }

    /**
     * Returns false for a null or empty array and leaves any earlier certificate in place.
     */
    public boolean setSignCertDer(byte[] der){
        if(der == null)
            return false;

        if(der.length == 0)
            return false;

        derByBase64 = CustomBase64.encodeToString(der , 2);
        return true;
    }

    String getFcode(){
        return getInputJson().optString("FCODE", "");
    }

    @Deprecated
    public String setSecureMode(String keypadType, String uuid, Object option)
    {
        return null;
    }

    public int setOutputFieldEnc(String securedOutputId , int encMode , byte[] key , byte[] iv)
    {
        return -1;
    }

    /**
     * A job is a cloud-certificate job when CERTTYPE is the string "3" and INPUTS is not a
     * JSONObject. optJSONObject returns null for an INPUTS array as well, so an array also gives
     * true.
     */
    boolean isCloudCertMode(){
        boolean bCertType = getInputJson().optString("CERTTYPE", "").equals("3");
        if(bCertType == false)
            return false;
        else{
            JSONObject inputs = getInputJson().optJSONObject("INPUTS");
            return (inputs == null);
        }
    }

    @Deprecated
    public void setInterActionTimeout(String interactionId, int second)
    {
        System.out.println("[warning] deprecated. set 'KWJS_INTERACTION_TIMEOUT_SEC' by using SmartAIBSettings");
    }

    public int putCombine(String key, AIBCombineInputInfo[] ciPam , String endChar)
    {
        return -1;
    }

    /**
     * Null or empty keys and null values are rejected. A REQID value is cast to String and becomes
     * the new taskId before it is stored.
     */
    public void put(String key, Object o) throws AIBException {
        if (key == null)
            throw new AIBException("[설정오류] KEY가 NULL입니다.");
        else if (key.length() == 0)
            throw new AIBException("[설정오류] KEY 길이가 0입니다.");
        else if(o == null)
            throw new AIBException("[설정오류] VALUE 가 NULL입니다.");
        else if (key.equals("REQID")) {

            String willChangeReqId = (String) o;
            SmartAIBSDK.changeTaskId(taskId, willChangeReqId, this.pid);
            taskId = willChangeReqId;
        }

        try {
            mInputJson.put(key, o);
        } catch (JSONException e) {
            throw new AIBException("[설정오류] JSON값이 잘못되었습니다. : " + e.getMessage());
        }

    }

    /**
     * The int type is mapped to an AIBCryptoType, and the object PkiUtil returns becomes the input
     * JSON, so a REQID in it is picked up.
     */
    public void putEnc(String key, String value, int encType, byte[]... encParams) throws AIBException{
        AIBCryptoType aibEncType = AIBCryptoType.getAIBCryptoTypeByType(encType);
        try {
            updateInputJson(PkiUtil.addEncParamsBase64(getInputJson(), aibEncType, key, value, encParams));
        } catch (JSONException e) {
            e.printStackTrace();
            throw new AIBException("입력값 처리 중 오류가 발생했습니다.");
        }
    }

    /**
     * Requires a key previously stored in SmartAIBSDK under the same name and one of the three
     * mTransKey cipher types. A copy of the stored key is passed to putEnc as its only parameter.
     */
    public void putEncStoredKey(String key, String encValue, int encType) throws AIBException, JSONException{
        if(key == null || key.length() == 0){
            throw new AIBException("key 정보가 올바르지 않습니다.");
        }

        if(encValue == null || encValue.length() == 0){
            throw new AIBException("encValue 정보가 올바르지 않습니다.");
        }

        if(SmartAIBSDK.getmTranskeyMap().size() == 0){
            throw new AIBException("저장된 mTransKey가 없습니다.");
        }


        byte[] mTransKey = null;
        if(SmartAIBSDK.getmTranskeyMap().containsKey(key)){
            mTransKey = SmartAIBSDK.getmTranskeyMap().get(key);
        }

        if(mTransKey == null || mTransKey.length == 0){
            throw new AIBException(key + "의 암호키가 없습니다. SmartAIBSDK.putMtransKeyToStore가 선행되어야 합니다");
        }

        if    (encType == SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA) {
        } else if (encType == SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX) {
        } else if (encType == SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX_PADDING) {
        } else {
            throw new AIBException("지원하지 않는 타입입니다. :" + encType);
        }

        byte[][]    inputParam = new byte[1][];
        inputParam[0] = Arrays.copyOf(mTransKey, mTransKey.length);

        putEnc(key, encValue, encType, inputParam);
        return;
    }

    void run() {
        // Each call starts a new AIBTask that wraps this job.
        new AIBTask(this).execute();
    }


}
