package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import com.dalleria.omnione.core.data.iw.profile.IssueProfile;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.data.IWKey;

import org.json.JSONArray;
import app.fdid.message.DtIssueVcTask;
import app.fdid.message.DtiSvcInfoTask;
import app.fdid.message.SsConnectTask;

public class KFTCFDidManager implements KFTCFDidConst {

    private static IWDIDManager     didManager;
    private static IWKeyManager     keyManager;

    private static Context           context;
    private static String            svcMode;
    private static String            deviceId;
    private static boolean    initialized = false;
    private static KFTCFDidSharedPreference  preference;

    public  Handler  mainHandler =  new Handler(Looper.getMainLooper());

    private void processVcEntrustIssue(final char[] password, final String useSiteCode, final String useSvcCode,
                                       final String issueSiteCode, final String phoneNumber, final String orgDidKeyId, final String trId, final String vcMngHead, final String vcMngTail, final String vcBizCode,
                                       final String regType, final String forceReIssuYN, final String vcAttrDoc) {

        KFTCFDidDebug.logMessage("[DID] processVcEntrustIssue Start");

        Bundle bundle3 = new Bundle();
        String nonce = KFTCFDidCrypto.generateRandomId();

        bundle3.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
        bundle3.putString("nonceC", nonce);
        bundle3.putString("svcMode", svcMode);

        Handler.Callback connectCallback = new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");

                Bundle bodyData = msg.getData();
                if (bodyData != null) {
                    try {
                        String nonceS = bodyData.getString("nonceS");
                        String sessionKey = nonce + nonceS +  getPhoneNumber().substring(4, 12);
                        byte[] sessionSymmetricKey = KFTCFDidCrypto.sha256OfText(sessionKey);

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("svcMode", svcMode);
                        bundle2.putString("DATA_KEY_DEVICE_ID", decryptText2(sessionSymmetricKey, deviceId));
                        bundle2.putString("DATA_KEY_DEVICE_OS", "1");
                        bundle2.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                        bundle2.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);
                        bundle2.putString("DATA_KEY_PHONE_NUMBER", phoneNumber);          // 사용자 휴대폰번호
                        bundle2.putString("DATA_KEY_ORG_DID_KEY_ID", orgDidKeyId);
                        bundle2.putString("DATA_KEY_TRID", decryptText2(sessionSymmetricKey, trId));                // 요청 고유번호
                        bundle2.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                        bundle2.putString("vcMngCode", vcMngHead + vcMngTail);

                        bundle2.putString("DATA_KEY_VC_BIZ", vcBizCode);
                        bundle2.putString("DATA_KEY_REG_TYPE", regType);
                        bundle2.putString("forceReIssuYN", forceReIssuYN);
                        bundle2.putString("DATA_KEY_VC_ATTR_DOC", decryptText2(sessionSymmetricKey, vcAttrDoc));
                        if(didManager.isExistDID()) {
                            bundle2.putString("suppDidInfoYN", "N");
                        }
                        else {
                            bundle2.putString("suppDidInfoYN", "Y");
                        }
                        new DtiSvcInfoTask(context, new Handler.Callback() {
                            public boolean handleMessage(Message msg) {
                                Bundle bodyData = msg.getData();
                                if (bodyData != null) {
                                    // 응답코드 5002: 키를 준비하고 DID 등록 후 처음부터 다시 진행
                                    if (bodyData.getString("rspCode", "").equals("5002")) {
                                        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
                                            @Override
                                            public void onSuccess() {

                                                try {
                                                    KFTCFDidDebug.logMessage("[processVcInfo] keyId : " + "check");
                                                    if (!keyManager.isExistKey("kftcDid00000001")) {
                                                        keyManager.removeAllKeys();

                                                        KFTCFDidDebug.logMessage("[processVcInfo] generateRandomKey : " + "kftcDid00000001");
                                                        keyManager.generateRandomKey("kftcDid00000001", IWKey.ALGORITHM_TYPE.ALGORITHM_SECP256k1.getValue());
                                                    }
                                                } catch (IWException iwEx) {
                                                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + iwEx.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(iwEx.getErrorCode()));
                                                }
                                                registerDid( useSiteCode, useSvcCode, phoneNumber, "kftcDid00000001", "", "", new OnCompleteListener() {
                                                    @Override
                                                    public void onComplete(String rspCode, Bundle bundle) {
                                                        processVcEntrustIssue( password,  useSiteCode,  useSvcCode,
                                                                issueSiteCode,  phoneNumber,  orgDidKeyId,  trId,  vcMngHead,  vcMngTail,  vcBizCode,
                                                                regType,  forceReIssuYN,  vcAttrDoc);
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onFail(int i) {
                                                finishWithErrorCode(context, -3001);
                                            }
                                            @Override
                                            public void onCancel() {
                                                finishWithErrorCode(context, -3002);
                                            }
                                        });
                                    }
                                    else {
                                        try {

                                            String userDidKeyId = bodyData.getString("userDidKeyId", "");
                                            String suppInfoDoc = bodyData.getString("suppInfoDoc", "");
                                            String vcProfileInfo = bodyData.getString( "vcProfileInfo");

                                            if(!"".equals(userDidKeyId)) {
                                                userDidKeyId = decryptText(sessionSymmetricKey, userDidKeyId);
                                            }
                                            if(!"".equals(suppInfoDoc)) {
                                                suppInfoDoc = decryptText(sessionSymmetricKey, suppInfoDoc);
                                            }

                                            KFTCFDidDebug.logMessage("suppInfoDoc : " + suppInfoDoc);
                                            KFTCFDidDebug.logMessage("userDidKeyId : " + userDidKeyId);

                                            if(userDidKeyId.length()==0) {

                                                if (didManager.isExistDID()) {
                                                    try {
                                                        userDidKeyId = keyManager.getKeyIdList().get(0).toString();
                                                    } catch (IWException iwEx) {
                                                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + iwEx.getMessage());
                                                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(iwEx.getErrorCode()));
                                                        userDidKeyId = "";
                                                    }
                                                } else {
                                                    userDidKeyId = "kftcDid00000001";
                                                }
                                            }
                                            else if (didManager.isExistDID()) {
                                                // 이미 DID가 있으면 기존 키 ID를 사용
                                                String oldKeyId;
                                                try {
                                                    oldKeyId = (String) keyManager.getKeyIdList().get(0);
                                                } catch (IWException iwEx) {
                                                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + iwEx.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(iwEx.getErrorCode()));
                                                    oldKeyId = "";
                                                }
                                                KFTCFDidDebug.logMessage("[reqVCIssueInfo] oldKeyId : " + oldKeyId);
                                                userDidKeyId = oldKeyId;
                                            }
                                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] didKeyId : " + "");

                                            processVcInfo(password, useSiteCode, useSvcCode, phoneNumber, vcProfileInfo, userDidKeyId, suppInfoDoc, new OnCompleteListener() {
                                                @Override
                                                public void onComplete(String rspCode, Bundle rspBundle) {

                                                    if(rspCode.equals("0000")) {
                                                        Bundle bundle3 = new Bundle();
                                                        String nonce = KFTCFDidCrypto.generateRandomId();

                                                        bundle3.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                                                        bundle3.putString("nonceC", nonce);
                                                        bundle3.putString("svcMode", svcMode);

                                                        Handler.Callback connectCallback = new Handler.Callback() {
                                                            public boolean handleMessage(Message msg) {
                                                                KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");

                                                                Bundle bodyData = msg.getData();
                                                                if (bodyData != null) {
                                                                    try {
                                                                        String nonceS = bodyData.getString("nonceS");
                                                                        String sessionKey = nonce + nonceS;
                                                                        sessionKey = sessionKey + getPhoneNumber().substring(4, 12);
                                                                        byte[] sessionSymmetricKey = KFTCFDidCrypto.sha256OfText(sessionKey);

                                                                        String wtMngToken = preference.read("spKeyWtMngToken", "");

                                                                        byte[] reqVcIssuByte = rspBundle.getByteArray("DATA_KEY_VC_REQUEST");


                                                                        Bundle bundle2 = new Bundle();
                                                                        bundle2.putString("svcMode", svcMode);
                                                                        bundle2.putString("DATA_KEY_DEVICE_ID", decryptText2(sessionSymmetricKey, deviceId));
                                                                        bundle2.putString("DATA_KEY_DEVICE_OS", "1");
                                                                        bundle2.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                                                                        bundle2.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);
                                                                        bundle2.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                                                                        bundle2.putString("DATA_KEY_PHONE_NUMBER", decryptText2(sessionSymmetricKey, phoneNumber));           // 사용자 휴대폰번호
                                                                        bundle2.putString("DATA_KEY_TRID", decryptText2(sessionSymmetricKey, trId));
                                                                        bundle2.putString("reqVcIssuDoc", new String(reqVcIssuByte));
                                                                        bundle2.putString("DATA_KEY_WT_MNG_TOKEN", decryptText2(sessionSymmetricKey, wtMngToken));

                                                                        new DtIssueVcTask(context, new Handler.Callback() {
                                                                            public boolean handleMessage(Message msg) {

                                                                                String issuTaskNonce = "";
                                                                                String issuePublicKey = "";
                                                                                int endpointEncryptType = 2;

                                                                                String issuVcDoc = "";
                                                                                Bundle bodyData = msg.getData();
                                                                                if (bodyData != null) {

                                                                                    boolean docDecrypted = false;
                                                                                    try {
                                                                                        issuVcDoc = bodyData.getString("issuVcDoc", "");
                                                                                        issuVcDoc = decryptText(sessionSymmetricKey, issuVcDoc);
                                                                                        docDecrypted = true;
                                                                                    } catch (Exception ex) {
                                                                                        issuVcDoc = "";
                                                                                        KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + ex.getMessage());
                                                                                        finishWithErrorCode(context, -4004);
                                                                                    }

                                                                                    // 발급 프로파일에서 암호화 방식, 공개키, nonce 추출
                                                                                    if (docDecrypted) {
                                                                                        try {
                                                                                            String profileString = new String(Base64.decode(vcProfileInfo, Base64.URL_SAFE));
                                                                                            IssueProfile issueProfile = new IssueProfile();
                                                                                            issueProfile.fromJson(profileString);

                                                                                            String endPoint = issueProfile.getIssueInnerProfile().getCallBackUrl();
                                                                                            endpointEncryptType = issueProfile.getIssueInnerProfile().getEncryptType();
                                                                                            issuePublicKey = issueProfile.getIssueInnerProfile().getPublicKey();
                                                                                            issuTaskNonce = issueProfile.getIssueInnerProfile().getNonce();

                                                                                            KFTCFDidDebug.logMessage("issueEncryptType : " + endpointEncryptType);
                                                                                            KFTCFDidDebug.logMessage("issuePublicKey : " + issuePublicKey);
                                                                                            KFTCFDidDebug.logMessage("issueNonce 2: " + issuTaskNonce);
                                                                                        } catch (Exception ex) {
                                                                                            KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + ex.getMessage());
                                                                                            finishWithErrorCode(context, -4004);
                                                                                        }
                                                                                    }

                                                                                    sendVcIssueRequest(useSiteCode, password, issuTaskNonce, endpointEncryptType, issuePublicKey, issuVcDoc, false, null);
                                                                                }

                                                                                return false;
                                                                            }
                                                                        }).execute(bundle2);

                                                                    } catch (KFTCFDidException  didEx) {
                                                                        KFTCFDidDebug.logMessage("[reqVcEntrustIssue] Error : " + didEx.getMessage());
                                                                        finishWithErrorCode(context, -4402);
                                                                    }
                                                                }

                                                                return false;
                                                            }
                                                        };
                                                        new SsConnectTask(context, connectCallback).execute(bundle3);
                                                    }
                                                    else {
                                                        sendData(rspCode, rspBundle);
                                                    }

                                                }
                                            });

                                        } catch (KFTCFDidException  didEx) {
                                            KFTCFDidDebug.logMessage("[reqVcEntrustIssue] Error : " + didEx.getMessage());
                                            finishWithErrorCode(context, -4999);
                                        }
                                    }
                                }
                                else {
                                    finishWithErrorCode(context, -4402);
                                }
                                return false;
                            }
                        }).execute(bundle2);


                    } catch (KFTCFDidException  didEx) {
                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + didEx.getMessage());
                        finishWithErrorCode(context, -4203);
                    }
                }
                else {
                    KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
                    finishWithErrorCode(context, -4402);
                }
                return false;
            }
        };
        new SsConnectTask(context, connectCallback).execute(bundle3);
    }



    private boolean isAuthTechCode(String authTechCode) {
        boolean authTechCodeFlag = false;

        int authTechCodeInt = 0;
        try {
            authTechCodeInt = Integer.parseInt(authTechCode);
            authTechCodeFlag = false;
            // "000" 이거나 900 이상이면 단말 지원 목록 확인 없이 허용
            if("000".equals(authTechCode)||authTechCodeInt >= 900) {
                authTechCodeFlag = true;
            }
        }
        catch (Exception ex) {
            return authTechCodeFlag;
        }

        // 그 외에는 단말이 지원하는 인증기술코드 목록에 있는지 확인
        if(!authTechCodeFlag) {

            try {

                String suppAuthTechStr = KFTCFDidDeviceInfo.getSupportedServiceCodes(context);
                JSONArray deviceInfoArr = new JSONArray(suppAuthTechStr);
                for(int i = 0; i < deviceInfoArr.length(); i++){
                    if(deviceInfoArr.get(i).toString().equals(authTechCode))
                    {
                        authTechCodeFlag = true;
                    }
                }
            }
            catch (Exception ex) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + ex.getMessage());
                finishWithErrorCode(context, -4004);
                return false;
            }

            KFTCFDidDebug.logMessage("isAuthTechCode : " + authTechCodeFlag);
        }

        return authTechCodeFlag;
    }


}
