package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.data.IWKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.fdid.message.FDidSuppInfoTask;
import app.fdid.message.FdidSuppTask;
import app.fdid.message.SsConnectTask;

public class KFTCFDidManager implements KFTCFDidConst {
    private static Context context;
    private static String svcMode;
    private static String deviceId;
    private static String appId;
    private static boolean printLog = false;
    private static boolean realMode = false;

    private static IWKeyManager keyManager;
    private static IWDIDManager didManager;

    private static KFTCFDidSharedPreference preference;

    public static OnCompleteListener completeListener;

    private void startConnect(char[] password, String indexDocData, String issueSiteCode, String issuerCode, String phoneNumber, String signMsg, String accountNum,
                              String accountPW, String product, String vcOption, String authMode) {
        Bundle bundle = new Bundle();

        String nonceC = KFTCFDidCrypto.generateRandomId();
        bundle.putString("nonceC", nonceC);

        bundle.putString("DATA_KEY_USE_SITE_CODE", issueSiteCode);

        bundle.putString("svcMode", svcMode);

        Handler.Callback connectCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                KFTCFDidDebug.logMessage("MsgProcessConnect");

                final Bundle bundle = message.getData();

                if (bundle != null) {
                    try {
                        String nonceS = bundle.getString("nonceS");
                        KFTCFDidDebug.logMessage("nonceS : " + nonceS);

                        KFTCFDidDebug.logMessage("trId : " + indexDocData);

                        String appPhoneNumber = getPhoneNumber();
                        String phoneNum = appPhoneNumber.substring(4, 12);
                        String appPhoneNum = phoneNum;

                        String orgMessage = nonceC + nonceS + appPhoneNum;
                        byte[] hashMessage = KFTCFDidCrypto.sha256OfText(orgMessage);

                        if(didManager.isExistDID()) {
                            String spKeyWtMngToken = preference.read("spKeyWtMngToken", "");
                            recoverVc(hashMessage, spKeyWtMngToken, indexDocData, issueSiteCode, issuerCode, signMsg, accountNum, accountPW, product, vcOption, password, authMode);
                            return false;
                        }

                        KFTCFDidDebug.logMessage("password :" + password.toString());

                        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
                            @Override
                            public void onSuccess() {
                                Bundle bundle = new Bundle();
                                bundle.putString("svcMode", svcMode);
                                bundle.putString("DATA_KEY_USE_SITE_CODE", issueSiteCode);
                                bundle.putString("DATA_KEY_USE_SVC_CODE", issuerCode);

                                try {
                                    bundle.putString("DATA_KEY_DEVICE_ID", decryptText2(hashMessage, deviceId));
                                    bundle.putString("DATA_KEY_TRID", decryptText2(hashMessage, indexDocData));
                                } catch (KFTCFDidException e) {
                                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());

                                }
                                bundle.putString("DATA_KEY_DEVICE_OS", "1"); //안드로이드(1) /아이폰(2) 고정값

                                new FDidSuppInfoTask(context, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message reqMessage) {
                                        final Bundle reqBundle = reqMessage.getData();
                                        if (reqBundle != null) {
                                            try {
                                                String keyId = decryptText(hashMessage, reqBundle.getString("didKeyId"));
                                                String didDoc = decryptText(hashMessage, reqBundle.getString("suppInfoDoc"));

                                                try {
                                                    KFTCFDidDebug.logMessage("keyId : check");
                                                    boolean isExistKey = keyManager.isExistKey(keyId);
                                                    if (!isExistKey) {
                                                        KFTCFDidDebug.logMessage("generateRandomKey : " + keyId);
                                                        keyManager.generateRandomKey(keyId, IWKey.ALGORITHM_TYPE.ALGORITHM_SECP256k1.getValue());
                                                    }

                                                } catch (IWException e) {
                                                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());

                                                    KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                                                    return false;
                                                }

                                                KFTCFDidDebug.logMessage("didKeyId : " + keyId);
                                                KFTCFDidDebug.logMessage("didRegDoc : " + didDoc);

                                                KFTCFDidDebug.logMessage("makeRequestDIDsModify");
                                                String didRegReq = didManager.makeRequestDIDsModify(didDoc, keyId, keyManager);

                                                DIDs dids = new DIDs(didRegReq);
                                                String did = dids.getId();

                                                KFTCFDidDebug.logMessage("did : " + did);

                                                String nonce = UUID.randomUUID().toString();
                                                String proof = didManager.makeProof(didRegReq, keyId, KFTCFDidCrypto.sha256OfText(nonce), keyManager);

                                                KFTCFDidDebug.logMessage("MsgProcessFDidSupp proof : " + proof);

                                                Bundle bundle = new Bundle();
                                                bundle.putString("svcMode", svcMode);

                                                bundle.putString("DATA_KEY_DEVICE_ID", decryptText2(hashMessage, deviceId));
                                                bundle.putString("DATA_KEY_DEVICE_OS", "1"); // (1 => Android)
                                                bundle.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                                                bundle.putString("DATA_KEY_ISSUE_SVC_CODE", issuerCode);
                                                bundle.putString("DATA_KEY_PHONE_NUMBER", decryptText2(hashMessage, phoneNumber));
                                                bundle.putString("DATA_KEY_DID_DOC_REG_INFO", decryptText2(hashMessage, proof));

                                                String walletToken = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256OfText(issueSiteCode + deviceId));
                                                List<String> pubKeyProofRefList = new ArrayList<>();
                                                pubKeyProofRefList.add(walletToken);
                                                byte[] challenge;
                                                try {
                                                    challenge = new GDPCryptoHelperClient().generateSecureRandom(20);
                                                } catch (IWException e) {
                                                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                                    KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                                                    return false;
                                                }

                                                // 서명 생성을 위해 DID 문서를 잠시 저장했다가 지움
                                                didManager.saveToFile(didRegReq);

                                                String CONF_DID_SUPP_SIGN = didManager.makeDIDAssertion(keyId, challenge, pubKeyProofRefList, keyManager);
                                                didManager.deleteDIDFile();

                                                bundle.putString("DATA_KEY_CONF_DID_SUPP_SIGN", CONF_DID_SUPP_SIGN);
                                                new FdidSuppTask(context, new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(Message reqMessage) {
                                                        final Bundle bundle = reqMessage.getData();
                                                        if (bundle != null) {

                                                            // DID 등록
                                                            try {
                                                                didManager.saveToFile(didRegReq);
                                                            } catch (IWException e) {
                                                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                                                KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                                finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                                                                return false;
                                                            }

                                                            // App의 보안저장소에 다음 값들을 보관한다.
                                                            // 키 식별자(KEY_ID), 월렛토큰, 전화번호
                                                            preference.edit("spDidKeyId", keyId);

                                                            String wtMngToken = bundle.getString("wtMngToken"); // Fintech API로부터 전송받은 wtMngToken

                                                            try {
                                                                wtMngToken = decryptText(hashMessage, wtMngToken); // hashMessage : Hash(nonce_c || nonce_s || appPhoneNum)
                                                                preference.edit("spKeyWtMngToken", wtMngToken);
                                                                preference.edit("spPhoneNumber", phoneNumber);
                                                                recoverVc(hashMessage, wtMngToken, indexDocData, issueSiteCode, issuerCode, signMsg, accountNum, accountPW, product, vcOption, password, authMode);
                                                            } catch (KFTCFDidException e) {
                                                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                                                KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                                finishWithErrorCode(context, -4203);
                                                                return false;
                                                            }

                                                        } else {
                                                            KFTCFDidDebug.logMessage("Delete Did");
                                                            didManager.deleteDIDFile();

                                                        }
                                                        return false;
                                                    }
                                                }).execute(bundle);

                                            } catch (KFTCFDidException e) {
                                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                                KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                finishWithErrorCode(context, -4203);

                                            } catch (IWException e) {
                                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());

                                                KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                                                finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                                                return false;
                                            }
                                        }

                                        return false;
                                    }
                                }).execute(bundle);


                            }

                            @Override
                            public void onFail(int errorCode) {
                                finishWithErrorCode(context, -3001);

                            }

                            @Override
                            public void onCancel() {
                                finishWithErrorCode(context, -3002);

                            }
                        });

                    } catch (KFTCFDidException e) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4203);
                        return false;
                    }

                } else {
                    KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
                    finishWithErrorCode(context, -4402);
                }

                return false;
            }
        };

        SsConnectTask ssConnectTask = new SsConnectTask(context, connectCallback);
        ssConnectTask.execute(bundle);
    }

    private void processVcInfo(char[] password, String targetDid, String issueSiteCode, String bankCode, String signMsg, String accountNum, String product, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] processVcInfo Start");

        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {

            @Override
            public void onSuccess() {

                try {
                    KFTCFDidDebug.logMessage("[processVcInfo] keyId : check");
                    // 키가 없으면 기존 키를 모두 지우고 새로 생성
                    boolean isExistKey = keyManager.isExistKey(accountNum);
                    if (!isExistKey) {
                        keyManager.removeAllKeys();
                        KFTCFDidDebug.logMessage("[processVcInfo] generateRandomKey : " + accountNum);
                        keyManager.generateRandomKey(accountNum, IWKey.ALGORITHM_TYPE.ALGORITHM_SECP256k1.getValue());
                    }

                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    return;
                }
                try {

                    if (didManager.isExistDID()) {
                        DIDs dids = new DIDs(didManager.makeRequestDIDsRead());

                        String did = dids.getId();
                        KFTCFDidDebug.logMessage("[processVcInfo] did : " + did);
                        KFTCFDidDebug.logMessage("[processVcInfo] didKeyId : " + accountNum);

                        byte[] vcReq = makeVcRequest(did, accountNum, signMsg);

                        Bundle bundle = new Bundle();
                        bundle.putByteArray("DATA_KEY_VC_REQUEST", vcReq);
                        listener.onComplete("0000", bundle);
                    } else {
                        if (product.length() != 0) {
                            requestVcIssue(targetDid, issueSiteCode, bankCode, accountNum, product, signMsg, listener);
                        } else {
                            requestVcIssueInfo(targetDid, issueSiteCode, bankCode, accountNum, product, signMsg, listener);
                        }
                        return;
                    }
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                }
            }

            @Override
            public void onFail(int errorCode) {
                KFTCFDidManager.finishWithErrorCode(context, -3001);
            }

            @Override
            public void onCancel() {
                KFTCFDidManager.finishWithErrorCode(context, -3002);
            }
        });

    }

    public static String decryptText2(byte[] key, String encHex) throws KFTCFDidException {
        byte[] KEY = new byte[16];
        byte[] IV = new byte[16];

        System.arraycopy(key, 0, KEY, 0, 16);
        System.arraycopy(key, 16, IV, 0, 16);

        if (encHex == null) {
            throw new KFTCFDidException("plainText is null");
        } else if (encHex.length() == 0) {
            throw new KFTCFDidException("plainText is empty");
        }

        try {
            return KFTCFDidCrypto.encryptAes(IV, KEY, encHex.getBytes());
        } catch (KFTCFDidExceptionCrypto e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isWalletUnLock(boolean isLockAfter) {
        if (isLockAfter) {
            keyManager.lock();
        }
        return keyManager.isUnLock();
    }

    public static void sendData(String code, Bundle data) {
        KFTCFDidDebug.logMessage("[sendData] resCode : " + code);
        data.putString("DATA_KEY_DEVICE_ID", deviceId);
        data.putString("DATA_KEY_VERSION", "0101");

        if (data != null) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                Object value = data.get(key);
                KFTCFDidDebug.logMessage("[sendData] " + key + " [" + value + "]");
            }
        }

        completeListener.onComplete(code, data);
    }

    public static void sendFailure(Context context, int resCode, String failCnt) {
        KFTCFDidAuthActivity.finishActivity();
        Bundle data = new Bundle();

        if (failCnt != null)
            data.putString("DATA_KEY_AUTH_FAIL_CNT", failCnt);

        sendData(Integer.toString(resCode), data);
    }

    public static boolean isRealMode() {
        return realMode;
    }

    private char[] readPassword(byte[] key) {
        char[] passwd;
        String psPassword2;
        byte[] secret = new byte[0];

        psPassword2 = preference.read("spKeyEm2", "");

        try {
            secret = decryptSecretKey(key, psPassword2);
        } catch (KFTCFDidException e) {
        } catch (KFTCFDidExceptionCrypto e) {
            e.printStackTrace();
        }

        String secret2 = new String(secret);

        passwd = secret2.toCharArray();

        return passwd;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static String getWalletFilePath() {
        return context.getFilesDir().getPath() + "/i.wallet";
    }

    public static String getPhoneNumber() {
        return appId;
    }

}
