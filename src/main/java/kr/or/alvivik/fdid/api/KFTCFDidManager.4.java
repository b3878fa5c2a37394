package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import java.util.Iterator;
import java.util.Set;

public class KFTCFDidManager implements KFTCFDidConst {

    public static OnCompleteListener completeListener = null;
    private static IWKeyManager keyManager = null;
    private static boolean printLog = false;
    private static byte[] token = null;
    private static KFTCFDidSharedPreference preference = null;

    private static Handler handler2;
    private static Context context;
    private static String deviceId;
    private static String svcMode;

    /**
     * <strong>VC 폐기 요청</strong><br>
     * VC 폐기를 요청한다.
     *
     * @param reqData   입력으로 사용하는 데이터.<br><br>
     *                  DATA_KEY_USE_SITE_CODE : string (5)<br>
     *                  DATA_KEY_USE_SVC_CODE : string (3)<br>
     *                  DATA_KEY_VC_ID : string<br>
     *                  DATA_KEY_AUTH_TECH_CODE : string (3)<br>
     *
     * @param listener  서비스 완료 후 노티 받을 리스너.
     */
    public void reqVCRevoke(Bundle reqData, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCRevoke Start");

        Set<String> keys = reqData.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object received = reqData.get(key);
            if (received instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCRevoke] reqData : " + key + " [" + received.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCRevoke] reqData : " + key + " [" + received + "]");
            }
        }

        completeListener = listener;

        // revoke
        final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
        final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
        final String vcId = reqData.getString("DATA_KEY_VC_ID", "");
        final String authTech = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
        reqData.getByteArray("DATA_KEY_TOKEN");
        byte[] token = KFTCFDidManager.token;

        // Param Check
        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if ("".equals(vcId) || vcId == null) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : Invalid Parameter(DATA_KEY_VC_ID is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        // 서비스 모드가 "2"일 때만 인증방식코드가 필수
        if (svcMode.equals("2") && ("".equals(authTech) || authTech == null || authTech.length() != 3)) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if (!isAuthTechCode(authTech)) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + authTech + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }

        String spKeyEm = preference.read("spKeyEm2","");
        if(spKeyEm.equals("")) {
            finishWithErrorCode(context, -4002);
            return;
        }


        // 인증 모듈 init
        if(!keyManager.isUnLock()) {
            KFTCFDidAuthenticator.init(context, authTech, token, useSiteCode, useSvcCode, null, null);
            Handler.Callback authCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle resultData = msg.getData();
                    String resultCode = resultData.getString("resultCode");

                    if (resultCode.equals("000")) {
                        char[] sendKeyMaterial = resultData.getCharArray("DATA_KEY_PASSWORD");
                        revokeVc(sendKeyMaterial, vcId);
                    } else {
                        String failCount = resultData.getString("DATA_KEY_AUTH_FAIL_CNT");
                        sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), failCount);
                    }

                    return false;
                }
            };
            KFTCFDidAuthenticator.setResultHandler(new Handler(authCallback));
            KFTCFDidAuthenticator.authenticate();
        } else {
            revokeVc((char[])null, vcId);
        }
    }

    /**
     * <strong>VC 재발급 요청</strong><br>
     * VC 재발급을 요청한다.
     *
     * @param reqData
     *                  DATA_KEY_USE_SITE_CODE : string (5)<br>
     *                  DATA_KEY_USE_SVC_CODE : string (3)<br>
     *                  DATA_KEY_ISSUE_SITE_CODE : string, "00000"이면 빈 값으로 처리<br>
     *                  DATA_KEY_PHONE_NUMBER : string<br>
     *                  DATA_KEY_VC_LEVEL : string (3)<br>
     *                  DATA_KEY_VC_TASK : string (3)<br>
     *                  DATA_KEY_VC_BIZ : string, "0" 20자리이면 빈 값으로 처리<br>
     *                  DATA_KEY_VC_ID : string<br>
     *                  DATA_KEY_TRID : string<br>
     *                  DATA_KEY_AUTH_TECH_CODE : string (3)<br>
     *                  DATA_KEY_PROFILE : string<br>
     *                  DATA_KEY_TOKEN : byte[]
     * @param listener  서비스 완료 후 노티 받을 리스너.
     */
    public void reqVCRecover(Bundle reqData, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCRecover Start");
        Set<String> keys = reqData.keySet();

        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            Object received = reqData.get(key);
            if(received instanceof byte[]){
                KFTCFDidDebug.logMessage("[reqVCRecover] reqData : " + key + " [" + received.toString() + "]");
            } else{
                KFTCFDidDebug.logMessage("[reqVCRecover] reqData : " + key + " [" + received + "]");
            }
        }

        completeListener = listener;

        final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
        final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
        String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE", "");
        final String phoneNumber = reqData.getString("DATA_KEY_PHONE_NUMBER", "");
        final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL", "");
        final String vcTask = reqData.getString("DATA_KEY_VC_TASK", "");
        String vcBiz = reqData.getString("DATA_KEY_VC_BIZ", "");
        final String vcId = reqData.getString("DATA_KEY_VC_ID", "");
        final String trId = reqData.getString("DATA_KEY_TRID", "");
        final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
        final String profile = reqData.getString("DATA_KEY_PROFILE", "");
        byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");

        // Param Check
        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if ("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if ("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if ("".equals(phoneNumber) || phoneNumber == null) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_PHONE_NUMBER is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if ("".equals(trId) || trId == null) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_TRID is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if ("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }


        if ("".equals(profile) || profile == null) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_PROFILE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        if(vcBiz.equals("00000000000000000000")) vcBiz = "";
        if(issueSiteCode.equals("00000")) issueSiteCode = "";

        // the phone number must be the device's and match the stored one
        try {
            String deviceNumber = KFTCFDidDeviceInfo.getPhoneNumber(context);
            if(phoneNumber.equals(deviceNumber)) {
                String preferenceNumber = preference.read("spPhoneNumber","");
                if(!"".equals(preferenceNumber)) {
                    if(!phoneNumber.equals(preferenceNumber)) {
                        finishWithErrorCode(context, -4005);
                        return;
                    }
                }
            }
            else if(!KFTCFDidManager.printLog){
                finishWithErrorCode(context, -4005);
                return;
            }
        }
        catch(KFTCFDidException e){
            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
            finishWithErrorCode(context, -4005);
            return;
        }

        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }

        // check spKeyEm2 For reqVCRecover
        String spKeyEm2 = preference.read("spKeyEm2","");
        if (!"".equals(spKeyEm2)) {
            // 인증 모듈 init
            KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
            final String issueSiteCode2 = issueSiteCode;
            final String vcBiz2 = vcBiz;
            Handler.Callback authCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle resultData = msg.getData();
                    String resultCode = resultData.getString("resultCode");

                    if (resultCode.equals("000")) {
                        char[] sendKeyMaterial = resultData.getCharArray("DATA_KEY_PASSWORD");
                        startConnect(sendKeyMaterial, trId, useSiteCode, useSvcCode, phoneNumber, issueSiteCode2, vcLevel, vcTask, vcBiz2, vcId, profile);
                    } else {
                        String failCount = resultData.getString("DATA_KEY_AUTH_FAIL_CNT");
                        sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), failCount);
                    }

                    return false;
                }
            };
            KFTCFDidAuthenticator.setResultHandler(new Handler(authCallback));
            KFTCFDidAuthenticator.authenticate();
            return;
        }

        if ("".equals(spKeyEm2) && token==null) {
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        byte[] uSk = null;

        if (spKeyEm2.length() != 0) {
            try {
                uSk = decryptSecretKey(token, spKeyEm2);
            } catch (Exception e) {
                finishWithErrorCode(context, -4301);
                return;
            }
        }

        // no stored key: create a new one and save it
        if(uSk == null) {
            uSk = KFTCFDidCrypto.randomBytes(256);
            saveSKData(token, uSk);
        }

        // register auth tech "116"
        try {
            KFTCFDidDBAuthTech authDB = new KFTCFDidDBAuthTech(context);
            authDB.open();
            authDB.insertColumn("116", 0);
        }
        catch(KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
            KFTCFDidDebug.logMessage("[reqVCRecover] Error : "+e.getMessage());
            finishWithErrorCode(context, -4102);
            return;
        }

        char[] sendKeyMaterial = new String(uSk).toCharArray();

        startConnect(sendKeyMaterial, trId, useSiteCode, useSvcCode, phoneNumber, issueSiteCode, vcLevel, vcTask, vcBiz, vcId, profile);
    }

    public void reqVCAuthToken(Bundle reqData, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCAuthToken Start");

        Set<String> keys = reqData.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object received = reqData.get(key);

            if (received instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCAuthToken] reqData : " + key + " [" + received.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCAuthToken] reqData : " + key + " [" + received + "]");
            }
        }

        completeListener = listener;

        final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
        final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
        final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
        final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
        // Param Check
        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqVCAuthToken] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCAuthToken] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if ("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqVCAuthToken] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if (token == null) {
            KFTCFDidDebug.logMessage("[reqVCAuthToken] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
            finishWithErrorCode(context, -4001);
            return;
        }
        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCAuthToken] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }
        String spKeyEm = preference.read("spKeyEm2","");
        if(spKeyEm.equals("")) {
            finishWithErrorCode(context, -4002);
            return;
        }
        KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
        Handler.Callback authCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle resultData = msg.getData();
                String resultCode = resultData.getString("resultCode");

                if (resultCode.equals("000")) {
                    char[] sendKeyMaterial = resultData.getCharArray("DATA_KEY_PASSWORD");
                    unlockKeyManager(sendKeyMaterial, new IWKeyManagerInterface.OnUnLockListener() {
                        @Override
                        public void onSuccess() {
                            Bundle kftcfReqVcGenTokenResBundle = new Bundle();
                            kftcfReqVcGenTokenResBundle.putString("DATA_KEY_RESULT", "Y");
                            KFTCFDidManager.sendData("0000", kftcfReqVcGenTokenResBundle);
                        }

                        @Override
                        public void onCancel() {
                            finishWithErrorCode(context, -3002);
                        }

                        @Override
                        public void onFail(int i) {
                            finishWithErrorCode(context, -3001);
                        }
                    });
                } else {
                    String failCount = resultData.getString("DATA_KEY_AUTH_FAIL_CNT");
                    sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), failCount);
                }

                return false;
            }
        };
        KFTCFDidAuthenticator.setResultHandler(new Handler(authCallback));
        KFTCFDidAuthenticator.authenticate();
    }

    // Stores the secret key's hash (hex) followed by the encrypted secret key,
    // encrypted again with a key taken from the device id, under "spKeyEm2".
    public static void saveSKData(byte[] authTk, byte[] secretKey) {
        try {
            byte[] uHSK = KFTCFDidCrypto.sha256(authTk);
            byte[] hSK = KFTCFDidCrypto.sha256(uHSK);
            byte[] iv = new byte[16];
            System.arraycopy(iv,0,hSK,0,16);
            String eSK = KFTCFDidCrypto.encryptAes(hSK,iv,secretKey);

            byte[] skHash = KFTCFDidCrypto.sha256(secretKey);
            String keyStore = KFTCFDidUtil.toUpperHex(skHash);
            keyStore += eSK;

            byte[] eKey = KFTCFDidUtil.hexToBytes(deviceId);
            byte[] key = new byte[16];
            iv = new byte[16];
            System.arraycopy(eKey,0,key,0,16);
            System.arraycopy(eKey,16,key,0,16);

            byte[] spKey = KFTCFDidCrypto.ariaEncrypt(key, iv, keyStore.getBytes());
            String encSpKey = KFTCFDidUtil.toUpperHex(spKey);
            preference.edit("spKeyEm2",encSpKey);
        }catch(KFTCFDidException e){

        }catch(KFTCFDidExceptionCrypto e){
            e.printStackTrace();
        }
    }
}
