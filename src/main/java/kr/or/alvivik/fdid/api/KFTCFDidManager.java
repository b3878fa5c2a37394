package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.util.OmniOneLicenseChcker;

import java.io.File;
import java.security.KeyStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KFTCFDidManager implements KFTCFDidConst{
    private static Context context;
    private static KeyStore keyStore;
    private static KFTCFDidSharedPreference preference;
    private static byte[] token = null;
    public static OnCompleteListener completeListener = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, and
     * Android throws if that thread has no Looper.
     */
    private static Handler handler = new Handler();

    private static String svcMode;      // 서비스 모드 (1 또는 2)
    private static String deviceId;
    private static String appId;
    private static MsgController msgController = null;
    private static boolean printLog = false;
    private static boolean realMode = false;
    private static boolean initialized = false;
    private static IWDIDManager didManager = null;
    private static IWKeyManager keyManager = null;
    private static Handler handler2 = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class Singleton {
        private static KFTCFDidManager instance = null;
        /**
         * Each call builds a new KFTCFDidManager, so every getInstance reruns the full
         * initialisation and replaces the static keyStore, preference, svcMode, didManager and
         * keyManager.
         */
        public static KFTCFDidManager getInstance() throws KFTCFDidException {
            instance = new KFTCFDidManager();
            return instance;
        }
    }

    public KFTCFDidManager() throws KFTCFDidException {
        // 1. DID 서비스 초기화를 위한 필수 파라미터
        // 1.1 Device Id
        try {
            deviceId = KFTCFDidDeviceInfo.getDeviceId(context);
        } catch (KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[KFTCFDidManager] Get Device ID Fail : " + e.getMessage());
            throw new KFTCFDidException(String.valueOf(-3102));
        }

        // 1.2 AndroidKeyStore 초기화
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (Exception e) {
            KFTCFDidDebug.logMessage("[KFTCFDidManager] AndroidKeyStore Error : " + e.getMessage());
            throw new KFTCFDidException(String.valueOf(-4203));
        }

        // 1.3 Preference
        preference = new KFTCFDidSharedPreference(context);

        // 1.4 서비스 모드 설정 (패키지명 기준)
        if("kr.or.kfb.bankey".equals(context.getPackageName())) {
            svcMode = "1";
        } else {
            svcMode = "2";
        }

        // 2. DID 서비스 초기화
        // 2.1 라이센스 체크 및 DID, Key Manager 초기화
        try {
            // License failure ends construction with -3401 before any DID or wallet store is
            // opened.
            if (false == OmniOneLicenseChcker.check(context)) {
                // 라이센스 체크 후 정상 라이센스가 아닌 경우 오류처리
                KFTCFDidDebug.logMessage("[KFTCFDidManager] Error : License Check Fail");
                throw new KFTCFDidException(String.valueOf(-3401));
            }

            didManager = new IWDIDManager(getDidFilePath());       // DID 저장소 경로
            keyManager = new IWKeyManager(getWalletFilePath());    // Wallet 저장소 경로
        } catch (IWException e) {
            throw new KFTCFDidException(String.valueOf(KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode())));
        }

        KFTCFDidDebug.logMessage("KFTCFDidManager Initial Success(svc mode:" + svcMode + ")");
    }

    public void reqClearAppData(OnCompleteListener listener) {
        // The listener is held in a static field, so a later request on any instance replaces it.
        completeListener = listener;

        try {
            // 발급받은 VC 정보 삭제
            KFTCFDidDBVC dbVc = new KFTCFDidDBVC(context);
            dbVc.open();
            dbVc.dropTable();
            dbVc.close();

            // 인증수단 정보 삭제
            KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
            dbAuthTech.open();
            dbAuthTech.dropTable();
            dbAuthTech.close();
        }catch (KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[reqClearAppData] Error : " + e.getMessage());
            finishWithErrorCode(context, -4103);
            return;
        }

        // 생성된 라이브러리 데이터 삭제
        try {
            keyManager.resetWalletFile();       // Key 지갑 초기화
            didManager.deleteDIDFile();         // DID 저장 데이터 초기화
        }catch (IWException e) {
            KFTCFDidDebug.logMessage("[reqClearAppData] Error : " + e.getMessage());
            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
            return;
        }
        // The files are deleted only after the library has reset its own data. Any failure above
        // returns early with only part of the data cleared.
        new File(getWalletFilePath()).delete();
        new File(getDidFilePath()).delete();

        preference.clear();

        // 라이브러리 초기화
        try {
            // New managers are opened on the same paths so that later requests do not use handles
            // to the deleted files.
            didManager = new IWDIDManager(getDidFilePath());       // DID 저장소 경로
            keyManager = new IWKeyManager(getWalletFilePath());    // Wallet 저장소 경로
        }catch (IWException e) {
            KFTCFDidDebug.logMessage("[reqClearAppData] Error : " + e.getMessage());
            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
            return;
        }

        preference.clear();

        Bundle resultData = new Bundle();
        resultData.putString("DATA_KEY_RESULT", "Y");
        sendData("0000", resultData);
    }

    // VC 발급정보 요청
    public void reqVCIssueInfo(Bundle reqData, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCIssueInfo Start");
        // A byte[] value prints through Object.toString, which gives type and hash, not the
        // contents.
        for(String key : reqData.keySet()) {
            Object objValue = reqData.get(key);
            if (objValue instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] reqData : " + key + " [" + objValue.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] reqData : " + key + " [" + objValue + "]");
            }
        }

        completeListener = listener;

        // Parameter check
        // 1. Parameter wrapping
        String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
        String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
        String phoneNumber = reqData.getString("DATA_KEY_PHONE_NUMBER", "");
        String didDocument = reqData.getString("DATA_KEY_DID_DOCUMENT", "");
        String profile = reqData.getString("DATA_KEY_PROFILE", "");
        String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
        token = reqData.getByteArray("DATA_KEY_TOKEN");

        // 2. Packaging Filter
        if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(phoneNumber) || phoneNumber == null) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : Invalid Parameter(DATA_KEY_PHONE_NUMBER is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(profile) || profile == null) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : Invalid Parameter(DATA_KEY_PROFILE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        // Only auth tech codes "100" and "121" may omit the token.
        if(!(authTechCode.equals("100") ||
                authTechCode.equals("121")) && token == null) {
            KFTCFDidDebug.logMessage("[reqVCIssuerInfo] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        // 3. phoneNumber is same as the login one.
        try {
            // The given number must equal the device's number and, once one is saved, the saved
            // number too. A different number passes only while printLog is true. A failed lookup
            // also gives -4005.
            if(phoneNumber.equals(KFTCFDidDeviceInfo.getPhoneNumber(context))) { // Login Phone Number
                String savedPhoneNumber = preference.read("spPhoneNumber","");
                if(!"".equals(savedPhoneNumber)) {
                    if(!phoneNumber.equals(savedPhoneNumber)) {
                        finishWithErrorCode(context, -4005);
                        return;
                    }
                }
            } else {
                if(!printLog) {
                    finishWithErrorCode(context, -4005);
                    return;
                }
            }
        } catch (KFTCFDidException e) {
            finishWithErrorCode(context, -4005);
            return;
        }

        // 4. 현재 사용 중인 Key Id 및 DID Doc 조회
        String didKeyId = null;
        String newDidDoc = "";
        // A non-empty didDocument must be JSON holding "newKeyId" and "didDoc", or the call ends
        // with -4004.
        if(didDocument.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(didDocument);
                didKeyId = jsonObject.getString("newKeyId");
                KFTCFDidDebug.logMessage("newKeyId : " + didKeyId);
                newDidDoc = jsonObject.getString("didDoc");

                // When a DID already exists, the first wallet key id is used in place of newKeyId,
                // while the new DID document is still passed on.
                if(didManager.isExistDID()) {
                    try {
                        didKeyId = keyManager.getKeyIdList().get(0);
                    } catch (IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                        return;
                    }
                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] oldKeyId : " + didKeyId);
                }
            } catch (JSONException e) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                finishWithErrorCode(context, -4004);
                return;
            }
        } else {
            if(didManager.isExistDID()) {
                try {
                    didKeyId = keyManager.getKeyIdList().get(0).toString();
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    return;
                }
            } else {
                // Default key id used when no DID exists yet and no document was supplied.
                didKeyId = "kftcDid00000001";
            }
            newDidDoc = "";
        }

        KFTCFDidDebug.logMessage("[reqVCIssueInfo] didKeyId : " + didKeyId);

        if(!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }

        // A non-empty stored "spKeyEm2" means a secret key was saved earlier, so the user must
        // authenticate to get the password. An empty value means first issuance.
        String em2Index = preference.read("spKeyEm2","");
        byte[] SecretKey = null;

        if(!"".equals(em2Index)) {
            // 5.1 Authenticator init
            KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
            // 5.2 Key Manager lock
            keyManager.lock();

            final String finalKeyId = didKeyId;
            final String finalNewDidDoc = newDidDoc;
            Handler.Callback authenticateCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    String keyId = finalKeyId;
                    String newDidDoc = finalNewDidDoc;
                    Bundle data = msg.getData();
                    String resultCode = data.getString("resultCode");
                    // Only "000" counts as success. Any other code is mapped as a fingerprint
                    // error and sent with the reported failure count.
                    if(resultCode.equals("000")) {
                        // 5.4 인증 성공 시 전달받은 비밀번호로 VC 발급정보 처리
                        char[] password = data.getCharArray("DATA_KEY_PASSWORD");

                        processVcInfo(password, useSiteCode, useSvcCode, phoneNumber, profile, keyId, newDidDoc, new OnCompleteListener() {
                            @Override
                            public void onComplete(String resultCode, Bundle resultData) {
                                sendData(resultCode, resultData);
                            }
                        });
                    } else {
                        String authFailCnt = data.getString("DATA_KEY_AUTH_FAIL_CNT");

                        sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), authFailCnt);
                    }

                    // Returning false lets the Handler's own handleMessage run as well. Here that
                    // Handler is built with only this callback.
                    return false;
                }
            };

            KFTCFDidAuthenticator.setResultHandler(new Handler(authenticateCallback));
            // 5.3 authenticate
            KFTCFDidAuthenticator.authenticate();
        } else {
            // On first issuance a token is always required, even for auth tech codes "100" and
            // "121", which skipped the earlier token check.
            if("".equals(em2Index) && token == null) {
                KFTCFDidDebug.logMessage("[reqVCIssuerInfo] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
                finishWithErrorCode(context, -4001);
                return;
            }

            if(em2Index.length() != 0) {
                try {
                    SecretKey = decryptSecretKey(token, em2Index);
                } catch (Exception e) {
                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                    finishWithErrorCode(context, -4301);
                    return;
                }
            }

            // 저장된 키가 없으면 새 비밀키 생성 후 저장
            if(SecretKey == null) {
                // Generates a new 256-length random secret and stores it with the token, so that
                // later calls find "spKeyEm2" set and take the authentication path.
                SecretKey = KFTCFDidCrypto.randomBytes(256);
                saveSKData(token, SecretKey);
            }

            try {
                KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
                dbAuthTech.open();
                // Registers auth tech "116" with an error count of 0, so it appears in the in-use
                // list returned by reqVCSearch.
                dbAuthTech.insertColumn("116", 0);
            } catch (KFTCFDidException e) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                finishWithErrorCode(context, -4102);
                return;
            }

            processVcInfo(new String(SecretKey).toCharArray(), useSiteCode, useSvcCode, phoneNumber, profile, didKeyId, newDidDoc, new OnCompleteListener() {
                @Override
                public void onComplete(String resultCode, Bundle resultData) {
                    sendData(resultCode, resultData);
                }
            });
        }
    }

    public void reqVCSearch(Bundle data, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCSearch Start");
        for(String key : data.keySet()) {
            Object objValue = data.get(key);
            if (objValue instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCSearch] reqData : " + key + " [" + objValue.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCSearch] reqData : " + key + " [" + objValue + "]");
            }
        }

        completeListener = listener;

        // Parameter check
        // 1. Parameter wrapping
        String useSiteCode = data.getString("DATA_KEY_USE_SITE_CODE");
        String issueSiteCode = data.getString("DATA_KEY_ISSUE_SITE_CODE");
        String vcLevel = data.getString("DATA_KEY_VC_LEVEL");
        String vcTask = data.getString("DATA_KEY_VC_TASK");
        String vcBiz = data.getString("DATA_KEY_VC_BIZ");

        // 2. Packaging Filter
        if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCSearch] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCSearch] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCSearch] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCSearch] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        // 3. VC list
        String vcList = queryVcListJson(issueSiteCode, vcLevel, vcTask, vcBiz);

        // 4. get compatible auth tech list
        String authTechList = "";
        // If the device's supported codes cannot be read, the search fails with -4101 before any
        // reply is built.
        try {
            authTechList = KFTCFDidDeviceInfo.getSupportedServiceCodes(context);
        } catch (KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[reqVCSearch] Error : " + e.getMessage());
            finishWithErrorCode(context, -4101);
            return;
        }

        // 5. auth tech list in use, with error counts
        JSONArray jsonArray = new JSONArray();
        KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
        Cursor errCursor;
        // Any database or JSON error here is swallowed, so DATA_KEY_AUTH_TECH_LIST_IN_USE may hold
        // only the rows read so far, or "[]". The connection is closed only when every row was
        // read.
        try {
            dbAuthTech.open();
            errCursor = dbAuthTech.getAllColumn();
            errCursor.moveToFirst();
            // moveToFirst and then getCount steps visit each row once. When there are no rows the
            // loop does not run.
            for(int i=0; i<errCursor.getCount(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("authTechCode", errCursor.getString(errCursor.getColumnIndex("AUTH_TECH_CODE")));
                jsonObject.put("errCount", errCursor.getString(errCursor.getColumnIndex("ERR_CNT")));
                jsonArray.put(jsonObject);

                KFTCFDidDebug.logMessage("COL_AUTH_TECH_CODE : " +errCursor.getString(errCursor.getColumnIndex("AUTH_TECH_CODE")));
                KFTCFDidDebug.logMessage("COL_ERR_CNT : " +errCursor.getString(errCursor.getColumnIndex("ERR_CNT")));
                KFTCFDidDebug.logMessage("COL_USE_DATE : " +errCursor.getString(errCursor.getColumnIndex("USE_DATE")));
                errCursor.moveToNext();
            }
            dbAuthTech.close();
        } catch(Exception e) {
            // DB 오류는 무시하고 진행
        }

        // 6. related with vcList, err count...
        Bundle sendBundle = new Bundle();
        sendBundle.putString("DATA_KEY_AUTH_TECH_LIST", authTechList);
        sendBundle.putString("DATA_KEY_AUTH_TECH_LIST_IN_USE", jsonArray.toString());
        sendBundle.putString("DATA_KEY_VC_LIST", vcList);
        sendData("0000", sendBundle);
    }

    /**
     * Sets the shared static context before construction, because the constructor reads it for the
     * device id, the keystore preference, the package name and the license check.
     */
    public static KFTCFDidManager getInstance(Context context) throws KFTCFDidException {
        KFTCFDidManager.context = context;
        return KFTCFDidManager.Singleton.getInstance();
    }

}
