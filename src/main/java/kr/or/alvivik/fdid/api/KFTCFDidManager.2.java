package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import com.dalleria.omnione.core.data.did.DIDAssertionType;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.iw.profile.IssueProfile;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import java.util.List;

public class KFTCFDidManager implements KFTCFDidConst {
    public static OnCompleteListener completeListener;
    private static MsgController msgController;
    private static Context context;
    private static byte[] token;
    private static boolean initialized = false;
    private static IWKeyManager keyManager;
    private static IWDIDManager didManager;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String svcMode;
    private static KFTCFDidSharedPreference preference;

    public void reqVCVerify(final Bundle reqData, final OnCompleteListener onCompleteListener) {
        KFTCFDidDebug.logMessage("[DID] reqVCVerify Start");

        for (String key : reqData.keySet()) {
            Object value = reqData.get(key);

            if (value instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCVerify] " + "reqData : " + key + " [" + value.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCVerify] " + "reqData : " + key + " [" + value + "]");
            }
        }

        completeListener = onCompleteListener;

        final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", ""); // 이용자 기관 사이트 코드
        final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", ""); // 이용자 기관 서비스 코드
        final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE", ""); // 발급 기관 사이트 코드
        final String profile = reqData.getString("DATA_KEY_PROFILE", ""); // 검증 요청 프로파일

        String level = reqData.getString("DATA_KEY_VC_LEVEL", ""); // 검증 대상 VC의 level
        String task = reqData.getString("DATA_KEY_VC_TASK", ""); // 검증 대상 VC의 task 항목
        String biz = reqData.getString("DATA_KEY_VC_BIZ", ""); // 검증 대상 VC의 biz 항목

        final String vcId = reqData.getString("DATA_KEY_VC_ID", "");
        final String includePrivacy = reqData.getString("DATA_KEY_INCLUDE_PRIVACY", ""); // VC 개인정보 포함여부
        final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", ""); //인증 기술 코드

        final String signText = reqData.getString("DATA_KEY_SIGN_TEXT", ""); // 전자서명 대상 문자열

        final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN"); // 인증 토큰

        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) { // 이용기관 사이트코드 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) { // 이용기관 서비스코드 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) { // 발급처 사이트코드 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(level) || level == null || level.length() != 3) { // VC level 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(task) || task == null || task.length() != 3) { // VC task코드 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(profile) || profile == null) { // 검증요청 프로파일 필수
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_PROFILE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if (svcMode.equals("2")) {
            if ("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3 || authTechCode.equals("000")) {
                KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
                finishWithErrorCode(context, -4001);

                return;
            }

            if (!authTechCode.equals("100") && !authTechCode.equals("121") && token == null) {
                KFTCFDidDebug.logMessage("[reqVCVerify] Error : Invalid Parameter(DATA_KEY_AUTH_TOKEN is null)");
                finishWithErrorCode(context, -4001);

                return;
            }
        }

        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);

            return;
        }

        if ("".equals(preference.read("spKeyEm2", ""))) { // 가입자 미등록
            finishWithErrorCode(context, -4002);

            return;
        }

        if (!"".equals(vcId)) {
            try {
                KFTCFDidDBVC dbvc = new KFTCFDidDBVC(context);

                dbvc.open();

                Cursor cur = dbvc.getColumnVcId(vcId);
                cur.moveToNext();

                if (cur.getCount()==1) {
                    level = cur.getString(cur.getColumnIndex("VC_LEVEL"));
                    task = cur.getString(cur.getColumnIndex("VC_TASK"));
                    biz = cur.getString(cur.getColumnIndex("VC_BIZ"));
                } else if (cur.getCount()==0) {
                    finishWithErrorCode(context, -4002);
                    return;
                } else {
                    finishWithErrorCode(context, -4004);
                    return;
                }
            } catch (KFTCFDidException e) {
                finishWithErrorCode(context, -4101);
                return;
            }
        }

        KFTCFDidDebug.logMessage("vcLevel : " + level);
        KFTCFDidDebug.logMessage("vcTask : " + task);
        KFTCFDidDebug.logMessage("vcBiz : " + biz);

        if (useSiteCode.equals("00099") && keyManager.isUnLock()) {
            verifyCredential(null, profile, ("N".equals(includePrivacy))?false:true, signText, useSiteCode, level, task, biz, false);
        } else {
            KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);

            final String vcLevel = level;
            final String vcTask = task;
            final String vcBiz = biz;

            final Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    final Bundle data = message.getData();
                    final String resultCode = data.getString("resultCode");

                    if (resultCode.equals("000")) {
                        final char[] password = data.getCharArray("DATA_KEY_PASSWORD");
                        verifyCredential(password, profile, ("N".equals(includePrivacy))?false:true, signText, useSiteCode, vcLevel, vcTask, vcBiz, false);
                    } else {
                        final String authFailCount = data.getString("DATA_KEY_AUTH_FAIL_CNT");
                        sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), authFailCount);
                    }

                    return false;
                }
            };

            KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
            KFTCFDidAuthenticator.authenticate();
        }
    }

    public void reqVCIssue(final Bundle reqData, final OnCompleteListener onCompleteListener) {
        KFTCFDidDebug.logMessage("[DID] reqVCIssue Start");

        for (String key : reqData.keySet()) {
            Object value = reqData.get(key);

            if (value instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqVCIssue] " + "reqData : " + key + " [" + value.toString() + "]");
            } else {
                KFTCFDidDebug.logMessage("[reqVCIssue] " + "reqData : " + key + " [" + value + "]");
            }
        }

        completeListener = onCompleteListener;

        final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", ""); // 이용자 기관 사이트 코드
        final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", ""); // 이용자 기관 서비스 코드
        final String vc = reqData.getString("DATA_KEY_VC", ""); // 발급 대상 VC
        final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", ""); //인증 기술 코드
        final String profile = reqData.getString("DATA_KEY_PROFILE", ""); // 발급 프로파일
        final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN"); // 인증 토큰

        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) { // 이용기관 사이트코드 필수
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) { // 이용기관 서비스코드 필수
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(vc) || vc == null) { // VC 필수
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(DATA_KEY_VC is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        if ("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) { // 인증기술코드 필수
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
            finishWithErrorCode(context, -4001);

            return;
        }

        // AUTH Tech Code 검증(지원하지 않는 값이 들어온 경우 에러 처리)
        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);

            return;
        }

        KFTCFDidDebug.logMessage("[DID] DATA_KEY_VC : " + vc);

        int encryptType = 0;
        String publicKey = "";
        String nonce = "";

        try {
            byte[] decoded = Base64.decode(profile, Base64.URL_SAFE);
            String profileValue = new String(decoded);

            IssueProfile issueProfile = new IssueProfile();
            issueProfile.fromJson(profileValue);

            issueProfile.getIssueInnerProfile().getCallBackUrl();
            encryptType = issueProfile.getIssueInnerProfile().getEncryptType();
            publicKey = issueProfile.getIssueInnerProfile().getPublicKey();
            nonce = issueProfile.getIssueInnerProfile().getNonce();

            KFTCFDidDebug.logMessage("issueEncryptType : " + encryptType);
            KFTCFDidDebug.logMessage("issuePublicKey : " + publicKey);
            KFTCFDidDebug.logMessage("issueNonce 2: " + nonce);
        } catch (Exception e) {
            KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e.getMessage());
            finishWithErrorCode(context, -4004);

            return;
        }

        // UnLock 상태가 아니면 인증을 시작함
        if (!keyManager.isUnLock()) {
            if (authTechCode.equals("000")) {
                finishWithErrorCode(context, -3101);
            } else {
                final String finalNonce = nonce;
                final int finalEncryptType = encryptType;
                final String finalPublicKey = publicKey;

                KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
                final Handler.Callback callback = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        final Bundle data = message.getData();
                        final String resultCode = data.getString("resultCode");

                        if (resultCode.equals("000")) {
                            final char[] password = data.getCharArray("DATA_KEY_PASSWORD");

                            requestCredentialIssue(useSiteCode, password, finalNonce, finalEncryptType, finalPublicKey, vc, false, null);
                        } else {
                            final String authFailCount = data.getString("DATA_KEY_AUTH_FAIL_CNT");
                            sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode), authFailCount);
                        }

                        return false;
                    }
                };

                KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
                KFTCFDidAuthenticator.authenticate();
            }
        } else {
            requestCredentialIssue(useSiteCode, null, nonce, encryptType, publicKey, vc, false, null);
        }
    }

    private void revokeCredential(final char[] password, final String vcId) {
        KFTCFDidDebug.logMessage("[DID] processVcRevoke Start");

        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {

            @Override
            public void onSuccess() {
                try {
                    new DIDs(didManager.makeRequestDIDsRead()); // did 문서 생성
                    String registeredKeyId = (String) keyManager.getKeyIdList().get(0);// 최초 생성된 keyid 가져오기
                    // VC List
                    VerifiableCredential verifiableCredential = new VerifiableCredential();

                    try {
                        List<VerifiableCredential> verifiableCredentialList = keyManager.getCredentials();
                        KFTCFDidDebug.logMessage("verifiableCredentialList : " + verifiableCredentialList.size());

                        if(verifiableCredentialList != null) {
                            for(int index= 0; index < verifiableCredentialList.size(); index++) {
                                String getVcId = verifiableCredentialList.get(index).getId().toString();
                                KFTCFDidDebug.logMessage("VC ID : " + getVcId);

                                KFTCFDidDebug.logMessage("vcId : " + vcId);
                                if (vcId.equals(getVcId)) {
                                    verifiableCredential = verifiableCredentialList.get(index);
                                }
                            }
                        }

                    } catch (Exception e) {
                        KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4002);
                        return;
                    }

                    final String VcId = verifiableCredential.getId();

                    if (!"".equals(VcId) && VcId != null) {
                        final String signData = VcId;
                        String di = didManager.makeDIDAssertion(DIDAssertionType.DEFAULT, registeredKeyId, signData.getBytes(), null, keyManager);

                        Bundle result = new Bundle();
                        result.putString("DATA_KEY_VC_ID", VcId);
                        result.putString("DATA_KEY_VC_REVOKE", di);

                        sendData("0000", result);
                    } else {
                        KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : ERROR_DID_DATA_USER_NOT_REGISTERED");
                        finishWithErrorCode(context, -4002);
                    }
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : " + e.getMessage());
                    finishWithErrorCode(context,
                            KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                }
            }

            @Override
            public void onFail(int nRet) {
                finishWithErrorCode(context, -3001);
            }

            @Override
            public void onCancel() {
                finishWithErrorCode(context, -3002);
            }

        });
    }

}
