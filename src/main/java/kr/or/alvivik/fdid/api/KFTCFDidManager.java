/*
 * Exposes the request entry points through which a host app registers a device DID and then
 * issues, recovers, verifies, lists, revokes and deletes verifiable credentials. Each req method
 * logs its bundle, stores the caller's listener, validates fixed-length codes and then either ends
 * with a negative error code or obtains wallet key material. That material is a password returned
 * by KFTCFDidAuthenticator through a result handler, or a secret created and stored under
 * "spKeyEm2" on first registration. The password unlocks the key manager, after which private
 * helpers open a server session with SsConnectTask and chain further network tasks whose callbacks
 * nest several levels deep. Replies leave through sendData, and failures through
 * finishWithErrorCode or sendFailure, which also close the authentication activity.
 * getInstance(Context) must run first, because the constructor and every helper read the static
 * context, device ID, preferences and DID and key managers it sets up.
 */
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
import android.util.Base64;
import com.dalleria.omnione.core.data.did.DIDAssertionType;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.iw.profile.IssueProfile;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import java.util.List;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import com.dalleria.omnione.core.key.data.IWKey;
import app.fdid.message.DtIssueVcTask;
import app.fdid.message.DtiSvcInfoTask;
import app.fdid.message.SsConnectTask;
import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.data.iw.Unprotected;
import com.dalleria.omnione.core.data.iw.profile.Filter;
import com.dalleria.omnione.core.data.iw.profile.VerifyProfile;
import com.dalleria.omnione.core.data.iw.v2.CredentialSubject;
import com.dalleria.omnione.core.key.PresentationBuilder;
import com.dalleria.omnione.core.key.data.AESType;
import java.util.ArrayList;
import android.security.KeyPairGeneratorSpec;
import com.dalleria.omnione.core.data.did.PublicKey;
import com.dalleria.omnione.core.util.DataSplitter;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Security;
import java.util.UUID;
import javax.security.auth.x500.X500Principal;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import app.fdid.message.FdidIssueTask;
import com.dalleria.omnione.core.eoscommander.crypto.digest.Sha256;
import app.fdid.message.RecoveryTask;
import app.fdid.message.RevokeTask;
import java.io.UnsupportedEncodingException;
import app.fdid.message.FDidSuppInfoTask;
import app.fdid.message.FdidSuppTask;
import app.fdid.message.VcTrListTask;
import android.os.Build;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import java.text.DateFormat;
import org.alvivik.mobile.authenticator.AuthenticatorBuilder;

/**
 * <p>KFTC FDID Manager 클래스</p>
 * <p>기관에서 직접적으로 접근할 수 있는 인터페이스 클래스</p>
 *
 * KFTCFDidManager
 *
 * KFTC FDID API
 *
 * Entry point for the DID credential requests. All state is static and shared by every instance,
 * so concurrent requests overwrite each other's listener and, in reqVCRevokeInfo, the token.
 * Entry point for credential-management and entrusted-issue requests; listener, token, key manager
 * and preferences are static, so every instance shares one request state.
 * All state is static and shared by every instance. The handler posts to the main thread.
 */
public class KFTCFDidManager implements KFTCFDidConst{
    /**
     * Context
     *
     * Every setPatternView overload reads resources through this context, so it must be non-null
     * before any of them is called.
     */
    private static Context context;
    /**
     * Android KeyStore opened by the constructor; within this class only createNewKeys reads it,
     * to test for and create its fixed alias.
     */
    private static KeyStore keyStore;
    /**
     * Persistent key-value store for state that outlives a request: "spKeyEm2" (the encrypted
     * secret record whose presence means a user is registered), "spDidKeyId", "spKeyWtMngToken"
     * and "spPhoneNumber". Each constructor call replaces it with a new wrapper over the same
     * context.
     */
    private static KFTCFDidSharedPreference preference;
    /** 토큰 */
    private static byte[] token = null;
    /**
     * Target of every sendData call. Each request overwrites it at its start, so a callback from
     * an earlier request that is still running is delivered to whichever listener was stored last;
     * it must be set before any reply is sent.
     */
    public static OnCompleteListener completeListener = null;
    /**
     * Created during class initialisation, so it binds to the looper of the thread that first
     * loads the class; unlockKeyManager posts the five-minute automatic lock here.
     */
    private static Handler handler = new Handler();

    /**
     * Sent as "svcMode" in every server request bundle. When it is "2", reqVCVerify, reqVCPrivacy,
     * reqVCRevokeInfo, reqVCRevoke and reqDidRevoke make a 3-character auth tech code mandatory.
     */
    private static String svcMode;      // 서비스 모드 (1 또는 2)
    /**
     * Hex string from KFTCFDidDeviceInfo. saveSKData, saveEm2 and decryptSecretKey read 32 bytes
     * of its decoded form, so it must decode to at least 32 bytes; it is also encrypted into
     * server requests and added to every reply bundle.
     */
    private static String deviceId;
    /**
     * Set only by setAppId and returned by getPhoneNumber. Every session key takes its characters
     * at indexes 4 to 11 through substring(4, 12), so it must hold at least 12 characters before
     * any server exchange starts.
     */
    private static String appId;
    /**
     * MsgController
     */
    private static MsgController msgController = null;
    /**
     * printLog 설정
     */
    private static boolean printLog = false;
    /**
     * real mode 설정 플래그
     */
    private static boolean realMode = false;
    private static boolean initialized = false;
    /**
     * DID document store at getDidFilePath(); reqClearAppData and revokeVc replace it with a new
     * instance after wiping the stored data.
     */
    private static IWDIDManager didManager = null;
    /**
     * Wallet holding signing keys and credentials at getWalletFilePath(). Its unlocked state
     * persists between requests until the scheduled lock, which is why several requests skip
     * authentication when isUnLock() already returns true.
     */
    private static IWKeyManager keyManager = null;
    private static Handler handler2 = null;
    /**
     * Bound to the main looper; issueVcWithKey posts the credential registration and the final
     * reply through it so they run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * <p>KFTCFDidManager의 객체 생성을 구성</p>
     **/
    private static class Singleton {
        private static KFTCFDidManager instance = null;
        public static KFTCFDidManager getInstance() throws KFTCFDidException {
            instance = new KFTCFDidManager();
            return instance;
        }
    }

    /**
     * Reads the static context, so it only works after getInstance(Context) stored one. Each
     * failure is rethrown as a KFTCFDidException whose message is the decimal error code, for
     * example "-3102" when no device ID can be read and "-4203" when the KeyStore cannot be
     * loaded.
     */
    public KFTCFDidManager() throws KFTCFDidException {
        // 1. DID 서비스 초기화를 위한 필수 파라미터
        // 1.1 Device Id
        try {
            // The device ID is fetched first because secret-record encryption and every server
            // request derive values from it.
            deviceId = KFTCFDidDeviceInfo.getDeviceId(context);
        } catch (KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[KFTCFDidManager] Get Device ID Fail : " + e.getMessage());
            throw new KFTCFDidException(String.valueOf(-3102));
        }

        // 1.2 AndroidKeyStore 초기화
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) initialises the Android KeyStore without an input stream or password,
            // which is required before its aliases can be queried.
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
            // A false license result becomes error -3401, thrown before the DID and key managers
            // are opened, so this constructor call does not replace them.
            if (false == OmniOneLicenseChcker.check(context)) {
                // 라이센스 체크 후 정상 라이센스가 아닌 경우 오류처리
                KFTCFDidDebug.logMessage("[KFTCFDidManager] Error : License Check Fail");
                throw new KFTCFDidException(String.valueOf(-3401));
            }

            didManager = new IWDIDManager(getDidFilePath());       // DID 저장소 경로
            keyManager = new IWKeyManager(getWalletFilePath());    // Wallet 저장소 경로
        } catch (IWException e) {
            // convertSdkErrorCode maps the SDK's IWException codes to this API's error codes; the
            // same mapping is applied wherever an IWException is caught in this class.
            throw new KFTCFDidException(String.valueOf(KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode())));
        }

        KFTCFDidDebug.logMessage("KFTCFDidManager Initial Success(svc mode:" + svcMode + ")");
    }

    /**
     * Wipes local state in a fixed order: the VC and auth tech tables, the SDK wallet and DID
     * data, both files and the preferences, and then opens fresh managers on the same paths. A
     * failure at any step reports an error and returns, leaving later steps undone; on success the
     * reply is "0000" with DATA_KEY_RESULT "Y".
     */
    public void reqClearAppData(OnCompleteListener listener) {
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
            // The SDK resets its own data before the files are deleted below, so the managers
            // opened afterwards on the same paths start empty.
            keyManager.resetWalletFile();       // Key 지갑 초기화
            didManager.deleteDIDFile();         // DID 저장 데이터 초기화
        }catch (IWException e) {
            KFTCFDidDebug.logMessage("[reqClearAppData] Error : " + e.getMessage());
            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
            return;
        }
        new File(getWalletFilePath()).delete();
        new File(getDidFilePath()).delete();

        preference.clear();

        // 라이브러리 초기화
        try {
            // New managers are needed because the old instances were bound to files that no longer
            // exist.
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
        // The listener was stored at the start of this call, so the reply goes to this caller
        // unless another request replaced it meanwhile.
        sendData("0000", resultData);
    }

    // VC 발급정보 요청
    public void reqVCIssueInfo(Bundle reqData, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqVCIssueInfo Start");
        // Every request field is logged; for byte arrays, toString prints the array's type and
        // identity hash, not its content.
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
        // Stored in the static token; reqVCRevoke later authenticates with this static value
        // instead of its own request token.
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
        // Only auth tech codes "100" and "121" may omit DATA_KEY_TOKEN; any other code, such as
        // "116", needs a token.
        if(!(authTechCode.equals("100") ||
                authTechCode.equals("121")) && token == null) {
            KFTCFDidDebug.logMessage("[reqVCIssuerInfo] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
            finishWithErrorCode(context, -4001);
            return;
        }

        // 3. phoneNumber is same as the login one.
        try {
            // The requested number must equal the device number; if an earlier registration saved
            // a number, it must match that as well. A number that differs from the device's passes
            // only when printLog is on; a failed lookup is also -4005.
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
        // A non-empty DATA_KEY_DID_DOCUMENT must be JSON with "newKeyId" and "didDoc". When a DID
        // already exists, the first wallet key ID replaces newKeyId while didDoc is kept;
        // malformed JSON ends with -4004.
        if(didDocument.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(didDocument);
                didKeyId = jsonObject.getString("newKeyId");
                KFTCFDidDebug.logMessage("newKeyId : " + didKeyId);
                newDidDoc = jsonObject.getString("didDoc");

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
                // With no DID and no document, the fixed key ID "kftcDid00000001" is used;
                // processVcInfo generates that key if the wallet lacks it.
                didKeyId = "kftcDid00000001";
            }
            newDidDoc = "";
        }

        KFTCFDidDebug.logMessage("[reqVCIssueInfo] didKeyId : " + didKeyId);

        // The auth tech check runs after the key lookups, so SDK and JSON errors from those
        // lookups are reported before an unsupported code would be.
        if(!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }

        // Upper-case hex secret record written by saveSKData or saveEm2; an empty value means no
        // user is registered on this device and selects the first-registration branch.
        String em2Index = preference.read("spKeyEm2","");
        byte[] SecretKey = null;

        // Registered user: the wallet is locked first, so processVcInfo always unlocks with the
        // password that authentication returns instead of reusing an open wallet.
        if(!"".equals(em2Index)) {
            // 5.1 Authenticator init
            KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
            // 5.2 Key Manager lock
            keyManager.lock();

            final String finalKeyId = didKeyId;
            final String finalNewDidDoc = newDidDoc;
            // Runs on the looper of the thread that created the Handler below, once the
            // authenticator reports. resultCode "000" carries DATA_KEY_PASSWORD; any other code is
            // mapped by convertFingerprintErrorCode and returned with DATA_KEY_AUTH_FAIL_CNT.
            Handler.Callback authenticateCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    String keyId = finalKeyId;
                    String newDidDoc = finalNewDidDoc;
                    Bundle data = msg.getData();
                    String resultCode = data.getString("resultCode");
                    if(resultCode.equals("000")) {
                        // 5.4 인증 성공 시 전달받은 비밀번호로 VC 발급정보 처리
                        char[] password = data.getCharArray("DATA_KEY_PASSWORD");

                        // processVcInfo calls its listener only when it succeeds; its failures are
                        // reported directly through finishWithErrorCode, so this listener only
                        // forwards the success reply.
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

                    return false;
                }
            };

            // The result handler must be installed before authenticate(), because the
            // authenticator delivers its outcome through it.
            KFTCFDidAuthenticator.setResultHandler(new Handler(authenticateCallback));
            // 5.3 authenticate
            KFTCFDidAuthenticator.authenticate();
        } else {
            // Inside this branch em2Index is always empty, so the test reduces to token == null: a
            // token is needed because saveSKData derives the secret's encryption key from it.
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
                // On this path SecretKey is still null, so 256 random bytes become the new secret,
                // and saveSKData encrypts and stores them under "spKeyEm2" with a key derived from
                // the token.
                SecretKey = KFTCFDidCrypto.randomBytes(256);
                saveSKData(token, SecretKey);
            }

            try {
                KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
                dbAuthTech.open();
                // Records auth tech "116" with error count 0 in the local table; reqVCSearch
                // reports these rows as the auth techs in use.
                dbAuthTech.insertColumn("116", 0);
                dbAuthTech.close();
            } catch (KFTCFDidException e) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                finishWithErrorCode(context, -4102);
                return;
            }

            // The secret bytes become the wallet password through the platform default charset;
            // the same conversion must be used wherever this secret is turned back into a
            // password.
            processVcInfo(new String(SecretKey).toCharArray(), useSiteCode, useSvcCode, phoneNumber, profile, didKeyId, newDidDoc, new OnCompleteListener() {
                @Override
                public void onComplete(String resultCode, Bundle resultData) {
                    sendData(resultCode, resultData);
                }
            });
        }
    }

    /**
     * Replies synchronously with three lists: stored VCs matching the issue site, level, task and
     * biz, the device's supported auth tech codes, and the locally registered auth techs with
     * their error counts. No authentication or wallet unlock takes place.
     */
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
        // vcBiz is not validated; null, like twenty zeros, leaves the biz filter unset in
        // queryVcListJson.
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
        try {
            // Returned to the caller unchanged as DATA_KEY_AUTH_TECH_LIST; isAuthTechCode parses
            // the same string as a JSON array.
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
        try {
            dbAuthTech.open();
            errCursor = dbAuthTech.getAllColumn();
            errCursor.moveToFirst();
            // moveToFirst followed by a count-bounded loop of moveToNext visits each row once; an
            // empty table yields "[]".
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
            // Any database or JSON failure is ignored, and the reply still carries "0000" with
            // whatever rows were collected before it.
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
     * Stores the context before construction because the constructor reads it; every call builds a
     * new manager and re-initialises the shared static state.
     */
    public static KFTCFDidManager getInstance(Context context) throws KFTCFDidException {
        KFTCFDidManager.context = context;
        return KFTCFDidManager.Singleton.getInstance();
    }


    /**
     * Builds a verifiable presentation of one stored VC for a verifier profile. With
     * DATA_KEY_VC_ID the VC table supplies level, task and biz; otherwise the request fields do.
     * Site "00099" with an already unlocked wallet skips authentication; otherwise the
     * authenticator's password is handed to verifyCredential.
     */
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

        // Local variable; unlike reqVCIssueInfo, this request leaves the static token unchanged.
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

        // In mode "2" the auth tech code must be three characters and not "000", and a token is
        // required unless the code is "100" or "121".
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

        // In mode "1" an empty code still reaches this check, where "" fails to parse and the
        // request ends with -4003.
        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context, -4003);

            return;
        }

        // An empty "spKeyEm2" means no registered user, reported as -4002 before any database
        // lookup.
        if ("".equals(preference.read("spKeyEm2", ""))) { // 가입자 미등록
            finishWithErrorCode(context, -4002);

            return;
        }

        if (!"".equals(vcId)) {
            try {
                KFTCFDidDBVC dbvc = new KFTCFDidDBVC(context);

                dbvc.open();

                Cursor cur = dbvc.getColumnVcId(vcId);
                // The first moveToNext positions the cursor on the first row. Exactly one row
                // supplies level, task and biz, zero rows give -4002 and more than one give -4004.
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

        // Site "00099" with an open wallet calls verifyCredential with a null password, which
        // unlockKeyManager never needs because the wallet is already unlocked.
        if (useSiteCode.equals("00099") && keyManager.isUnLock()) {
            // Any includePrivacy value other than "N", including empty, selects disclosure of the
            // full privacy list and adds the privacy bundle to the reply. level, task and biz fill
            // verifyCredential's parameters named useSvcCode, authTechCode and svcModeType.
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


    /**
     * Stores a VC handed over by the issuer in DATA_KEY_VC after reading encrypt type, public key
     * and nonce from the issue profile. A locked wallet needs authentication, except that code
     * "000" is refused with -3101; an unlocked wallet goes straight to issueVcWithKey with a null
     * password.
     */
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
            // The profile is not checked earlier, so a missing or malformed one surfaces here: it
            // must be URL-safe Base64 of IssueProfile JSON, and any decode or parse exception
            // gives -4004.
            byte[] decoded = Base64.decode(profile, Base64.URL_SAFE);
            String profileValue = new String(decoded);

            IssueProfile issueProfile = new IssueProfile();
            issueProfile.fromJson(profileValue);

            issueProfile.getIssueInnerProfile().getCallBackUrl();
            // Encrypt type 0 means the VC arrives as plain Base64 JSON, 1 means ECIES with AES-128
            // and any other value ECIES with AES-256, as issueVcWithKey decides.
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

                            // retry is false, so issueVcWithKey ends with the privacy-bundle reply
                            // rather than a verification.
                            issueVcWithKey(useSiteCode, password, finalNonce, finalEncryptType, finalPublicKey, vc, false, null);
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
            issueVcWithKey(useSiteCode, null, nonce, encryptType, publicKey, vc, false, null);
        }
    }


    /**
     * Produces signed revocation data for one VC without deleting anything. After unlock it finds
     * the wallet credential whose ID equals vcId and signs that ID with the first wallet key
     * through makeDIDAssertion; the reply holds DATA_KEY_VC_ID and DATA_KEY_VC_REVOKE.
     */
    private void revokeCredential(final char[] password, final String vcId) {
        KFTCFDidDebug.logMessage("[DID] processVcRevoke Start");

        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {

            @Override
            public void onSuccess() {
                try {
                    new DIDs(didManager.makeRequestDIDsRead()); // did 문서 생성
                    String registeredKeyId = keyManager.getKeyIdList().get(0);// 최초 생성된 keyid 가져오기
                    // VC List
                    VerifiableCredential verifiableCredential = new VerifiableCredential();

                    try {
                        List<VerifiableCredential> verifiableCredentialList = keyManager.getCredentials();
                        KFTCFDidDebug.logMessage("verifiableCredentialList : " + verifiableCredentialList.size());

                        // A linear scan keeps the last credential whose ID equals vcId; with no
                        // match the freshly constructed credential remains and the ID check below
                        // decides the outcome.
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

                    // A null or empty ID means no stored credential matched, answered with -4002.
                    if (!"".equals(VcId) && VcId != null) {
                        final String signData = VcId;
                        // The signed payload is the VC ID's bytes in the platform default charset,
                        // and the key is the first entry of getKeyIdList.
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


	/**
	 * Manages auth techs by DATA_KEY_AUTH_MNG_CODE. "1" authenticates with the main tech and then
	 * saves the returned password under the management tech; "2" authenticates and then
	 * deregisters the management tech; "3" deregisters without a main authentication. All modes
	 * end in the shared handler, which replies "Y" on "000".
	 */
	public void reqVCAuthMng(Bundle reqData, OnCompleteListener onCompleteListener){
		
		/*************Start with Checking Parameter******************/
		KFTCFDidDebug.logMessage("[DID] reqVCAuthMng Start");
		for (String key : reqData.keySet()){
			Object obj = reqData.get(key);
			if (obj instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] reqData : " + key + " [" + obj.toString() + "]");
			}else{
				KFTCFDidDebug.logMessage("[reqVCAuthMng] reqData : " + key + " [" + obj + "]");
			}
		}

		completeListener = onCompleteListener;
		
		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
		final String authMngcode = reqData.getString("DATA_KEY_AUTH_MNG_CODE", "");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		final String mngAuthTechCode = reqData.getString("DATA_KEY_MNG_AUTH_TECH_CODE", "");
		final byte[] mngToken = reqData.getByteArray("DATA_KEY_MNG_TOKEN");


		// Check useSiteCode
		if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}	
		// Check UseSvcCode
		if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check authMngcode
		if ("".equals(authMngcode) || authMngcode == null || authMngcode.length()!=1) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_AUTH_MNG_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check authTechCode
		if (authMngcode.equals("3")==false){
			if ("".equals(authTechCode) || authTechCode == null || authTechCode.length()!=3) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}else{
				if (!isAuthTechCode(authTechCode)){
					KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : "+authTechCode+" is not supported");
					finishWithErrorCode(context, -4003);
					return;
				}
			}
			
		}
		// Check mngAuthTechCode
		if ("".equals(mngAuthTechCode) || mngAuthTechCode == null || mngAuthTechCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_MNG_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}else{
			// Mode "2" needs a registered user, signalled by a non-empty "spKeyEm2"; otherwise
			// -4002.
			if (authMngcode.equals("2")){
				String em2Base64 = preference.read("spKeyEm2", "");
				if ("".equals(em2Base64)) {
					finishWithErrorCode(context, -4002);
					return;
				}
			}
			if (!isAuthTechCode(mngAuthTechCode)){
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : "+mngAuthTechCode+" is not supported");
				finishWithErrorCode(context, -4003);
				return;
			}
			// With management code "116", giving the same bytes for both tokens is refused with
			// -4006; the test only runs when a management token is present.
			if (mngToken != null ){
				if (mngAuthTechCode.equals("116")==true){
					if (Arrays.equals(token, mngToken)==true){
						KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : DATA_KEY_TOKEN and DATA_KEY_MNG_TOKEN are Same");
						finishWithErrorCode(context, -4006);
						return;
					}
					
				}
			}
			
		}
		

		
		//AuthTech "100" or "121" cannot be used as both the main and the management AuthTech
		if ((authTechCode.equals("100")==true)||(authTechCode.equals("121")==true)){
			if (authTechCode.equals(mngAuthTechCode)==true){
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : DATA_KEY_AUTH_TECH_CODE and DATA_KEY_MNG_AUTH_TECH_CODE are Same");
				finishWithErrorCode(context, -4003);
				return;
			}
		}else if (authMngcode.equals("1")||authMngcode.equals("2")){
			if (token == null) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
				finishWithErrorCode(context, -4001);
				return;
			}
		}
		
		// Final handler shared by all modes; it reports only success or the mapped failure and
		// passes nothing from the authenticator's bundle on.
		Handler.Callback callback = new Handler.Callback() {
			
			@Override
			public boolean handleMessage(android.os.Message msg) {
				boolean result = false;
				Bundle data = msg.getData();
				String fpReturnCode = data.getString("resultCode");

				if (fpReturnCode.equals("000")){
					Bundle resData = new Bundle();
					resData.putString("DATA_KEY_RESULT", "Y");
					sendData("0000",resData);
				}else{
					String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
					sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
				}
				
				return result;
			}
		};
		
		final Handler handler = new Handler(callback);

		if (authMngcode.equals("1")==true){
			// The first init passes null management fields, so authenticate() checks only the main
			// tech.
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			Handler.Callback mainAuthCallback = new Handler.Callback(){				
				@Override
				public boolean handleMessage(android.os.Message msg) {
					Bundle data = msg.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						char[] pwd = data.getCharArray("DATA_KEY_PASSWORD");
						// Re-initialised with the management tech and token so that savePassword
						// stores the main tech's password for the management tech; the shared
						// handler then reports the outcome.
						KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
						KFTCFDidAuthenticator.setResultHandler(handler);
						KFTCFDidAuthenticator.savePassword(pwd);
					}else{
						String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return false;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(mainAuthCallback));
			KFTCFDidAuthenticator.authenticate();

		}else if (authMngcode.equals("2")==true){

			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			// A management tech error count of -1 ends the request with -4316 before any
			// authentication starts.
			if (KFTCFDidAuthenticator.getErrorCount(mngAuthTechCode)==-1){
				finishWithErrorCode(context, -4316);
				return;
			}		

			Handler.Callback mainAuthCallback = new Handler.Callback(){
				@Override
				public boolean handleMessage(android.os.Message msg) {
					Bundle data = msg.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
						KFTCFDidAuthenticator.setResultHandler(handler);
						KFTCFDidAuthenticator.deregister();
					}else{
						String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return false;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(mainAuthCallback));
			KFTCFDidAuthenticator.authenticate();

		}else if (authMngcode.equals("3")==true){
			// Management fields are set at once, so deregister() runs without a main-tech
			// password.
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
			KFTCFDidAuthenticator.setResultHandler(handler);
			KFTCFDidAuthenticator.deregister();
		}

	}


	/**
	 * Runs an entrusted issue. After validation and the phone check it obtains the wallet
	 * password, through authentication when "spKeyEm2" exists and otherwise from a new random
	 * secret saved with the token, and hands all fields to processVcEntrustIssue, which drives the
	 * server exchange.
	 */
	public void reqVCEntrustIssue(Bundle reqData, OnCompleteListener onCompleteListener) {
		
		/*************Start with Checking Parameter******************/
		KFTCFDidDebug.logMessage("[DID] reqVCEntrustIssue Start");
		for (String key : reqData.keySet()){
			Object obj = reqData.get(key);
			if (obj instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] reqData : " + key + " [" + obj.toString() + "]");
			}else{
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] reqData : " + key + " [" + obj + "]");
			}
		}
		completeListener = onCompleteListener;
		
		String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
		String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
		String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE", "");
		String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL", "");
		String vcTask = reqData.getString("DATA_KEY_VC_TASK", "");
		String vcBiz = reqData.getString("DATA_KEY_VC_BIZ", "");
		String phoneNumber = reqData.getString("DATA_KEY_PHONE_NUMBER", ""); 
		String vcAttrDoc = reqData.getString("DATA_KEY_VC_ATTR_DOC", "");
		String trid = reqData.getString("DATA_KEY_TRID", "");
		String orgDidKeyId = reqData.getString("DATA_KEY_ORG_DID_KEY_ID", "");
		String regType = reqData.getString("DATA_KEY_REG_TYPE", "");
		String reIssue =  reqData.getString("DATA_KEY_RE_ISSUE", "");
		String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		// Also written to the static token that reqVCRevoke authenticates with.
		KFTCFDidManager.token = token;
		
		// Check useSiteCode
		if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}	
		// Check UseSvcCode
		if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check issueSiteCode
		if ("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check vcLevel
		if ("".equals(vcLevel) || vcLevel == null || vcLevel.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check vcTask
		if ("".equals(vcTask) || vcTask == null || vcTask.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check Phone Number
		if ("".equals(phoneNumber) || phoneNumber == null ) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_PHONE_NUMBER is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		//Check VCAttrDoc
		if ("".equals(vcAttrDoc) || vcAttrDoc == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_ATTR_DOC is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check trid
		if ("".equals(trid) || trid == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TRID is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check regType
		if ("".equals(regType) || regType == null || regType.length()!=2) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_REG_TYPE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check reIssue
		if ("".equals(reIssue) || reIssue == null || reIssue.length()!=1) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_RE_ISSUE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		// Check authTechCode
		if ("".equals(authTechCode) || authTechCode == null || authTechCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		// As in reqVCIssueInfo, only auth techs "100" and "121" may come without a token.
		if ((authTechCode.equals("100")==false)&&(authTechCode.equals("121")==false)&&token == null){
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		

		// compare phone number with the device's and the stored one
		try {
			// Same phone rule as reqVCIssueInfo: the device number must match, and a previously
			// saved number must match too, unless printLog allows a different number.
			if (phoneNumber.equals(KFTCFDidDeviceInfo.getPhoneNumber(context))){
				String spPhoneNumber = preference.read("spPhoneNumber", "");
				if ("".equals(spPhoneNumber)==false){
					if (phoneNumber.equals(spPhoneNumber)==false){
						finishWithErrorCode(context, -4005);
						return;
					}
				}	
			}else if (printLog==false){
				finishWithErrorCode(context, -4005);
				return;
			}
		} catch (KFTCFDidException e) {
			finishWithErrorCode(context, -4005);
			return;
		} 


		if (isAuthTechCode(authTechCode)==false){
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : "+authTechCode+" is not supported");
			finishWithErrorCode(context, -4003);
			return;
		}


		// A stored key (spKeyEm2) requires authentication first
		byte[] encryptedSecretKey = null;
		String em2Base64 = preference.read("spKeyEm2", "");
		// The return after authenticate() keeps a registered user out of the first-registration
		// code below.
		if ("".equals(em2Base64)==false) {
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			// Locking first makes processVcEntrustIssue unlock with the password that
			// authentication returns.
			keyManager.lock();
			Handler.Callback callback = new Handler.Callback() {
				@Override
				public boolean handleMessage(android.os.Message msg) {
					boolean result = false;
					Bundle data = msg.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						char[] pwd = data.getCharArray("DATA_KEY_PASSWORD");
						// vcLevel and vcTask fill the vcMngHead and vcMngTail parameters, which
						// are concatenated into vcMngCode, so level "001" and task "002" give
						// "001002".
						processVcEntrustIssue(pwd, useSiteCode, useSvcCode, issueSiteCode, phoneNumber, orgDidKeyId, trid, vcLevel, vcTask, vcBiz, regType, reIssue, vcAttrDoc);
					}else{
						String failCount = data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return result;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
			KFTCFDidAuthenticator.authenticate();
			
			return;
		}

		// Reached only when "spKeyEm2" is empty, so this is a token presence check; the token keys
		// the secret's encryption in saveSKData.
		if ("".equals(em2Base64) && token == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		if (em2Base64.length() != 0) {
			try {
				encryptedSecretKey = decryptSecretKey(token, em2Base64);
			} catch(Exception e) {
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : " + e.getMessage());
				finishWithErrorCode(context, -4301);
				return;
			}
		}

		// With no stored record the secret is always new here: 256 random bytes, saved by
		// saveSKData under the token-derived key.
		if (encryptedSecretKey == null) {
			encryptedSecretKey = KFTCFDidCrypto.randomBytes(256);	
			saveSKData(token, encryptedSecretKey);
		}
		
		// Register auth tech "116" in the database
		try {
			KFTCFDidDBAuthTech authTech = new KFTCFDidDBAuthTech(context);
			authTech.open();
			authTech.insertColumn("116", 0);
			authTech.close();
		} catch (KFTCFDidException e) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : " + e.getMessage());
			finishWithErrorCode(context, -4102);
			return;
		}
		
		// The same byte-to-char conversion as in reqVCIssueInfo turns the secret into the wallet
		// password.
		processVcEntrustIssue(new String(encryptedSecretKey).toCharArray(), useSiteCode, useSvcCode, issueSiteCode, phoneNumber, orgDidKeyId, trid, vcLevel, vcTask, vcBiz, regType, reIssue, vcAttrDoc);
	}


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
        // Deletes one VC locally. After validation and the registration check, the wallet is
        // unlocked, with authentication if it is locked, and revokeVc removes the credential from
        // the wallet and the VC table, resetting all wallet state when it was the last one.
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
        // The request's DATA_KEY_TOKEN is read but not kept; authentication receives the static
        // token left by the last reqVCIssueInfo, reqVCEntrustIssue or reqVCRevokeInfo, which may
        // be null.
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

        // In mode "1" an empty code still reaches this check and is refused with -4003, because ""
        // does not parse as a number.
        if (!isAuthTechCode(authTech)) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + authTech + " is not supported");
            finishWithErrorCode(context, -4003);
            return;
        }

        // An empty record means no registered user, answered with -4002.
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
            // An already unlocked wallet skips authentication; the null password is ignored
            // because unlockKeyManager calls onSuccess directly.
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
        // Restores a VC on this device. All-zero issue site and biz codes are blanked, the phone
        // is checked, and the wallet password comes from authentication for a registered user or
        // from a new random secret otherwise. startConnect then opens a session and either
        // recovers the VC at once when a DID exists or first re-registers the DID from the
        // server's support document.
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

        // Twenty zeros in vcBiz and "00000" in the issue site code both mean "not given" and
        // become empty strings before they are sent.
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
            // Copies are needed because the anonymous callback can capture only effectively final
            // variables, and issueSiteCode and vcBiz were reassigned above.
            final String issueSiteCode2 = issueSiteCode;
            final String vcBiz2 = vcBiz;
            Handler.Callback authCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle resultData = msg.getData();
                    String resultCode = resultData.getString("resultCode");

                    if (resultCode.equals("000")) {
                        char[] sendKeyMaterial = resultData.getCharArray("DATA_KEY_PASSWORD");
                        // startConnect's parameter names differ from the values passed: trId, use
                        // site, use service, phone, issue site, level, task, biz, VC ID and
                        // profile, in that order.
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
            // As in the other registration branches, the record is absent here, so a new 256-byte
            // secret is created and stored with the token.
            uSk = KFTCFDidCrypto.randomBytes(256);
            saveSKData(token, uSk);
        }

        // register auth tech "116"
        try {
            KFTCFDidDBAuthTech authDB = new KFTCFDidDBAuthTech(context);
            authDB.open();
            authDB.insertColumn("116", 0);
            authDB.close();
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


    /**
     * Checks that the user can open the wallet: it authenticates, unlocks the key manager with the
     * returned password and replies "Y". The wallet then stays open until the lock that
     * unlockKeyManager schedules, so later requests that test isUnLock() may skip authentication.
     */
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
        // Unlike the other requests, a token is mandatory for every code, including "100" and
        // "121".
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
        // Unlocking needs a registered user; an empty record gives -4002.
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
        // The AES key is SHA-256 applied twice to the token, so decryptSecretKey needs the same
        // token to recover the secret. Exceptions are swallowed or only printed, leaving any
        // earlier "spKeyEm2" untouched.
        try {
            // uHSK is SHA-256 of the token and hSK is SHA-256 of uHSK, a 32-byte value used as the
            // AES key.
            byte[] uHSK = KFTCFDidCrypto.sha256(authTk);
            byte[] hSK = KFTCFDidCrypto.sha256(uHSK);
            byte[] iv = new byte[16];
            System.arraycopy(iv,0,hSK,0,16);
            String eSK = KFTCFDidCrypto.encryptAes(hSK,iv,secretKey);

            byte[] skHash = KFTCFDidCrypto.sha256(secretKey);
            // Record layout: 64 upper-case hex characters of SHA-256(secret) followed by the AES
            // ciphertext string; decryptSecretKey splits at character 64.
            String keyStore = KFTCFDidUtil.toUpperHex(skHash);
            keyStore += eSK;

            // The device ID must decode to at least 32 bytes; both copies below write into the
            // same 16-byte key array, so it ends up holding decoded bytes 16 to 31.
            byte[] eKey = KFTCFDidUtil.hexToBytes(deviceId);
            byte[] key = new byte[16];
            iv = new byte[16];
            System.arraycopy(eKey,0,key,0,16);
            System.arraycopy(eKey,16,key,0,16);

            byte[] spKey = KFTCFDidCrypto.ariaEncrypt(key, iv, keyStore.getBytes());
            String encSpKey = KFTCFDidUtil.toUpperHex(spKey);
            // Stored as upper-case hex; the request methods treat a non-empty value as "user
            // registered".
            preference.edit("spKeyEm2",encSpKey);
        }catch(KFTCFDidException e){

        }catch(KFTCFDidExceptionCrypto e){
            e.printStackTrace();
        }
    }

		
	/**
	 * Fetches a page of the server's VC usage history. A missing VC ID is taken from the local VC
	 * table unless both level and task are "000"; the date range defaults to the last six calendar
	 * months and is limited in length; the request runs through requestVcUseSearch after unlock.
	 */
	public void reqVCUseSearch(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCUseSearch Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCUseSearch] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCUseSearch] reqData : " + key + " [" + value + "]");
			}
		}
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		final String startPage = reqData.getString("DATA_KEY_START_PAGE","");
		final String pageSize = reqData.getString("DATA_KEY_PAGE_SIZE","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		String vcIdValue = reqData.getString("DATA_KEY_VC_ID","");
		String startDt = reqData.getString("DATA_KEY_START_DT","");
		String endDt = reqData.getString("DATA_KEY_END_DT","");
		
		
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(authTechCode) || authTechCode == null ||  authTechCode.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
	    if (vcIdValue.length() == 0) {
	    	if (!vcLevel.equals("000") || !vcTask.equals("000")) {
		    	// getColumnValue returns "" when no row matches, so the search then goes out with
		    	// an empty VC ID.
		    	vcIdValue = getColumnValue(useSiteCode, vcLevel, vcTask, vcBiz, "VC_ID");	    		
	    	}
	    }
	    
	    // default search range: the current month and the five months before it
	    if ("".equals(startDt) && "".equals(endDt)) {		    		    	
	    	Date getDate = new Date();
	    	Calendar calendar = Calendar.getInstance();
	    	SimpleDateFormat endFormat = new SimpleDateFormat("yyyyMM");
	    	calendar.setTime(getDate);
	    	endDt = endFormat.format(calendar.getTime());
	    	// Example: when the current month is 03, endDt is that year followed by "03" and
	    	// startDt is the previous year followed by "10", six calendar months inclusive.
	    	calendar.add(Calendar.MONTH, -5);
	    	startDt = endFormat.format(calendar.getTime());
	    }
	    
	    if (!"".equals(startDt) && !"".equals(endDt)) {
	    	if ("".equals(startDt) && "".equals(endDt)) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT and DATA_KEY_END_DT need both)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	 
	    	// Accepted forms are year and month (6 characters) or year, month and day (8
	    	// characters); the two dates may use different forms.
	    	if (startDt.length() != 6 && startDt.length() != 8) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT length check)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	
	    	if (endDt.length() != 6 && endDt.length() != 8) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_END_DT length check)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	
	    	try {
	    		int intStartYear = Integer.parseInt(startDt.substring(0, 4));
				int intStartMonth = Integer.parseInt(startDt.substring(4, 6));
				
				int intEndYear = Integer.parseInt(endDt.substring(0, 4));
				int intEndMonth = Integer.parseInt(endDt.substring(4, 6));
				
				// Months between the dates counting only year and month, for example start month
				// 01 and end month 06 of the same year give 5.
				int totalMonths = intEndYear*12 + intEndMonth - (intStartYear*12 + intStartMonth);
				
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intStartYear : " + intStartYear);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intStartMonth : " + intStartMonth);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intEndYear : " + intEndYear);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intEndMonth : " + intEndMonth);
				
				// A 6-character end allows a difference of up to 5 months, since both end months
				// are whole; an 8-character end allows up to 6.
				if (endDt.length() == 6 && totalMonths > 5) {
					KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Six Months Exceed)");
	    			finishWithErrorCode(context, -4001);
		    		return;
				} else if (endDt.length() == 8 && totalMonths > 6) {
					KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Six Months Exceed)");
	    			finishWithErrorCode(context, -4001);
		    		return;
				}
			} catch(Exception e) {
	    		// Non-numeric year or month parts throw NumberFormatException, reported as -4001.
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Type Error)");
	    		finishWithErrorCode(context, -4001);
	    		return;
	    	}
	    }
	    
	    if (!isAuthTechCode(authTechCode)) {
	    	KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		final String vcId = vcIdValue;
		
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}

        final String startDtValue = startDt;					
		final String endDtValue = endDt;
		
		// Any code other than "000" locks the wallet first, so those codes always authenticate;
		// only "000" can use an already unlocked wallet, and it fails with -3101 on a locked one.
		if(!authTechCode.equals("000")) {
			keyManager.lock();
		}
		
		if(!keyManager.isUnLock()) {

			 if(authTechCode.equals("000")) {
	        	finishWithErrorCode(context, -3101);
	        	return;
	         }
			 Handler.Callback callback = new Handler.Callback() {
				 
					@Override
					public boolean handleMessage(Message msg) {
						Bundle resultBundle = msg.getData();
						String resultCode = resultBundle.getString("resultCode");
						
						if (resultCode.equals("000")) {
							char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
							// vcId is the request ID or the value looked up locally; the date
							// bounds are the defaults when the caller gave none.
							KFTCFDidManager.this.requestVcUseSearch(passData, useSiteCode, useSvcCode, startPage, pageSize, vcId, startDtValue,endDtValue);
						} else {
							String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
							sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
						}						
						return false;
					}
			 };

			Handler resultHandler = new Handler(callback);
	    	KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);
	        KFTCFDidAuthenticator.setResultHandler(resultHandler);
	        KFTCFDidAuthenticator.authenticate();
		} else {
			requestVcUseSearch(null,useSiteCode, useSvcCode, startPage, pageSize, vcId, startDtValue,endDtValue);	    	
		}
	}

	
	/**
	 * Replies with the privacy attributes of the first stored VC matching issue site, level, task
	 * and biz, plus that VC's list entry. Codes other than "000" authenticate first; "000" works
	 * only while the wallet is already unlocked.
	 */
	public void reqVCPrivacy(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCPrivacy Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] reqData : " + key + " [" + value + "]");
			}
		}
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");
		reqData.getString("DATA_KEY_ISSUE_SVC_CODE","");
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		reqData.getString("DATA_KEY_VC_ID","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		// Only mode "2" requires a 3-character code here; in mode "1" an empty code is refused
		// later by isAuthTechCode.
		if (svcMode.equals("2")) {
			if("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}					
		}
		
		if (!isAuthTechCode(authTechCode)) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}

		if(!authTechCode.equals("000")) {
			
			KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);						
			Handler.Callback callback = new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					Bundle resultBundle = msg.getData();						
					String resultCode = resultBundle.getString("resultCode");
					
					if (resultCode.equals("000")) {
						char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
						Bundle returnData = KFTCFDidManager.this.requestVcPrivacy(passData, issueSiteCode, vcLevel, vcTask, vcBiz);
			    		// requestVcPrivacy reports its own failures and returns an empty bundle
			    		// then, so a reply is sent here only when the bundle was filled.
			    		if (!returnData.isEmpty()) {
			    			sendData("0000", returnData);
			    		}
					} else {
						String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
					}						
					return false;
				}
			};
			
			Handler resultHandler = new Handler(callback);
	        KFTCFDidAuthenticator.setResultHandler(resultHandler);
	        KFTCFDidAuthenticator.authenticate();
		} else {
			// Code "000" never authenticates: with a locked wallet it ends with -3101, with an
			// open one it reads the privacy data directly.
			if(!keyManager.isUnLock()) {
	        	if(authTechCode.equals("000")) {
		        	finishWithErrorCode(context, -3101);
		        	return;
	        	}
	    	} else {
	    		Bundle returnData = requestVcPrivacy((char[]) null, issueSiteCode, vcLevel, vcTask, vcBiz);
	    		if (!returnData.isEmpty()) {
	    			sendData("0000", returnData);
	    		}
	    	}
		}
		
	}

	
	/**
	 * Produces signed revocation data for a VC through revokeCredential after mandatory
	 * authentication. The VC ID comes from the request or, when empty, from the last matching VC
	 * table row; the request token is stored statically for later reqVCRevoke calls.
	 */
	public void reqVCRevokeInfo(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCRevokeInfo Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] reqData : " + key + " [" + value + "]");
			}
		}
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");		
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		final String vcId = reqData.getString("DATA_KEY_VC_ID","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		token = reqData.getByteArray("DATA_KEY_TOKEN");
		
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if (svcMode.equals("2")) {
			if("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			} else if (authTechCode.equals("000")) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}
		}
		
		String revokeVcId = vcId;
		
		if(vcId.length() == 0) {
			// getColumnValue returns "" when nothing matches; revokeCredential then finds no
			// credential and replies -4002.
			revokeVcId = getColumnValue(useSiteCode, vcLevel, vcTask, vcBiz, "VC_ID");
		}
		
		if (!isAuthTechCode(authTechCode)) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}
		
		final String vcIdValue = revokeVcId;
		
		KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);						
		Handler.Callback callback = new Handler.Callback() {
			 
			@Override
			public boolean handleMessage(Message msg) {
				Bundle resultBundle = msg.getData();
				String resultCode = resultBundle.getString("resultCode");
				
				if (resultCode.equals("000")) {
					char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
					KFTCFDidManager.this.revokeCredential(passData,vcIdValue);
				} else {
					String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
					sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
				}						
				return false;
			}
		};
		Handler resultHandler = new Handler(callback);
        KFTCFDidAuthenticator.setResultHandler(resultHandler);
        KFTCFDidAuthenticator.authenticate();
		
	}


    /**
     * Drives the entrusted issue through the server. A session gives nonceS, and DtiSvcInfoTask
     * answers either "5002", after which the key "kftcDid00000001" is ensured, a DID is registered
     * through issueVcInfo and this method runs again, or a key ID, support document and VC
     * profile. These go through processVcInfo to build the VC request, which a second session
     * sends with DtIssueVcTask; issueVcWithKey stores the issued VC.
     */
    private void processVcEntrustIssue(final char[] password, final String useSiteCode, final String useSvcCode,
                                       final String issueSiteCode, final String phoneNumber, final String orgDidKeyId, final String trId, final String vcMngHead, final String vcMngTail, final String vcBizCode,
                                       final String regType, final String forceReIssuYN, final String vcAttrDoc) {

        KFTCFDidDebug.logMessage("[DID] processVcEntrustIssue Start");

        Bundle connectData = new Bundle();
        // nonceC is sent in clear and combined with the server's nonceS below, so each session
        // gets its own key.
        String nonce = KFTCFDidCrypto.generateRandomId();

        connectData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
        connectData.putString("nonceC", nonce);
        connectData.putString("svcMode", svcMode);

        Handler.Callback connectCallback = new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");

                Bundle bodyData = msg.getData();
                if (bodyData != null) {
                    try {
                        String nonceS = bodyData.getString("nonceS");
                        // The session key text is nonceC, nonceS and app ID characters 4 to 11
                        // concatenated; its SHA-256 gives 32 bytes, which encryptText and
                        // decryptText split into a 16-byte IV and a 16-byte AES key.
                        String sessionKey = nonce + nonceS +  getPhoneNumber().substring(4, 12);
                        byte[] sessionSymmetricKey = KFTCFDidCrypto.sha256OfText(sessionKey);

                        Bundle svcInfoData = new Bundle();
                        svcInfoData.putString("svcMode", svcMode);
                        svcInfoData.putString("DATA_KEY_DEVICE_ID", encryptText(sessionSymmetricKey, deviceId));
                        // Fixed "1", the device OS value this class always sends for Android.
                        svcInfoData.putString("DATA_KEY_DEVICE_OS", "1");
                        svcInfoData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                        svcInfoData.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);
                        svcInfoData.putString("DATA_KEY_PHONE_NUMBER", phoneNumber);          // 사용자 휴대폰번호
                        svcInfoData.putString("DATA_KEY_ORG_DID_KEY_ID", orgDidKeyId);
                        svcInfoData.putString("DATA_KEY_TRID", encryptText(sessionSymmetricKey, trId));                // 요청 고유번호
                        svcInfoData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                        svcInfoData.putString("vcMngCode", vcMngHead + vcMngTail);

                        svcInfoData.putString("DATA_KEY_VC_BIZ", vcBizCode);
                        svcInfoData.putString("DATA_KEY_REG_TYPE", regType);
                        svcInfoData.putString("forceReIssuYN", forceReIssuYN);
                        svcInfoData.putString("DATA_KEY_VC_ATTR_DOC", encryptText(sessionSymmetricKey, vcAttrDoc));
                        // Asks the server for a DID support document only when no DID exists
                        // locally.
                        if(didManager.isExistDID()) {
                            svcInfoData.putString("suppDidInfoYN", "N");
                        }
                        else {
                            svcInfoData.putString("suppDidInfoYN", "Y");
                        }
                        new DtiSvcInfoTask(context, new Handler.Callback() {
                            public boolean handleMessage(Message msg) {
                                Bundle bodyData = msg.getData();
                                if (bodyData != null) {
                                    // 응답코드 5002: 키를 준비하고 DID 등록 후 처음부터 다시 진행
                                    if (bodyData.getString("rspCode", "").equals("5002")) {
                                        // The restart reuses the same password and arguments;
                                        // issueVcInfo calls this listener only after the DID was
                                        // saved, and the listener ignores the result code.
                                        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
                                            @Override
                                            public void onSuccess() {

                                                try {
                                                    KFTCFDidDebug.logMessage("[processVcInfo] keyId : " + "check");
                                                    // When the fixed key is absent, all other keys are
                                                    // removed first so it becomes the wallet's only key,
                                                    // which later code reaches through
                                                    // getKeyIdList().get(0).
                                                    if (!keyManager.isExistKey("kftcDid00000001")) {
                                                        keyManager.removeAllKeys();

                                                        KFTCFDidDebug.logMessage("[processVcInfo] generateRandomKey : " + "kftcDid00000001");
                                                        keyManager.generateRandomKey("kftcDid00000001", IWKey.ALGORITHM_TYPE.ALGORITHM_SECP256k1.getValue());
                                                    }
                                                } catch (IWException iwEx) {
                                                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + iwEx.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(iwEx.getErrorCode()));
                                                    return;
                                                }
                                                // An empty DID document argument makes issueVcInfo
                                                // create a new DID signed with the fixed key.
                                                issueVcInfo( useSiteCode, useSvcCode, phoneNumber, "kftcDid00000001", "", "", new OnCompleteListener() {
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

                                            // Both values arrive encrypted under this session's
                                            // key; empty values stay empty and are not decrypted.
                                            if(!"".equals(userDidKeyId)) {
                                                userDidKeyId = decryptText(sessionSymmetricKey, userDidKeyId);
                                            }
                                            if(!"".equals(suppInfoDoc)) {
                                                suppInfoDoc = decryptText(sessionSymmetricKey, suppInfoDoc);
                                            }

                                            KFTCFDidDebug.logMessage("suppInfoDoc : " + suppInfoDoc);
                                            KFTCFDidDebug.logMessage("userDidKeyId : " + userDidKeyId);

                                            // Without a server key ID, the first wallet key is
                                            // used when a DID exists, else the fixed ID. A server
                                            // key ID is also replaced by the first wallet key
                                            // whenever a DID exists, so an existing DID keeps
                                            // signing with its own key.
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
                                                    oldKeyId = keyManager.getKeyIdList().get(0);
                                                } catch (IWException iwEx) {
                                                    KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + iwEx.getMessage());
                                                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(iwEx.getErrorCode()));
                                                    oldKeyId = "";
                                                }
                                                KFTCFDidDebug.logMessage("[reqVCIssueInfo] oldKeyId : " + oldKeyId);
                                                userDidKeyId = oldKeyId;
                                            }
                                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] didKeyId : " + "");

                                            // The server's VC profile serves as the issue profile
                                            // and the decrypted support document as the DID
                                            // document to register when no DID exists.
                                            processVcInfo(password, useSiteCode, useSvcCode, phoneNumber, vcProfileInfo, userDidKeyId, suppInfoDoc, new OnCompleteListener() {
                                                @Override
                                                public void onComplete(String rspCode, Bundle rspBundle) {

                                                    // Only "0000" continues to the issue step; any other
                                                    // code from processVcInfo is passed to the caller
                                                    // unchanged.
                                                    if(rspCode.equals("0000")) {
                                                        // A second session with a new nonceC and nonceS
                                                        // yields a new key for the issue request.
                                                        Bundle connectData = new Bundle();
                                                        String nonce = KFTCFDidCrypto.generateRandomId();

                                                        connectData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                                                        connectData.putString("nonceC", nonce);
                                                        connectData.putString("svcMode", svcMode);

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

                                                                        // Saved when the DID was registered; an empty token
                                                                        // makes encryptText throw, which the catch below
                                                                        // reports as -4402.
                                                                        String wtMngToken = preference.read("spKeyWtMngToken", "");

                                                                        byte[] reqVcIssuByte = rspBundle.getByteArray("DATA_KEY_VC_REQUEST");


                                                                        Bundle issueVcData = new Bundle();
                                                                        issueVcData.putString("svcMode", svcMode);
                                                                        issueVcData.putString("DATA_KEY_DEVICE_ID", encryptText(sessionSymmetricKey, deviceId));
                                                                        issueVcData.putString("DATA_KEY_DEVICE_OS", "1");
                                                                        issueVcData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                                                                        issueVcData.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);
                                                                        issueVcData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                                                                        issueVcData.putString("DATA_KEY_PHONE_NUMBER", encryptText(sessionSymmetricKey, phoneNumber));           // 사용자 휴대폰번호
                                                                        issueVcData.putString("DATA_KEY_TRID", encryptText(sessionSymmetricKey, trId));
                                                                        // The VC request built by makeVcRequest is sent as a
                                                                        // string decoded with the platform default charset.
                                                                        issueVcData.putString("reqVcIssuDoc", new String(reqVcIssuByte));
                                                                        issueVcData.putString("DATA_KEY_WT_MNG_TOKEN", encryptText(sessionSymmetricKey, wtMngToken));

                                                                        new DtIssueVcTask(context, new Handler.Callback() {
                                                                            public boolean handleMessage(Message msg) {

                                                                                String issuTaskNonce = "";
                                                                                String issuePublicKey = "";
                                                                                // Default 2 would select the AES-256 branch; it is
                                                                                // replaced by the value from vcProfileInfo once the
                                                                                // document has been decrypted.
                                                                                int endpointEncryptType = 2;

                                                                                String issuVcDoc = "";
                                                                                Bundle bodyData = msg.getData();
                                                                                if (bodyData != null) {

                                                                                    boolean docDecrypted = false;
                                                                                    try {
                                                                                        issuVcDoc = bodyData.getString("issuVcDoc", "");
                                                                                        // decryptText returns "" when AES decryption itself
                                                                                        // fails and throws for empty input or bad hex; any
                                                                                        // exception here ends with -4004.
                                                                                        issuVcDoc = decryptText(sessionSymmetricKey, issuVcDoc);
                                                                                        docDecrypted = true;
                                                                                    } catch (Exception ex) {
                                                                                        issuVcDoc = "";
                                                                                        KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + ex.getMessage());
                                                                                        finishWithErrorCode(context, -4004);
                                                                                        return false;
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
                                                                                            return false;
                                                                                        }
                                                                                    }

                                                                                    // The issued document still has its transport form;
                                                                                    // issueVcWithKey Base64-decodes it and decrypts it
                                                                                    // according to endpointEncryptType.
                                                                                    issueVcWithKey(useSiteCode, password, issuTaskNonce, endpointEncryptType, issuePublicKey, issuVcDoc, false, null);
                                                                                }

                                                                                return false;
                                                                            }
                                                                        }).execute(issueVcData);

                                                                    } catch (KFTCFDidException  didEx) {
                                                                        KFTCFDidDebug.logMessage("[reqVcEntrustIssue] Error : " + didEx.getMessage());
                                                                        finishWithErrorCode(context, -4402);
                                                                    }
                                                                }

                                                                return false;
                                                            }
                                                        };
                                                        new SsConnectTask(context, connectCallback).execute(connectData);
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
                        }).execute(svcInfoData);


                    } catch (KFTCFDidException  didEx) {
                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + didEx.getMessage());
                        // Errors while building the service info request, such as an empty value
                        // given to encryptText, end with -4203.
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
        new SsConnectTask(context, connectCallback).execute(connectData);
    }




    /**
     * Accepts "000" and any numeric code of 900 or more without consulting the device; other
     * numeric codes must appear in the device's supported list. Non-numeric input such as "" or
     * "1a0" returns false. For example "950" passes, while "116" passes only if the device lists
     * it.
     */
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
                    // Compares each element's string form, so a numeric array entry 116 also
                    // matches "116".
                    if(deviceInfoArr.get(i).toString().equals(authTechCode))
                    {
                        authTechCodeFlag = true;
                    }
                }
            }
            catch (Exception ex) {
                KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + ex.getMessage());
                return false;
            }

            KFTCFDidDebug.logMessage("isAuthTechCode : " + authTechCodeFlag);
        }

        return authTechCodeFlag;
    }


    /**
     * Parameter names do not match their use: callers pass site code, VC level, task and biz as
     * useSiteCode, useSvcCode, authTechCode and svcModeType, which select the VC row. The verifier
     * profile supplies encrypt type, public key, nonce and filter. After unlock the credential is
     * found in the wallet, a presentation is built, optionally with sign texts, encrypted by
     * encrypt type and returned as DATA_KEY_VC_COPY.
     */
    private void verifyCredential(char[] password, String spProfileJwt, boolean withOpenY, String filterY, String useSiteCode, String useSvcCode, String authTechCode, String svcModeType, boolean fromWeb) {
        boolean _selectiveDisclosure = withOpenY ? true : false;

        String verifyTime;
        String vcId;
        VerifyProfile verifyProfile;

        try {
            // The presentation validity ends five years after now, formatted in UTC by
            // getVpValidationDate.
            verifyTime = getVpValidationDate();
            vcId = getColumnValue(useSiteCode, useSvcCode, authTechCode, svcModeType, "VC_ID");

            // No matching VC row gives -4002 before the profile is parsed.
            if ("".equals(vcId) || vcId == null) {
                finishWithErrorCode(context,-4002);
                return;
            }

            verifyProfile = new VerifyProfile();
        }
        catch (Exception e) {
            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
            finishWithErrorCode(context,-3999);
            return;
        }

        String decodeToBase64String;
        String publicKey;
        String nonce;
        int encType;
        Filter spFilter;

        try {
            decodeToBase64String = new String(Base64.decode(spProfileJwt, Base64.URL_SAFE));
            verifyProfile.fromJson(decodeToBase64String);
            verifyProfile.getVerifyInnerProfile().getCallBackUrl();
            encType = verifyProfile.getVerifyInnerProfile().getEncryptType();
            publicKey = verifyProfile.getVerifyInnerProfile().getPublicKey();
            nonce = verifyProfile.getVerifyInnerProfile().getNonce();
            spFilter = verifyProfile.getVerifyInnerProfile().getFilter();
            // A null filter throws here and, like any other profile parse error, ends with -4004.
            KFTCFDidDebug.logMessage("spFilter : " + spFilter.toJson());
        }
        catch (Exception e) {
            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
            finishWithErrorCode(context,-4004);
            return;
        }

        try {
            unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {

                @Override
                public void onSuccess() {

                    try {
                        // Twenty secure random bytes serve as the presentation nonce; logging
                        // prints only the array reference.
                        byte[] nonceW = new GDPCryptoHelperClient().generateSecureRandom(20);

                        try {
                            DIDs nDids = new DIDs();
                            String didDoc = didManager.makeRequestDIDsRead();

                            if (didDoc != null) {
                                nDids.fromJson(didDoc);
                            }

                            String did = nDids.getId();

                            // Despite the variable name, this is the DID key ID saved at
                            // registration, defaulting to "kftcDid00000001"; it signs the
                            // presentation and selects the ECIES key below.
                            String token = preference.read("spDidKeyId", "kftcDid00000001");
                            VerifiableCredential vc = new VerifiableCredential();

                            try {
                                List<VerifiableCredential> verifiableCredentialList = keyManager.getCredentials();

                                KFTCFDidDebug.logMessage("verifiableCredentialList : " + verifiableCredentialList.size());

                                if (verifiableCredentialList != null) {

                                    for (int i = 0; i < verifiableCredentialList.size(); i++) {
                                        String vcIdString = verifiableCredentialList.get(i).getId().toString();
                                        KFTCFDidDebug.logMessage("VC ID : " + vcIdString);
                                        KFTCFDidDebug.logMessage("vcId : " + vcId);
                                        if (vcId.equals(vcIdString)) {
                                            vc = verifiableCredentialList.get(i);
                                        }
                                    }
                                }
                            }
                            catch (Exception e) {
                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                                finishWithErrorCode(context,-4002);
                                return;
                            }

                            KFTCFDidDebug.logMessage("did  : " + did);
                            KFTCFDidDebug.logMessage("didKeyId  : " + token);
                            KFTCFDidDebug.logMessage("nonce  : " + nonceW);
                            KFTCFDidDebug.logMessage("signText  : " + filterY);

                            String vpJson;

                            // Disclosure: the whole privacy list is offered to the builder, whose
                            // result is reduced by the profile's filter.
                            if (_selectiveDisclosure){
                                List<Unprotected> selectedPrivacyList;
                                selectedPrivacyList = vc.getCredentialSubject().getPrivacyList();
                                KFTCFDidDebug.logMessage("getPrivacyList : " + vc.getCredentialSubject().getPrivacyList().toString());

                                PresentationBuilder builder = new PresentationBuilder(PresentationBuilder.PRESENTATION_TYPE.COMPLEX);
                                builder.addCredential(vc,selectedPrivacyList);

                                if(filterY.length() == 0) {
                                    vpJson = keyManager.makeRequestVerifiablePresentation(verifyTime, (ArrayList<VerifiableCredential>) builder.complete(spFilter), did, token, nonceW);
                                }
                                else {
                                    // signText must be a JSON array; each element's string form is
                                    // added in order, for example ["a","b"] gives two sign texts,
                                    // and anything else ends with -4004.
                                    ArrayList<String> signTextList = new ArrayList<String>();

                                    try {
                                        JSONArray signTextArr = new JSONArray(filterY);
                                        for(int i = 0; i < signTextArr.length(); i++) {
                                            signTextList.add(signTextArr.get(i).toString());
                                        }
                                    } catch (JSONException e) {
                                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                        KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                                        finishWithErrorCode(context,-4004);
                                        return;
                                    }
                                    vpJson = keyManager.makeRequestVerifiablePresentation(verifyTime, (ArrayList<VerifiableCredential>) builder.complete(spFilter), did, token, nonceW, signTextList);
                                }
                            }
                            else {
                                // Without disclosure, the credential subject is replaced by one
                                // holding only the first privacy item and the holder DID.
                                List<Unprotected> selectedPrivacyList;

                                CredentialSubject credentialSubject = new CredentialSubject();
                                selectedPrivacyList = vc.getCredentialSubject().getPrivacyList();
                                List<Unprotected> unprotecteds = new ArrayList<>();
                                unprotecteds.add(selectedPrivacyList.get(0));
                                credentialSubject.setPrivacyList(unprotecteds);
                                credentialSubject.setId(did);
                                vc.setCredentialSubject(credentialSubject);

                                ArrayList<VerifiableCredential> vcList = new ArrayList<>();
                                vcList.add(vc);

                                if(filterY.length() == 0) {
                                    vpJson = keyManager.makeRequestVerifiablePresentation(verifyTime, vcList, did, token, nonceW);
                                }
                                else {
                                    ArrayList<String> signTextList = new ArrayList<String>();

                                    try {
                                        JSONArray signTextArr = new JSONArray(filterY);

                                        for(int i=0; i < signTextArr.length(); i++) {
                                            signTextList.add(signTextArr.get(i).toString());
                                        }
                                    }
                                    catch (JSONException e) {
                                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                        KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                                        finishWithErrorCode(context,-4004);
                                        return;
                                    }
                                    vpJson = keyManager.makeRequestVerifiablePresentation(verifyTime, vcList, did, token, nonceW, signTextList);
                                }
                            }

                            KFTCFDidDebug.logMessage("VC VPJson : " + vpJson);

                            String responseReq;
                            JSONObject reqParam = new JSONObject();

                            // Encrypt type 0 sends the presentation JSON as is; 1 encrypts it with
                            // ECIES and AES-128, and any other value with AES-256, using the
                            // profile's hex nonce and the verifier's public key, and sends
                            // upper-case hex.
                            if (encType == 0) {
                                reqParam.put("data", vpJson);
                            }
                            else {
                                byte[] bNonce = KFTCFDidUtil.hexToBytes(nonce);

                                byte[] reTokenArr = (encType == 1)
                                        ? keyManager.getECIESEncryptBytes(token, bNonce, publicKey, vpJson.getBytes(), AESType.AES128)
                                        : keyManager.getECIESEncryptBytes(token, bNonce, publicKey, vpJson.getBytes(), AESType.AES256);

                                responseReq = KFTCFDidUtil.toUpperHex(reTokenArr);
                                reqParam.put("data", responseReq);
                            }

                            reqParam.put("encryptType", encType);
                            reqParam.put("type", "VERIFY");
                            reqParam.put("nonce", nonce);
                            reqParam.put("did", did);
                            // The public key of the signing key goes along so the receiver can
                            // check the presentation.
                            reqParam.put("publicKey", keyManager.getPublicKey(token));
                            KFTCFDidDebug.logMessage("Vc Copy obj : " + reqParam.toString());

                            byte[] vpData = reqParam.toString().getBytes();
                            Bundle bundle = new Bundle();

                            // With disclosure, requestVcPrivacy adds the privacy and VC info. The
                            // wallet was just unlocked, so when isUnLock() reports true its
                            // listener runs synchronously and the bundle is filled before
                            // DATA_KEY_VC_COPY is added.
                            if (_selectiveDisclosure) {
                                bundle = requestVcPrivacy(password, useSiteCode, useSvcCode, authTechCode, svcModeType);
                            }

                            bundle.putByteArray("DATA_KEY_VC_COPY", vpData);

                            // Only the recovery path passes true here, adding DATA_KEY_RESULT "Y".
                            if (fromWeb) {
                                bundle.putString("DATA_KEY_RESULT", "Y");
                            }

                            sendData("0000", bundle);
                        }
                        catch (KFTCFDidException e) {
                            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                            finishWithErrorCode(context,-4203);
                        }
                        catch (IWException e) {
                            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                        }
                        catch (JSONException e) {
                            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                            finishWithErrorCode(context,-4004);
                        }
                    }

                    catch (IWException e) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    }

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
        catch (Exception e) {
            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
            KFTCFDidDebug.logMessage("[reqVCVerify] Error : " + e.getMessage());
            finishWithErrorCode(context,-3999);
        }

    }


    /**
     * Revokes the device DID. After validation, the registration check and mandatory
     * authentication, revokeDid signs a revocation assertion, sends it to the server and then
     * wipes the local DID, VC, auth tech and wallet data.
     */
    public void reqDidRevoke(Bundle data, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqDidRevoke Start");

        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof byte[]) {
                KFTCFDidDebug.logMessage("[reqDidRevoke] reqData : " + key + " [" + value.toString() + "]");
            }
            else {
                KFTCFDidDebug.logMessage("[reqDidRevoke] reqData : " + key + " [" + value + "]");
            }
        }

        completeListener = listener;

        final Bundle bundle = data;
        String useSiteCode = bundle.getString("DATA_KEY_USE_SITE_CODE", "");
        String useSvcCode = bundle.getString("DATA_KEY_USE_SVC_CODE", "");
        final String authTechCode = bundle.getString("DATA_KEY_AUTH_TECH_CODE", "");
        byte[] token = bundle.getByteArray("DATA_KEY_TOKEN");

        if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
            KFTCFDidDebug.logMessage("[reqDidRevoke] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
            finishWithErrorCode(context,-4001);
            return;
        }

        if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length() != 3) {
            KFTCFDidDebug.logMessage("[reqDidRevoke] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
            finishWithErrorCode(context,-4001);
            return;
        }

        if (svcMode.equals("2")) {

            if ("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3 || authTechCode.equals("000")) {
                KFTCFDidDebug.logMessage("[reqDidRevoke] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
                finishWithErrorCode(context,-4001);
                return;
            }
        }

        if (!isAuthTechCode(authTechCode)) {
            KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + authTechCode + " is not supported");
            finishWithErrorCode(context,-4003);
            return;
        }

        // The caller's bundle is changed in place and later sent as the session-open payload, so
        // it must carry DATA_KEY_USE_SITE_CODE and the new nonceC.
        bundle.putString("nonceC", KFTCFDidCrypto.generateRandomId());
        bundle.putString("svcMode", svcMode);

        String spKeyEm2 = preference.read("spKeyEm2", "");

        if ("".equals(spKeyEm2)) {
            finishWithErrorCode(context,-4002);
            return;
        }

        KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);

        Handler.Callback callback = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                Bundle resultBundle = msg.getData();

                String resultCode = resultBundle.getString("resultCode");

                if (resultCode.equals("000")) {
                    char[] password = resultBundle.getCharArray("DATA_KEY_PASSWORD");

                    revokeDid(password, bundle);
                }
                else {
                    String failCount = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
                    sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),
                            failCount);
                }

                return false;
            }
        };

        KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
        KFTCFDidAuthenticator.authenticate();
    }


    /**
     * Returns a JSON array string of VC rows, each with ID, issue site, level, task, biz, issuer
     * name and issued and expiry dates. Callers pass site code, level, task and biz despite the
     * parameter names. A database or JSON failure returns whatever was collected, often "[]".
     */
    private static String queryVcListJson(String useSiteCode, String useSvcCode, String authTechCode, String issuerSiteCode) {
        KFTCFDidDBVC db = new KFTCFDidDBVC(context);
        JSONArray arr = new JSONArray();

        try {
            // All-zero values become null, the value the VC table's getColumn receives for a
            // filter that is not set.
            useSiteCode = (useSiteCode.equals("00000")) ? null : useSiteCode;
            useSvcCode = (useSvcCode.equals("000")) ? null : useSvcCode;
            authTechCode = (authTechCode.equals("000")) ? null : authTechCode;
            issuerSiteCode = ("00000000000000000000".equals(issuerSiteCode)) ? null : issuerSiteCode;

            db.open();

            Cursor c = db.getColumn(useSiteCode, useSvcCode, authTechCode,
                    issuerSiteCode);

            while (c.moveToNext()) {
                JSONObject obj = new JSONObject();

                c.getInt(c.getColumnIndex("_id"));
                String vcid = c.getString(c.getColumnIndex("VC_ID"));
                String issc = c.getString(c
                        .getColumnIndex("ISSUER_ID"));
                String vcLvl = c.getString(c.getColumnIndex("VC_LEVEL"));
                String vcTaskCode = c.getString(c
                        .getColumnIndex("VC_TASK"));
                String vcBizCode = c.getString(c
                        .getColumnIndex("VC_BIZ"));
                String issSiteName = c.getString(c
                        .getColumnIndex("ISSUER_NAME"));
                String regDt = c.getString(c.getColumnIndex("ISSUED_DATE"));
                String expDt = c.getString(c.getColumnIndex("EXPIRY_DATE"));

                obj.put("DATA_KEY_VC_ID", vcid);
                obj.put("DATA_KEY_ISSUE_SITE_CODE", issc);
                obj.put("DATA_KEY_VC_LEVEL", vcLvl);
                obj.put("DATA_KEY_VC_TASK", vcTaskCode);
                obj.put("DATA_KEY_VC_BIZ", vcBizCode);
                obj.put("DATA_KEY_ISSUER_NAME", issSiteName);
                obj.put("DATA_KEY_ISSUED_DATE", regDt);
                obj.put("DATA_KEY_EXPIRED_DATE", expDt);

                arr.put(obj);
            }
            c.close();
            db.close();
        }
        catch (KFTCFDidException | JSONException e) {
            return arr.toString();
        }

        return arr.toString();
    }


    /**
     * Lists the part after "#" of each public key ID in a DID document, so "did:x:abc#key1" gives
     * "key1"; an ID without "#" is returned whole because indexOf gives -1 and substring(0)
     * follows. A null document gives an empty list.
     */
    public static List<String> getKeyIds(String didDoc) {
        DIDs didDocument = new DIDs();
        List<String> keyIds = new ArrayList<String>();

        if (didDoc != null) {
            didDocument.fromJson(didDoc);

            List<PublicKey> publicKeys = didDocument.getPublicKey();
            for (int i = 0; i < publicKeys.size(); i++) {
                String keyId = publicKeys.get(i).getId();
                int index = keyId.indexOf("#");
                if (keyId != null) {
                    keyIds.add(keyId.substring(index + 1));
                }
            }
        }

        return keyIds;
    }


    /**
     * Registers a new DID and builds the first VC request. After a session opens, an empty didDoc
     * makes it generate a DID with a fixed method name, build the create request from all wallet
     * key IDs, prove it with key sPrivKey over SHA-256 of a random UUID, and send it with
     * FdidIssueTask. On reply it saves the DID, key ID, wallet token and phone number and calls
     * back with DATA_KEY_VC_REQUEST. A non-empty didDoc sends nothing.
     */
    private void issueVcInfo(final String siteCode, final String SvcId, final String phoneNumber, final String sPrivKey, final String didDoc, final String profile, final OnCompleteListener callback) {
        final Bundle bindData = new Bundle();
        String nonceC = KFTCFDidCrypto.generateRandomId();

        bindData.putString("DATA_KEY_USE_SITE_CODE", siteCode);
        bindData.putString("nonceC", nonceC);
        bindData.putString("svcMode", svcMode);

        new SsConnectTask(context, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");
                Bundle resultData = msg.getData();
                String didKeyId = "";

                if (resultData != null) {
                    try {
                        String nonceS = resultData.getString("nonceS");
                        // Same session-key derivation as processVcEntrustIssue: SHA-256 of nonceC,
                        // nonceS and app ID characters 4 to 11.
                        byte[] bKrh = KFTCFDidCrypto.sha256OfText(nonceC + nonceS + getPhoneNumber().substring(4, 12));

                        if (didDoc.length() == 0) {
                            String did = didManager.genDidWithMethodName("kftc:00099");
                            KFTCFDidDebug.logMessage("did :: " + did);
                            String didDocument = didManager.makeRequestDIDsCreate(did, keyManager.getKeyIdList(), keyManager);
                            String random = UUID.randomUUID().toString();
                            byte[] challange = KFTCFDidCrypto.sha256OfText(random);
                            String proof = didManager.makeProof(didDocument, sPrivKey, challange, keyManager);

                            Bundle bundle = new Bundle();
                            bundle.putString("svcMode", svcMode);
                            bundle.putString("DATA_KEY_DEVICE_ID", encryptText(bKrh, deviceId));
                            bundle.putString("DATA_KEY_DEVICE_OS", "1");
                            bundle.putString("DATA_KEY_ISSUE_SITE_CODE", siteCode);
                            bundle.putString("DATA_KEY_ISSUE_SVC_CODE", SvcId);
                            bundle.putString("DATA_KEY_DID_DOC_REG_INFO", encryptText(bKrh, proof));
                            didKeyId = sPrivKey;
                            KFTCFDidDebug.logMessage("[processVcInfo] did : " + did);
                            KFTCFDidDebug.logMessage("[processVcInfo] didsRequest : " + didDocument);
                            KFTCFDidDebug.logMessage("[processVcInfo] didKeyId : " + sPrivKey);
                            final String sDidDocu = didDocument;
                            final String sDidKeyId = didKeyId;

                            new FdidIssueTask(context, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    Bundle resultData = msg.getData();

                                    String wtMngToken = "";
                                    String eWtMngToken = "";

                                    // The DID is stored locally only after the server replied; a
                                    // null reply bundle saves nothing and sends no reply.
                                    if (resultData != null) {
                                        try {
                                            didManager.saveToFile(sDidDocu);
                                            preference.edit("spDidKeyId", sDidKeyId);
                                        } catch (IWException e) {
                                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                                            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                                            return false;
                                        }

                                        wtMngToken = resultData.getString("wtMngToken");
                                        try {
                                            // The wallet management token arrives encrypted under
                                            // the session key and is stored decrypted; later
                                            // server requests encrypt it again under their own
                                            // session keys.
                                            eWtMngToken = decryptText(bKrh, wtMngToken);
                                            preference.edit("spKeyWtMngToken", eWtMngToken);
                                            preference.edit("spPhoneNumber", phoneNumber);
                                        } catch (KFTCFDidException e) {
                                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                                            finishWithErrorCode(context, -4203);
                                            return false;
                                        }
                                        // makeVcRequest reports its own error and returns null, so
                                        // no callback follows in that case.
                                        byte[] data = makeVcRequest(did, sDidKeyId, profile);
                                        if (data == null) {
                                            return false;
                                        }

                                        Bundle result = new Bundle();
                                        result.putByteArray("DATA_KEY_VC_REQUEST", data);
                                        callback.onComplete("0000", result);
                                    }
                                    return false;
                                }
                            }).execute(bundle);
                        }
                    } catch (IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    } catch (KFTCFDidException e) {
                        KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4203);
                    }
                } else {
                    KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
                    finishWithErrorCode(context, -4402);
                }
                return false;
            }
        }).execute(bindData);

    }


    private void createNewKeys() {
        try {
            if (!keyStore.containsAlias("kftcFDidApi")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 100);

                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
                    KeyPairGeneratorSpec spec;

                    spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias("kftcFDidApi")
                            .setSubject(new X500Principal("CN=SmartSecureCard API, O=Example Org, ST=SEOUL, C=KR"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    final KeyPairGenerator generator = KeyPairGenerator.getInstance("AES", "AndroidKeyStore");
                    generator.initialize(spec);

                    generator.generateKeyPair();
                }
            }
        } catch (final Exception e) {
            KFTCFDidDebug.logMessage("[createNewKeys] error : " + e.getMessage());
        }
    }

    /**
     * Builds the JSON by plain concatenation without escaping, so the inputs must not contain
     * quotes or backslashes; hexOfDivDid must be at least 40 characters. parseDidDivInfo reads the
     * result back.
     */
    public String makeDidDivInfo(String hexOfDivDid, String divDid1, String divDid2) {

        // the last 40 characters of the center info prefix divDid1
        String devideId = hexOfDivDid.substring(hexOfDivDid.length()-40,hexOfDivDid.length());

        String didDivInfo = "{\"divDid1\":\""+devideId+divDid1+"\",\"divDid2\":\""+divDid2+"\",\"centerInfo\":\""+hexOfDivDid +"\"}";
        KFTCFDidDebug.logMessage("didDivInfo : "+didDivInfo);
        return didDivInfo;
    }



    /**
     * Reverses makeDidDivInfo: it stores centerInfo as the new "spKeyEm2" record through saveEm2,
     * drops the 40-character prefix of divDid1, hex-decodes both parts and joins them with
     * DataSplitter. A JSON, hex or join failure returns null.
     */
    public byte[] parseDidDivInfo(String didDivInfo) {
        byte[] byteOfDivDID = null;

        DataSplitter dataSplitter = new DataSplitter();
        try {
            JSONObject jsonObject = null;

            jsonObject = new JSONObject(didDivInfo);

            String divDid1 = jsonObject.getString("divDid1");
            String divDid2 = jsonObject.getString("divDid2");
            String centerInfo = jsonObject.getString("centerInfo");

            saveEm2(centerInfo);

            List<byte[]> divDidDataList = new ArrayList<byte[]>();
            if (divDid1 != null) {
                divDid1.substring(41);
                // skip the 40-character prefix added by makeDidDivInfo
                divDidDataList.add(KFTCFDidUtil.hexToBytes(divDid1.substring(40)));
            }
            if (divDid2 != null) {
                divDidDataList.add(KFTCFDidUtil.hexToBytes(divDid2));
            }

            byte[] byteDivDid = dataSplitter.join(divDidDataList);
            return byteDivDid;
        } catch (JSONException e) {

        } catch (KFTCFDidException e) {

        } catch (IWException e) {

        }

        return byteOfDivDID;
    }



    /**
     * Mirror of encryptText: bytes 0 to 15 of the key become the IV and bytes 16 to 31 the AES
     * key, so the key must have at least 32 bytes, as every SHA-256 output does. Null or empty
     * input throws, while an AES failure returns an empty string instead of throwing.
     */
    public static String decryptText(byte[] key, String encText) throws KFTCFDidException {
        byte[] aesKey = new byte[16];
        byte[] aesIv = new byte[16];

        // the first half of the key material is the IV, the second half the key
        System.arraycopy(key, 0, aesIv, 0, 16);
        System.arraycopy(key, 16, aesKey, 0, 16);

        if (encText != null) {
            if (encText.length() == 0) {
                throw new KFTCFDidException("encText is empty");
            }
        } else {
            throw new KFTCFDidException("encText is null");
        }

        try {
            byte[] decryptText = KFTCFDidCrypto.decryptAes(aesKey, aesIv, KFTCFDidUtil.hexToBytes(encText));

            return new String(decryptText);
        } catch (KFTCFDidExceptionCrypto e) {
            e.printStackTrace();
            return "";
        }
    }


    private byte[] generateRandomBytes() {
        byte[] Cek = new byte[16];
        new SecureRandom().nextBytes(Cek);

        return Cek;
    }


    /**
     * Returns the named column of the last VC row matching site code, level, task and biz, the
     * values callers pass despite the parameter names. No match or a database failure gives "".
     */
    private static String getColumnValue(String keyVersion, String industryCode, String companyCode, String productId, String columnName) {
        String productName = "";
        KFTCFDidDBVC dbVC = new KFTCFDidDBVC(context);
        JSONArray array = new JSONArray();

        try {
            // all-zero values select every row
            if (keyVersion.equals("00000")) {
                keyVersion = null;
            }
            if (industryCode.equals("000")) {
                industryCode = null;
            }
            if (companyCode.equals("000")) {
                companyCode = null;
            }
            if (productId.equals("00000000000000000000")) {
                productId = null;
            }
            dbVC.open();

            Cursor cursor = dbVC.getColumn(keyVersion, industryCode, companyCode, productId);

            // Each matching row overwrites the result, so with several matches the last row wins.
            while (cursor.moveToNext()) {
                productName = cursor.getString(cursor.getColumnIndex(columnName));
            }
            cursor.close();
            dbVC.close();

        } catch (KFTCFDidException e) {

        }

        return productName;

    }


    public static void setBioLockMode(boolean lockMode) {
        bioLockMode = lockMode;
    }


    /**
     * Closes the authentication activity and replies with the code as a decimal string, for
     * example -4001 becomes "-4001", in a bundle to which sendData adds only the device ID and
     * version.
     */
    public static void finishWithErrorCode(Context context, int code)
    {
        KFTCFDidAuthActivity.finishActivity();
        Bundle bundle = new Bundle();
        sendData(Integer.toString(code), bundle);
    }


    /**
     * Stores an externally supplied record as "spKeyEm2", encrypted with the same device-ID
     * derived key as saveSKData so that decryptSecretKey can read it back. Hex errors are
     * swallowed and leave the old record in place.
     */
    public void saveEm2(String hexOfEm1) {
        // The record must be at least 64 characters; substring throws for shorter input before
        // anything is stored.
        String hexOfhSK = hexOfEm1.substring(0, 64);
        KFTCFDidDebug.logMessage("validToken length : "+hexOfhSK.length());
        KFTCFDidDebug.logMessage("EM1 length : "+hexOfEm1.length());

        try {
            byte[] keyBytes = KFTCFDidUtil.hexToBytes(deviceId);

            byte[] key = new byte[16] ;
            byte[] iv = new byte[16] ;

            System.arraycopy(keyBytes, 0, key, 0, 16);
            System.arraycopy(keyBytes, 16, key, 0, 16);

            byte[] em2 = KFTCFDidCrypto.ariaEncrypt(key, iv, hexOfEm1.getBytes());

            String hexOfEm2 = KFTCFDidUtil.toUpperHex(em2);

            preference.edit("spKeyEm2", hexOfEm2);
        } catch (KFTCFDidException e) {

        }
    }


    /**
     * Inverse of saveSKData: the hex record is decrypted with ariaDecrypt under the device-ID
     * derived key, split at character 64, and the remainder is AES-decrypted with
     * SHA-256(SHA-256(first argument)). Callers pass the request token as that argument. Any
     * failure becomes a plain KFTCFDidException, which callers report as -4301.
     */
    private byte[] decryptSecretKey(byte[] phoneNumberHash, String ESk)
            throws KFTCFDidException, KFTCFDidExceptionCrypto {
        byte[] decryptESk;

        try {
            byte[] encryptSK = KFTCFDidUtil.hexToBytes(ESk);

            byte[] deviceIdByte = KFTCFDidUtil.hexToBytes(deviceId);

            byte [] key = new byte[16];
            byte [] iv = new byte[16];

            // Same key derivation as saveSKData and saveEm2, so all three agree on the key.
            System.arraycopy(deviceIdByte, 0, key, 0, 16);
            System.arraycopy(deviceIdByte, 16, key, 0, 16);


            byte[] bSK = KFTCFDidCrypto.ariaDecrypt(key, iv, encryptSK);

            // the first 64 characters hold the hashed session key, the rest the encrypted one
            String decrypSSK = new String(bSK);
            // Characters 0 to 63 hold the hex hash of the secret and the rest the AES ciphertext
            // string; the hash part is only logged.
            String hSK = decrypSSK.substring(0, 64);
            String eSK = decrypSSK.substring(64);

            KFTCFDidDebug.logMessage("hSK length : "+hSK.length());
            KFTCFDidDebug.logMessage("eSK length : "+eSK.length());


            byte[] keyBytes = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(phoneNumberHash));

            byte[] iv2 = new byte [16];

            System.arraycopy(iv2, 0, keyBytes, 0, 16);
            decryptESk = KFTCFDidCrypto.decryptAes(keyBytes, iv2, KFTCFDidUtil.hexToBytes(eSK));

        }  catch (Exception e) {
            throw new KFTCFDidException();
        }

        return decryptESk;

    }


    /**
     * Single gate for opening the wallet. When locked, unLock checks passwd and calls the
     * listener; when already open, onSuccess runs at once on this thread and passwd is ignored, so
     * callers may pass null. In both cases a lock is scheduled five minutes later. An IWException
     * thrown here is reported through finishWithErrorCode.
     */
    private void unlockKeyManager(char[] passwd, IWKeyManagerInterface.OnUnLockListener listener) {
        try {
            if (!keyManager.isUnLock()) {
                KFTCFDidDebug.logMessage("keyManager unlock");
                keyManager.unLock(passwd, listener);
            } else {
                KFTCFDidDebug.logMessage("keyManager already unlocked");
                listener.onSuccess();
                // Posted runnables carry message code 0, so this drops lock runnables posted
                // earlier and the five-minute timer restarts from this call.
                handler.removeMessages(0);
            }

            // lock the key manager again after five minutes
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    keyManager.lock();

                    KFTCFDidDebug.logMessage("keyManager lock");
                }
            }, 300000L);
        } catch (IWException e) {
            KFTCFDidDebug.logMessage("[keyUnlock] Error : " + e.getMessage());
            finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
        }
    }


    /**
     * Builds the VC issue request from an issue profile: the URL-safe Base64 profile yields
     * encrypt type, issuer public key and hex nonce. The SDK's credential request signed with
     * sDidKeyId is sent plain for type 0 or ECIES-encrypted otherwise, inside JSON with data,
     * encryptType, did, nonce, type "ISSUE" and the holder public key. Returns the JSON's bytes,
     * or null after reporting -4004.
     */
    private byte[] makeVcRequest(String did, String sDidKeyId, String sProfile) {
        byte[] result = null;
        String decodedProfile;
        try {
            byte[] decoded = Base64.decode(sProfile, Base64.URL_SAFE);
            decodedProfile = new String(decoded);

            IssueProfile profileObject = new IssueProfile();
            profileObject.fromJson(decodedProfile);

            String issueCallBackUrl = profileObject.getIssueInnerProfile().getCallBackUrl();
            int issueEncryptType = profileObject.getIssueInnerProfile().getEncryptType();
            String issuePublicKey = profileObject.getIssueInnerProfile().getPublicKey();
            String issueNonce = profileObject.getIssueInnerProfile().getNonce();
            KFTCFDidDebug.logMessage("issueEncryptType : " + issueEncryptType);
            KFTCFDidDebug.logMessage("issuePublicKey : " + issuePublicKey);
            KFTCFDidDebug.logMessage("issueNonce 2: " + issueNonce);
            String makeReqVcByAllri;

            JSONObject vcReqObject = new JSONObject();

            // register the SpongyCastle provider if it is missing; failures here are only reported
            try {
                for (int i = 0; i < Security.getProviders().length; i++) {
                    KFTCFDidDebug.logMessage("HSJ [Java Security] Provider[" + i + "] " + Security.getProviders()[i].toString());
                }
                KFTCFDidDebug.logMessage("HSJ  length : " + Security.getProviders().length);

                // insertProviderAt with a position past the end of the list appends the provider,
                // so it ranks below the existing ones.
                if(Security.getProvider("SC") == null) {
                    Security.insertProviderAt(new BouncyCastleProvider(), Security.getProviders().length + 1);
                }
                KFTCFDidDebug.logMessage("HSJ length : " + Security.getProviders().length);

                for (int i = 0; i < Security.getProviders().length; i++) {
                    KFTCFDidDebug.logMessage("HSJ [Java Security] Provider[" + i + "] " + Security.getProviders()[i].toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The profile's hex nonce goes into the credential request, tying it to that issue
            // session; invalid hex ends with -4004 through the outer catch.
            byte[] nonce = KFTCFDidUtil.hexToBytes(issueNonce);

            String jsonAPICredType = null;
            makeReqVcByAllri = keyManager.makeRequestVerifiableCredential(did, jsonAPICredType, sDidKeyId, nonce);

            // Type 0 sends the request JSON as is; 1 uses ECIES with AES-128 and any other value
            // AES-256, then upper-case hex.
            if(issueEncryptType == 0) {
                vcReqObject.put("data", makeReqVcByAllri);
            } else {
                byte[] eData = KFTCFDidUtil.hexToBytes(issueNonce);
                byte[] encrypData;
                if(issueEncryptType == 1) {
                    encrypData = keyManager.getECIESEncryptBytes(sDidKeyId, eData, issuePublicKey, makeReqVcByAllri.getBytes(), AESType.AES128);
                } else  {
                    encrypData = keyManager.getECIESEncryptBytes(sDidKeyId, eData, issuePublicKey, makeReqVcByAllri.getBytes(), AESType.AES256);
                }

                vcReqObject.put("data", KFTCFDidUtil.toUpperHex(encrypData));
            }

            vcReqObject.put("encryptType", issueEncryptType);
            vcReqObject.put("did", did);
            vcReqObject.put("nonce", issueNonce);
            vcReqObject.put("type", "ISSUE");
            vcReqObject.put("publicKey", keyManager.getPublicKey(sDidKeyId));

            result = vcReqObject.toString().getBytes();
        } catch (Exception e) {
            KFTCFDidDebug.logMessage("[makeVcRequest] Error : " + e.getMessage());
            finishWithErrorCode(context, -4004);
        }

        return result;
    }


    /**
     * After unlock, signs SHA-256 of the DID followed by "revoke" with the saved DID key, opens a
     * session with the bundle from reqDidRevoke and sends the encrypted device ID, wallet token
     * and assertion through RevokeTask. The RevokeTask handler ignores the server's message and
     * wipes local data, replies "Y" and calls getInstance to rebuild the managers.
     */
    private void revokeDid(final char[] encPassword, final Bundle bundle) {
        final String useSiteCode = bundle.getString("DATA_KEY_USE_SITE_CODE");
        final String useSvcCode = bundle.getString("DATA_KEY_USE_SVC_CODE");
        final String nonceC = bundle.getString("nonceC");

        unlockKeyManager(encPassword, new IWKeyManagerInterface.OnUnLockListener() {
            @Override
            public void onSuccess() {
                String didKeyId = KFTCFDidManager.preference.read("spDidKeyId", "kftcDid00000001");
                try {
                    DIDs didDoc = new DIDs();
                    String didDocument = didManager.makeRequestDIDsRead();
                    String challengeNonce = UUID.randomUUID().toString();

                    if (didDocument != null) {
                        didDoc.fromJson(didDocument);
                    }

                    // For a DID "did:x:1" the challenge text is "did:x:1revoke", encoded as UTF-8
                    // and hashed with SHA-256 below.
                    challengeNonce = didDoc.getId()+"revoke";
                    byte [] nonceBytes = null;
                    try {
                        nonceBytes = challengeNonce.getBytes("UTF-8");

                    } catch (UnsupportedEncodingException e) {

                        KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                        KFTCFDidManager.finishWithErrorCode(context, -4004);
                    }

                    nonceBytes = Sha256.from(nonceBytes).getBytes();
                    String strJSON = didManager.makeDIDAssertion(DIDAssertionType.DEFAULT, didKeyId, nonceBytes, null, keyManager);
                    KFTCFDidDebug.logMessage("strJSON : " + strJSON);

                    new SsConnectTask(context,new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            KFTCFDidDebug.logMessage("MsgProcessConnect");
                            Bundle bundle = msg.getData();

                            if (bundle != null) {
                                try {
                                    String nonceS = bundle.getString("nonceS");
                                    KFTCFDidDebug.logMessage("nonceS : " + nonceS);
                                    // The reply key is SHA-256 of nonceC, then nonceS, then phone
                                    // characters 4 to 11. The phone number therefore needs at
                                    // least 12 characters. The same key is used for all three
                                    // encryptText calls below.
                                    byte [] baEncKey = KFTCFDidCrypto.sha256OfText(nonceC + nonceS + getPhoneNumber().substring(4, 12));
                                    String wtMngToken = KFTCFDidManager.preference.read("spKeyWtMngToken", "");

                                    Bundle wtMngTask = new Bundle();
                                    wtMngTask.putString("svcMode", svcMode);
                                    wtMngTask.putString("DATA_KEY_DEVICE_ID", encryptText(baEncKey, deviceId));
                                    wtMngTask.putString("DATA_KEY_DEVICE_OS", "1");
                                    wtMngTask.putString("DATA_KEY_ISSUE_SITE_CODE", useSiteCode);
                                    wtMngTask.putString("DATA_KEY_ISSUE_SVC_CODE", useSvcCode);
                                    wtMngTask.putString("DATA_KEY_WT_MNG_TOKEN", encryptText(baEncKey, wtMngToken));
                                    wtMngTask.putString("DATA_KEY_DID_DOC_RVK_INFO", encryptText(baEncKey, strJSON));

                                    RevokeTask revokeTask = new RevokeTask(context,new Handler.Callback(){
                                        @Override
                                        public boolean handleMessage(Message message) {
                                            didManager.deleteDIDFile();

                                            preference.remove("spKeyEm2");

                                            try
                                            {
                                                // get(0) throws when the wallet holds no
                                                // credentials, which skips removeAllCredentials and
                                                // the VC table drop through the catch-all.
                                                keyManager.getCredentials().get(0).getId();
                                                keyManager.removeAllCredentials();

                                                KFTCFDidDBVC dbVC = new KFTCFDidDBVC(context);
                                                dbVC.open();
                                                dbVC.dropTable();
                                                dbVC.close();
                                            }
                                            catch (Exception e)
                                            {}

                                            try
                                            {
                                                KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
                                                dbAuthTech.open();
                                                dbAuthTech.dropTable();
                                                dbAuthTech.close();
                                            } catch (KFTCFDidException e) {
                                                KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                                finishWithErrorCode(context, -4103);
                                                return false;
                                            }

                                            // The wallet file is deleted so the instance created
                                            // below opens an empty wallet on the same path.
                                            File file = new File(getWalletFilePath());
                                            file.delete();

                                            Bundle bundle = new Bundle();
                                            bundle.putString("DATA_KEY_RESULT", "Y");
                                            sendData("0000", bundle);

                                            try {
                                                // A new instance reopens the DID and key managers,
                                                // which are static, so the wiped stores are replaced
                                                // for all later requests.
                                                KFTCFDidManager.getInstance(context);
                                            } catch (KFTCFDidException e) {
                                                KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                                finishWithErrorCode(context, -4004);
                                            }

                                            return false;
                                        }
                                    });
                                    revokeTask.execute(wtMngTask);
                                } catch (KFTCFDidException e) {
                                    KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                    finishWithErrorCode(context, -4203);
                                    return false;
                                }
                            } else {
                                KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
                                finishWithErrorCode(context, -4402);
                            }

                            return false;
                        }
                    }).execute(bundle);
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                }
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

    /**
     * Removes each wallet credential with the given ID and deletes its VC row. When no credentials
     * remain it resets the wallet, deletes the DID, forgets "spKeyEm2", drops the auth tech table
     * and opens fresh managers, so the next issue starts as a new registration. DATA_KEY_RESULT is
     * "Y" when deleteColumn reported success, else "N".
     */
    private void revokeVc(final char[] encPassword, final String vcId) {
        try {
            unlockKeyManager(encPassword, new IWKeyManagerInterface.OnUnLockListener() {
                @Override
                public void onSuccess() {
                    try {
                        List<VerifiableCredential> vcs = keyManager.getCredentials();
                        if (vcs != null) {
                            for (int i = 0; i < vcs.size(); i++) {
                                String id = vcs.get(i).getId().toString();
                                KFTCFDidDebug.logMessage("VC ID : " + id);
                                if (vcId.equals(id)) {
                                    VerifiableCredential vc = vcs.get(i);
                                    KFTCFDidManager.keyManager.removeCredential(vc);
                                }
                            }
                        }
                    } catch (IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                        return;
                    } catch (Exception e) {
                        KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4002);
                        return;
                    }

                    try {
                        KFTCFDidDBVC dbvc = new KFTCFDidDBVC(context);
                        dbvc.open();
                        boolean result = dbvc.deleteColumn(vcId);
                        dbvc.close();

                        KFTCFDidDebug.logMessage("VC ID : " + vcId);
                        KFTCFDidDebug.logMessage("[DID] keyManager.getCredentials().size() : " + keyManager.getCredentials().size());

                        // The count is read after the removals above, so deleting the last VC
                        // triggers the full reset.
                        if (keyManager.getCredentials().size() == 0) {
                            KFTCFDidDebug.logMessage("[DID] Did Delete");
                            keyManager.resetWalletFile();
                            didManager.deleteDIDFile();
                            preference.remove("spKeyEm2");

                            KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
                            dbAuthTech.open();
                            dbAuthTech.dropTable();
                            dbAuthTech.close();

                            didManager = new IWDIDManager(getDidFilePath());
                            keyManager = new IWKeyManager(getWalletFilePath());
                        }

                        dbvc.close();

                        String reply = (result == true) ? "Y" : "N";

                        Bundle bundle = new Bundle();
                        bundle.putString("DATA_KEY_RESULT", reply);
                        sendData("0000", bundle);
                    } catch (IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    } catch (KFTCFDidException e) {
                        KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4103);
                    }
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
        } catch (Exception e) {
            KFTCFDidDebug.logMessage("[reqVCRevoke] Error : " + e.getMessage());
            finishWithErrorCode(context, -3999);
            return;
        }
    }


    /**
     * Requests a recovery copy of a VC. After unlock it sends the encrypted device ID, wallet
     * token and trId, the management code (level followed by task), biz, VC ID and a DID assertion
     * over a registration hash. The reply's rvcVCInfo is decrypted with the same key into
     * claimBase64, nonce, encryptType and publicKey, which issueVcWithKey stores and then verifies
     * as a retry, with the profile passed in as issueSvcCode.
     */
    private void recoverVc(final byte [] key,
                          final String wtMngToken,
                          final String trId,
                          final String useSiteCode,
                          final String useSvcCode,
                          final String issueSiteCode,
                          final String vcMngPrefix,
                          final String vcMngSufix,
                          final String vcBizCode,
                          final String vcId,
                          final char[] encPassword,
                          final String issueSvcCode)
    {
        final Handler.Callback rvcRegCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    try {
                        String rvcVCInfo = bundle.getString("rvcVCInfo");

                        // rvcVCInfo must decrypt to JSON with those four fields; a JSON error
                        // gives -4004 and a decryption input error -4203, while a null bundle gets
                        // no reply.
                        String vcInfo = decryptText(key, rvcVCInfo);
                        KFTCFDidDebug.logMessage("Decrypted VC Info : " + vcInfo);

                        JSONObject vc = new JSONObject(vcInfo);
                        String claimBase64 = vc.getString("claimBase64");
                        String nonce = vc.getString("nonce");
                        int encryptType = vc.getInt("encryptType");
                        String publicKey = vc.getString("publicKey");

                        issueVcWithKey(useSiteCode, encPassword, nonce, encryptType, publicKey, claimBase64, true, issueSvcCode);
                    } catch (KFTCFDidException e) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4203);
                    } catch (JSONException e) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                        finishWithErrorCode(context, -4004);
                        return false;
                    }
                }
                return false;
            }
        };

        unlockKeyManager(encPassword, new IWKeyManagerInterface.OnUnLockListener() {
            @Override
            public void onSuccess() {
                try {
                    String didKeyId		= preference.read("spDidKeyId", "kftcDid00000001");

                    Bundle reqCardData = new Bundle();
                    reqCardData.putString("svcMode", svcMode);
                    reqCardData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
                    reqCardData.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);
                    reqCardData.putString("DATA_KEY_DEVICE_ID", encryptText(key, deviceId));
                    reqCardData.putString("DATA_KEY_WT_MNG_TOKEN", encryptText(key, wtMngToken));
                    reqCardData.putString("DATA_KEY_TRID", encryptText(key, trId));
                    reqCardData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                    reqCardData.putString("vcMngCode", vcMngPrefix + vcMngSufix);
                    reqCardData.putString("vcBizCode", vcBizCode);
                    reqCardData.putString("DATA_KEY_VC_ID", vcId);

                    KFTCFDidDebug.logMessage("useSiteCode : " + useSiteCode);
                    KFTCFDidDebug.logMessage("mDeviceId : " + deviceId);

                    byte[] nonce = null;
                    String sign = "";
                    List<String> vcRegHashes = new ArrayList<String>();
                    String vcRegHash = "";
                    // A 21-character trId selects mode "1" with the hash starting from the use
                    // site code; any other length selects mode "2" with the hash starting from
                    // trId. Both end with level and task, for example "001002".
                    if ( trId.length() == 21)
                    {
                        // The hash is built from deviceId, wtMngToken and trId as passed in, not
                        // from the encryptText results put in the request. The upper-case hex of
                        // the 32-byte digest is 64 characters long.
                        vcRegHash = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256OfText(useSiteCode + deviceId + wtMngToken + vcMngPrefix + vcMngSufix));
                        reqCardData.putString("rvcMode", "1");
                    }
                    else
                    {
                        vcRegHash = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256OfText(trId + deviceId + wtMngToken + vcMngPrefix + vcMngSufix));
                        reqCardData.putString("rvcMode", "2");
                    }
                    vcRegHashes.add(vcRegHash);
                    // 내부 nonce 생성
                    try {
                        // The 20 random bytes are the challenge of the assertion signed below.
                        nonce = new GDPCryptoHelperClient().generateSecureRandom(20);
                    } catch ( IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                        return ;
                    }
                    sign   = didManager.makeDIDAssertion(didKeyId, nonce, vcRegHashes, keyManager);

                    KFTCFDidDebug.logMessage("confDidSign : " + sign);
                    reqCardData.putString("confDidSign", sign);

                    new RecoveryTask(context,rvcRegCallback).execute(reqCardData);
                } catch (KFTCFDidException e) {
                    KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                    finishWithErrorCode(context, -4203);
                    return;
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    return;
                }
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
    }


    /**
     * Opens a recovery session and derives hashMessage as SHA-256 of nonceC, nonceS and app ID
     * characters 4 to 11. With a local DID it goes straight to recoverVc using the saved wallet
     * token. Otherwise it unlocks, fetches the key ID and support document, creates the key if
     * missing, builds and proves a DID modify request, signs a support assertion and sends it with
     * FdidSuppTask; on success the DID and tokens are saved and recoverVc runs.
     */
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

                        // toString on a char array prints its type and identity hash, not the
                        // characters.
                        KFTCFDidDebug.logMessage("password :" + password.toString());

                        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
                            @Override
                            public void onSuccess() {
                                Bundle bundle = new Bundle();
                                bundle.putString("svcMode", svcMode);
                                bundle.putString("DATA_KEY_USE_SITE_CODE", issueSiteCode);
                                bundle.putString("DATA_KEY_USE_SVC_CODE", issuerCode);

                                try {
                                    // An encryption input error is only logged, so the request
                                    // then goes out without that field.
                                    bundle.putString("DATA_KEY_DEVICE_ID", encryptText(hashMessage, deviceId));
                                    bundle.putString("DATA_KEY_TRID", encryptText(hashMessage, indexDocData));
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
                                                // The server's support document becomes a modify
                                                // request bound to keyId, which also yields the DID
                                                // used below.
                                                String didRegReq = didManager.makeRequestDIDsModify(didDoc, keyId, keyManager);

                                                DIDs dids = new DIDs(didRegReq);
                                                String did = dids.getId();

                                                KFTCFDidDebug.logMessage("did : " + did);

                                                String nonce = UUID.randomUUID().toString();
                                                String proof = didManager.makeProof(didRegReq, keyId, KFTCFDidCrypto.sha256OfText(nonce), keyManager);

                                                KFTCFDidDebug.logMessage("MsgProcessFDidSupp proof : " + proof);

                                                Bundle bundle = new Bundle();
                                                bundle.putString("svcMode", svcMode);

                                                bundle.putString("DATA_KEY_DEVICE_ID", encryptText(hashMessage, deviceId));
                                                bundle.putString("DATA_KEY_DEVICE_OS", "1"); // (1 => Android)
                                                bundle.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                                                bundle.putString("DATA_KEY_ISSUE_SVC_CODE", issuerCode);
                                                bundle.putString("DATA_KEY_PHONE_NUMBER", encryptText(hashMessage, phoneNumber));
                                                bundle.putString("DATA_KEY_DID_DOC_REG_INFO", encryptText(hashMessage, proof));

                                                // The support assertion signs one reference:
                                                // upper-case hex SHA-256 of the issue site code
                                                // followed by the device ID.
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
                                                        // A null reply deletes the DID file again and sends
                                                        // no reply.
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
                                                                // The wallet token arrives encrypted under
                                                                // hashMessage and is stored decrypted before
                                                                // recoverVc re-encrypts it for its own request.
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


    /**
     * Parameter names do not match their use: callers pass password, use site, use service, phone,
     * issue profile, DID key ID and new DID document. After unlock it ensures that key exists,
     * removing all keys when it creates it. With a local DID it builds the VC request at once;
     * otherwise a non-empty document goes to requestVcIssue and an empty one to issueVcInfo. The
     * listener gets "0000" with DATA_KEY_VC_REQUEST.
     */
    private void processVcInfo(char[] password, String targetDid, String issueSiteCode, String bankCode, String signMsg, String accountNum, String product, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] processVcInfo Start");

        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {

            @Override
            public void onSuccess() {

                try {
                    KFTCFDidDebug.logMessage("[processVcInfo] keyId : check");
                    // 키가 없으면 기존 키를 모두 지우고 새로 생성
                    boolean isExistKey = keyManager.isExistKey(accountNum);
                    // Removing every key before generating leaves the new key as the wallet's only
                    // key, which code elsewhere reads through getKeyIdList().get(0).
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

                        // makeVcRequest reports its own error before returning null, so nothing
                        // more is sent here.
                        byte[] vcReq = makeVcRequest(did, accountNum, signMsg);
                        if (vcReq == null) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putByteArray("DATA_KEY_VC_REQUEST", vcReq);
                        listener.onComplete("0000", bundle);
                    } else {
                        if (product.length() != 0) {
                            requestVcIssue(targetDid, issueSiteCode, bankCode, accountNum, product, signMsg, listener);
                        } else {
                            issueVcInfo(targetDid, issueSiteCode, bankCode, accountNum, product, signMsg, listener);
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


    /**
     * Bytes 0 to 15 of the key are the IV and bytes 16 to 31 the AES key; the plaintext is encoded
     * with the platform default charset and encryptAes returns its string form. Null or empty
     * plaintext throws, an AES failure returns "", and decryptText with the same key reverses it.
     */
    public static String encryptText(byte[] key, String plainText) throws KFTCFDidException {
        byte[] aesIv = new byte[16];
        byte[] aesKey = new byte[16];

        System.arraycopy(key, 0, aesIv, 0, 16);
        System.arraycopy(key, 16, aesKey, 0, 16);

        if (plainText == null) {
            throw new KFTCFDidException("plainText is null");
        } else if (plainText.length() == 0) {
            throw new KFTCFDidException("plainText is empty");
        }

        try {
            return KFTCFDidCrypto.encryptAes(aesKey, aesIv, plainText.getBytes());
        } catch (KFTCFDidExceptionCrypto e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * With isLockAfter true the wallet is locked before its state is read; otherwise the current
     * state is reported unchanged.
     */
    public boolean isWalletUnLock(boolean isLockAfter) {
        if (isLockAfter) {
            keyManager.lock();
        }
        return keyManager.isUnLock();
    }


    /**
     * Single exit for replies: it adds DATA_KEY_DEVICE_ID and the fixed DATA_KEY_VERSION "0101",
     * logs each entry and calls the current listener. data must not be null, since putString runs
     * before the null test.
     */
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


    /**
     * Closes the authentication activity and replies with the mapped code, adding
     * DATA_KEY_AUTH_FAIL_CNT only when a count was given.
     */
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

        String secretText = new String(secret);

        passwd = secretText.toCharArray();

        return passwd;
    }


    public static boolean isPrintLog() {
        return printLog;
    }


    /**
     * Both store paths lie in the app's private files directory and need the static context.
     */
    public static String getWalletFilePath() {
        return context.getFilesDir().getPath() + "/i.wallet";
    }


    /**
     * Returns the value given to setAppId; every session key takes its characters 4 to 11.
     */
    public static String getPhoneNumber() {
        return appId;
    }


	private static boolean bioLockMode = false;


	public static MsgController getMsgController() {
		return msgController;
	}


	public static void setMsgController(MsgController inputMsgController) {
		msgController = inputMsgController;
	}


	/**
	 * SDK RealMode 설정<br>
	 *
	 * @param inputRealMode Real 모드 설정 (true : RealMode , flase : TestMode)
	 */
    public static void setRealMode(boolean inputRealMode) {
        realMode = inputRealMode;
    }


	/**
	 * SDK App Id 설정<br>
	 *
	 * @param inputAppId AppId 설정
	 */
    public static void setAppId(String inputAppId) {
       appId = inputAppId;
    }


	/**
	 * Log 출력 여부 설정<br>
	 *
	 * @param inputPrintLog 설정 값 (T/F)
	 */
	public static void setPrintLog(boolean inputPrintLog) {
		printLog = inputPrintLog;
	}


	public static boolean isBioLockMode() {
		return bioLockMode;
	}


	/**
	 * VC 발급 완료 신청 (서버)
	 */
	private void requestVcIssue(final String issueSiteCode, final String issueSvcCode, final String phoneNumber,
			final String spDidKeyId, final String didDocRegInfo, final String infoType, final OnCompleteListener completeListener) {
		// Used by processVcInfo when no DID exists and a DID document is given. After a session
		// opens it turns the document into a modify request for spDidKeyId, proves it, signs a
		// support assertion over SHA-256 of issue site plus device ID and sends all with
		// FdidSuppTask. On reply it saves DID, key ID, wallet token and phone and passes
		// makeVcRequest's result, built with infoType as profile, to the completeListener
		// parameter, which hides the static field.
		String methodName = "reqVCIssueInfo";
		final Bundle bundleData = new Bundle();
		final String nonceC = KFTCFDidCrypto.generateRandomId();// nonceC 생성
		bundleData.putString("DATA_KEY_USE_SITE_CODE", issueSiteCode);
		bundleData.putString("nonceC", nonceC);
		bundleData.putString("svcMode", svcMode);
		SsConnectTask connectTask = new SsConnectTask(context, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessConnect");
				Bundle dataBundle = msg.getData();
				if (dataBundle != null){
					try {
						String nonceS = dataBundle.getString("nonceS");// nonceS 추출
						// sData, seedKt 생성
						String strSD = nonceC + nonceS + getPhoneNumber().substring(4, 12);
						byte[] seedKt = KFTCFDidCrypto.sha256OfText(strSD);
						// An empty document sends nothing and gives no reply.
						if (didDocRegInfo.length() != 0){
							KFTCFDidDebug.logMessage("makeRequestDIDsModify");
							String didDoc =	didManager.makeRequestDIDsModify(didDocRegInfo, spDidKeyId, keyManager);
							DIDs dids = new DIDs(didDoc);
							String did = dids.getId();
							KFTCFDidDebug.logMessage("did : " + did);
							String nonce = UUID.randomUUID().toString();
							byte[] nonceHash = KFTCFDidCrypto.sha256OfText(nonce);
							String proof =didManager.makeProof(didDoc, spDidKeyId, nonceHash, keyManager);
							KFTCFDidDebug.logMessage("[processVcInfo] MsgProcessFDidSupp proof : " + proof);
							Bundle suppBundleData = new Bundle();
							suppBundleData.putString("svcMode", svcMode);
							// Device id, phone number and proof all go through encryptText with
							// the seedKt of this session. A new nonceC/nonceS pair gives a
							// different result each time.
							suppBundleData.putString("DATA_KEY_DEVICE_ID", encryptText(seedKt, deviceId));
							suppBundleData.putString("DATA_KEY_DEVICE_OS", "1");
							suppBundleData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);// 발급 사업자 구분 코드 추가
							suppBundleData.putString("DATA_KEY_ISSUE_SVC_CODE", issueSvcCode);// 발급 서비스 코드 추가
							suppBundleData.putString("DATA_KEY_PHONE_NUMBER", encryptText(seedKt, phoneNumber));// 전화번호 추가
							suppBundleData.putString("DATA_KEY_DID_DOC_REG_INFO", encryptText(seedKt, proof));
							String phoneDeviceId = issueSiteCode + deviceId;
							byte[] phoneDeviceIdByte;
							phoneDeviceIdByte = KFTCFDidCrypto.sha256OfText(phoneDeviceId);
							String phoneDeviceIdHex = KFTCFDidUtil.toUpperHex(phoneDeviceIdByte);
							List<String> generateSHA256s = new ArrayList<String>();
							generateSHA256s.add(phoneDeviceIdHex);
							byte[] seed = null;
							try {
								seed = new GDPCryptoHelperClient().generateSecureRandom(20);
							} catch (IWException e) {
								KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
								finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
								return false;
							}
							// The DID document is saved just for the assertion and deleted right
							// after; it is saved for good only after the server replies.
							didManager.saveToFile(didDoc);
							String suppsign =
									didManager.makeDIDAssertion(spDidKeyId, seed, generateSHA256s, keyManager);
							didManager.deleteDIDFile();
							suppBundleData.putString("DATA_KEY_CONF_DID_SUPP_SIGN", suppsign);
							FdidSuppTask suppTask = new FdidSuppTask(context, new Handler.Callback() {
								@Override
								public boolean handleMessage(Message msg) {
									Bundle dataBundle =  msg.getData();
									if (dataBundle != null) {
										try {
											didManager.saveToFile(didDoc);
										} catch (IWException e) {
											KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
											finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
											return false;
										}
										preference.edit("spDidKeyId", spDidKeyId);
										String wtMngToken = dataBundle.getString("wtMngToken");
										try {
											String wtMngTokenEncrypt = decryptText(seedKt, wtMngToken);
											preference.edit("spKeyWtMngToken", wtMngTokenEncrypt);
										} catch (KFTCFDidException e) {
											KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
											finishWithErrorCode(context, -4203);
											return false;
										}
										preference.edit("spPhoneNumber",phoneNumber);
										byte[] encryptedVcInfo = makeVcRequest(did, spDidKeyId, infoType);
										if (encryptedVcInfo == null) {
											return false;
										}
										Bundle bundle = new Bundle();
										bundle.putByteArray("DATA_KEY_VC_REQUEST", encryptedVcInfo);
										completeListener.onComplete("0000", bundle);
									} else {
										// A null reply removes the DID file, leaving no
										// half-registered DID, and sends no reply.
										KFTCFDidDebug.logMessage("Delete Did");
										didManager.deleteDIDFile();
									}
									return false;
								}
							});
							suppTask.execute(suppBundleData);
						}
					} catch (IWException e) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
						finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
					} catch (KFTCFDidException e) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
						finishWithErrorCode(context, -4203);
					}
				} else {
					String resultCode = "-4402"; // 서버로 부터 response 오지 않음
					String errorMsg = "Message is null"; // 서버로 부터 response 오지 않음
					KFTCFDidDebug.logMessage("[" + "MsgProcessConnect" + "] Error : " + errorMsg);
					finishWithErrorCode(context, Integer.parseInt(resultCode));
				}
				return false;
			}
		});
		connectTask.execute(bundleData);
	}


	/**
	 * VC 개인정보 조회
	 * 
	 * @param pin
	 */
	private Bundle requestVcPrivacy(char[] pin, String strIndexingStartTime, String strIndexingEndTime,
			String vcUseType, String filterValue) {
		// Callers pass site code, level, task and biz, which select VC rows through
		// queryVcListJson. The first row's VC ID selects the wallet credential, whose privacy
		// entries become a JSON object of type to value. The bundle holds DATA_KEY_PRIVACY and
		// DATA_KEY_VC_INFO only if the unlock listener ran before unlockKeyManager returned;
		// failures are reported directly and leave it empty.
		final String methodName = "reqVCPrivacy";
		final Bundle returnBundle = new Bundle();
		unlockKeyManager(pin, new IWKeyManagerInterface.OnUnLockListener() {

			@Override
			public void onCancel() {
				finishWithErrorCode(context, -3002);
			}

			@Override
			public void onFail(int errorCode) {
				finishWithErrorCode(context, -3001);
			}

			@Override
			public void onSuccess() {
				String vcListData;
				try {
					vcListData = queryVcListJson(strIndexingStartTime, strIndexingEndTime, vcUseType, filterValue);
					String resultVcId;
					String vcInfo;
					try {
						final JSONArray jsonArrayVC = new JSONArray(vcListData);
						// An empty result array makes getJSONObject(0) throw, reported as -4004.
						JSONObject jsonObjVC = jsonArrayVC.getJSONObject(0);
						resultVcId = jsonObjVC.getString("DATA_KEY_VC_ID");
						vcInfo = jsonArrayVC.get(0).toString();
					} catch (JSONException e1) {
						KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e1.getMessage());
						finishWithErrorCode(context, -4004);
						return;
					}
					List<VerifiableCredential> verifiableCredentialList = null;
					VerifiableCredential verifiableCredential = new VerifiableCredential();
					try {
						verifiableCredentialList = keyManager.getCredentials();
						KFTCFDidDebug.logMessage("[" + methodName + "] verifiableCredentialList : " + verifiableCredentialList.size());
						if (verifiableCredentialList != null) {
							for (int i = 0; i < verifiableCredentialList.size(); i++) {
								String iteratorVcId = verifiableCredentialList.get(i).getId().toString();
								KFTCFDidDebug.logMessage("[" + methodName + "] VC ID : " + iteratorVcId);
								KFTCFDidDebug.logMessage("[" + methodName + "] vcId : " + resultVcId);
								if (resultVcId.equals(iteratorVcId)) {
									verifiableCredential = verifiableCredentialList.get(i);
								}
							}
						}
					} catch (Exception e) {
						finishWithErrorCode(context, -4002);
						return;
					}
					List<Unprotected> unprotectedList = verifiableCredential.getCredentialSubject().getPrivacyList();
					JSONObject privacyJsonObject = new JSONObject();
					for(int i = 0; i < unprotectedList.size(); i++){
						// Entries sharing a type overwrite each other, so the last value for a
						// type wins.
						privacyJsonObject.put(unprotectedList.get(i).getType(), unprotectedList.get(i).getValue());
						KFTCFDidDebug.logMessage("[" + methodName + "] getPrivacyList : " + unprotectedList.get(i).getType() + " / " + unprotectedList.get(i).getValue());
					}
					KFTCFDidDebug.logMessage("[" + methodName + "] VC Privacy : " + privacyJsonObject.toString());
					returnBundle.putString("DATA_KEY_VC_PRIVACY", privacyJsonObject.toString());
					returnBundle.putString("DATA_KEY_VC_INFO", vcInfo);
				} catch (JSONException e) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
					finishWithErrorCode(context, -4004);
					return;
				}
			}
		});
		return returnBundle;
	}



	public static String getDidFilePath() {
		return context.getFilesDir().getPath() + "/i.wallet.dids";
	}


	/**
	 * VC 사용 내역 조회
	 * 
	 * @param pin
	 */
	private void requestVcUseSearch(final char[] pin, final String useSiteCode,
			final String useSvcCode, final String numPageStart, final String numPageSize, final String searchQuery,
			  final String strSearchStartDate, final String strSearchEndDate) {
		// After unlock, signs an assertion over SHA-256 of use site, device ID and wallet token
		// with a random UUID-based nonce, then opens a session and sends page, page size, VC ID,
		// dates, codes, the encrypted device ID and wallet token and the assertion through
		// VcTrListTask. The reply's list, next page, total count and type list are returned; a
		// null reply sends nothing.
		final String methodName = "reqVCUseSearch";
		KFTCFDidDebug.logMessage("[DID] processVcUseSearch Start");
		unlockKeyManager(pin, new IWKeyManagerInterface.OnUnLockListener() {
			@Override
			public void onCancel() {
				finishWithErrorCode(context, -3002);
			}

			@Override
			public void onFail(int errorCode) {
				finishWithErrorCode(context, -3001);
			}

			@Override
			public void onSuccess() {
				final String spKeyId = preference.read("spDidKeyId", "kftcDid00000001");
				final Bundle bundleData = new Bundle();
				final String nonceC = KFTCFDidCrypto.generateRandomId();// nonceC 생성
				bundleData.putString("nonceC", nonceC);
				bundleData.putString("svcMode", svcMode);
				bundleData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);
				String  wtMngToken = preference.read("spKeyWtMngToken", "");
				String suppsign = null;
				try {
					byte[] deviceIdSha256 = null;
					String deviceIdHex = null;
					// The assertion's reference hash uses the stored wallet token in plain form,
					// while the request below carries it encrypted.
					String phoneDevice = useSiteCode + deviceId + wtMngToken;
					deviceIdSha256 = KFTCFDidCrypto.sha256OfText(phoneDevice);
					deviceIdHex = KFTCFDidUtil.toUpperHex(deviceIdSha256);
					List<String> generateSHA256 = new ArrayList<String>();
					generateSHA256.add(deviceIdHex);
					String nonceUUID = UUID.randomUUID().toString();
					byte[] nonceHash = KFTCFDidCrypto.sha256OfText(nonceUUID);// nonce를 ramdomUUID 를 생성하여 token nonceHash를 사용
					suppsign = didManager.makeDIDAssertion(spKeyId, nonceHash, generateSHA256,keyManager);
				} catch (KFTCFDidException e1) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e1.getMessage());
					finishWithErrorCode(context, -4203);
					return;
				} catch (IWException e) {
					KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
					finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
					return;
				}
				final String did_assertion_use_search = suppsign;
				SsConnectTask connectTask = new SsConnectTask(context, new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						KFTCFDidDebug.logMessage("MsgProcessConnect");
						Bundle dataBundle = msg.getData();
						if (dataBundle != null){
							String nonceS = dataBundle.getString("nonceS");// nonceS 추출
							String strSD;
							byte[] seedKt;

							// sData, seedKt 생성
							try {
								strSD = nonceC + nonceS + getPhoneNumber().substring(4, 12);
								seedKt = KFTCFDidCrypto.sha256OfText(strSD);

								Bundle bundleData = new Bundle();
								bundleData.putString("svcMode", svcMode);
								bundleData.putString("DATA_KEY_DEVICE_ID", encryptText(seedKt, deviceId));
								bundleData.putString("DATA_KEY_DEVICE_OS", "1");
								bundleData.putString("DATA_KEY_START_PAGE", numPageStart);// 시작페이지 추가
								bundleData.putString("DATA_KEY_PAGE_SIZE", numPageSize);// 불러올 데이터 수 추가
								bundleData.putString("DATA_KEY_SEARCH_VALUE", searchQuery);// 검색어 추가
								bundleData.putString("DATA_KEY_START_DT", strSearchStartDate);// 검색 시작일시 추가
								bundleData.putString("DATA_KEY_END_DT", strSearchEndDate);// 검색 종료일시 추가
								bundleData.putString("DATA_KEY_USE_SITE_CODE", useSiteCode);// 검색 사용기관 추가
								bundleData.putString("DATA_KEY_USE_SVC_CODE", useSvcCode);// 검색 사용 서비스 추가
								// The stored token is sent through encryptText keyed by this
								// session's seedKt.
								bundleData.putString("DATA_KEY_WT_MNG_TOKEN", encryptText(seedKt, wtMngToken));// Token 값 추가
								bundleData.putString("searchDidSign", did_assertion_use_search);// 검색시 사용한 did sign
								VcTrListTask vcTrListTask = new VcTrListTask(context, new Handler.Callback() {

									@Override
									public boolean handleMessage(Message msg) {
										Bundle dataBundle = msg.getData();
										if (dataBundle != null){
											String vcTranList = dataBundle.getString("vcTranList");
											String nextPage = dataBundle.getString("nextPage");
											String totalCnt = dataBundle.getString("totalCnt");
											String vcTypeList = dataBundle.getString("vcTypeList");
											KFTCFDidDebug.logMessage("vcTranList : " + vcTranList);
											Bundle bundle = new Bundle();
											bundle.putString("DATA_KEY_VC_USE_LIST", vcTranList);
											bundle.putString("DATA_KEY_NEXT_PAGE", nextPage);
											bundle.putString("DATA_KEY_TOTAL_CNT", totalCnt);
											bundle.putString("DATA_KEY_VC_TYPE_LIST", vcTypeList);
											sendData("0000", bundle);
										}
										return false;
									}
								});
								vcTrListTask.execute(bundleData);
							} catch (KFTCFDidException e) {
								KFTCFDidDebug.logMessage("[" + methodName + "] Error : " + e.getMessage());
								finishWithErrorCode(context, -4203);
								return false;
							}
						} else {
							String resultCode = "-4402"; // 서버로 부터 response 오지 않음
							String errorMsg = "Message is null"; // 서버로 부터 response 오지 않음
							KFTCFDidDebug.logMessage("[" + "MsgProcessConnect" + "] Error : " + errorMsg);
							finishWithErrorCode(context, Integer.parseInt(resultCode));
						}
						return false;
					}
				});
				connectTask.execute(bundleData);
			}
		});
	}


    // Unlocks the key manager, decrypts the issued credential, stores its record and registers it.
    private void issueVcWithKey(final String provider, final char[] password, final String issueNonce, final int vcAttr, final String cep, final String data, final boolean retry, final String verifyData) {
        // provider is the use site code stored as SITE_ID, vcAttr the encrypt type, cep the issuer
        // public key and data the URL-safe Base64 credential. retry true, used by recovery, ends
        // in verifyCredential with verifyData as profile instead of the privacy reply.
        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
            @Override
            public void onSuccess() {
                String didKeyId = "";
                try {
                    List<String> didKeyIdList = KFTCFDidManager.keyManager.getKeyIdList();
                    // The first wallet key is the one the issuer encrypted for, so it decrypts the
                    // credential.
                    didKeyId = didKeyIdList.get(0).toString();
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                    KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e.getMessage());
                    finishWithErrorCode(KFTCFDidManager.context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                    return;
                }
                byte[] Issue_Nonce;
                try {
                    Issue_Nonce = KFTCFDidUtil.hexToBytes(issueNonce);
                } catch (KFTCFDidException e8) {
                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e8.getStackTrace()[0].getLineNumber());
                    KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e8.getMessage());
                    finishWithErrorCode(KFTCFDidManager.context, -4203);
                    return;
                }
                KFTCFDidDebug.logMessage("reqVc : " + data);
                KFTCFDidDebug.logMessage("didKeyId : " + didKeyId);
                KFTCFDidDebug.logMessage("Issue_Nonce : " + Issue_Nonce);
                KFTCFDidDebug.logMessage("issuePublicKey : " + cep);
                String claim = new String(Base64.decode(data, Base64.URL_SAFE));
                KFTCFDidDebug.logMessage("claim : " + claim);
                try {
                    byte[] bytes;
                    // Type 0 takes the decoded claim as the credential JSON; 1 and other values
                    // decrypt the raw decoded bytes with ECIES under AES-128 or AES-256, using the
                    // hex issue nonce.
                    if (vcAttr == 0) {
                        bytes = claim.getBytes();
                    } else if (vcAttr == 1) {
                        bytes = KFTCFDidManager.keyManager.getECIESDecryptBytes(didKeyId, Issue_Nonce, cep, Base64.decode(data, Base64.URL_SAFE), AESType.AES128);
                    } else {
                        bytes = KFTCFDidManager.keyManager.getECIESDecryptBytes(didKeyId, Issue_Nonce, cep, Base64.decode(data, Base64.URL_SAFE), AESType.AES256);
                    }
                    final String decryptedVc = new String(bytes);
                    KFTCFDidDebug.logMessage("decryptedCredential : " + decryptedVc);
                    JSONObject vcObject = new JSONObject(decryptedVc);
                    KFTCFDidDebug.logMessage("[DID Debug] DATA_KEY_VC_ISSUE : " + decryptedVc);
                    JSONObject AttributeObject = new JSONObject(vcObject.getString("credentialSubject"));
                    // On API 19 and above the credential subject's privacy array must contain an
                    // entry of type "vctype", else -4001; on older versions the check is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        JSONArray vcPrivacyArray = new JSONArray(AttributeObject.getString("privacy"));
                        KFTCFDidDebug.logMessage("vcPrivacyArray : " + vcPrivacyArray);
                        boolean vcType_flag = false;
                        for (int i2 = 0; i2 < vcPrivacyArray.length(); i2++) {
                            JSONObject privacy = vcPrivacyArray.getJSONObject(i2);
                            KFTCFDidDebug.logMessage("jsonObject : " + privacy);
                            String privacyType = privacy.getString("type");
                            if (privacyType.equals("vctype")) {
                                vcType_flag = true;
                            }
                        }
                        if (!vcType_flag) {
                            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(Privacy(vcType) is null)");
                            finishWithErrorCode(KFTCFDidManager.context, -4001);
                            return;
                        }
                    }
                    JSONObject ProofObject = new JSONObject(vcObject.getString("extension"));
                    JSONObject jClaimObject = new JSONObject(ProofObject.getString("vcAttribute"));
                    // The first three characters of vcType are the level and the next three the
                    // task, so "001002" gives level "001" and task "002"; shorter values end with
                    // -4001.
                    String vcType = jClaimObject.getString("vcType");
                    if (vcType.length() == 0 || "".equals(vcType)) {
                        KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(Attribute(vcType) is null)");
                        finishWithErrorCode(KFTCFDidManager.context, -4001);
                        return;
                    }
                    String vcBiz = jClaimObject.has("vcBiz") ? jClaimObject.getString("vcBiz") : "";
                    KFTCFDidDebug.logMessage("[DID Debug] vcType : " + vcType);
                    String orgId = jClaimObject.has("orgId") ? jClaimObject.getString("orgId") : "";
                    String vcLevel;
                    String vcTask;
                    try {
                        vcLevel = vcType.substring(0, 3);
                        vcTask = vcType.substring(3, 6);
                        KFTCFDidDebug.logMessage("[DID Debug] vcLevel : " + vcLevel);
                        KFTCFDidDebug.logMessage("[DID Debug] vcTask : " + vcTask);
                    } catch (Exception e5) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e5.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(Attribute(vcType) is null)");
                        finishWithErrorCode(KFTCFDidManager.context, -4001);
                        return;
                    }
                    KFTCFDidDBVC vcDb = new KFTCFDidDBVC(KFTCFDidManager.context);
                    try {
                        vcDb.open();
                    } catch (KFTCFDidException e4) {
                        KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e4.getStackTrace()[0].getLineNumber());
                        KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e4.getMessage());
                        finishWithErrorCode(KFTCFDidManager.context, -4101);
                        return;
                    }
                    int _rowID = 0;
                    boolean vc_flag = false;
                    // Keeps the last row with the same level, task and site, so an existing entry
                    // is updated rather than duplicated.
                    Cursor mCursor = vcDb.getColumn_VTR(vcLevel, vcTask, vcBiz);
                    while (true) {
                        if (mCursor.moveToNext()) {
                            int rowID = mCursor.getInt(mCursor.getColumnIndex("_id"));
                            String vcDataId = mCursor.getString(mCursor.getColumnIndex("VC_ID"));
                            String vc_level = mCursor.getString(mCursor.getColumnIndex("VC_LEVEL"));
                            String vc_task = mCursor.getString(mCursor.getColumnIndex("VC_TASK"));
                            String vc_siteId = mCursor.getString(mCursor.getColumnIndex("SITE_ID"));
                            if (vcLevel.equals(vc_level) && vcTask.equals(vc_task) && provider.equals(vc_siteId)) {
                                _rowID = rowID;
                                vc_flag = true;
                            }
                        } else {
                            break;
                        }
                    }
                    String vcId = "";
                    String vcExpirationDate = "";
                    String vcIssuanceDate = "";
                    String vcIssuer = "";
                    final String bizCode = vcBiz;
                    vcDb.close();
                    if (vcObject.has("id")) {
                        vcId = vcObject.getString("id");
                        KFTCFDidDebug.logMessage("[DID Debug] vcId : " + vcId);
                    }
                    if (vcObject.has("expirationDate")) {
                        vcExpirationDate = vcObject.getString("expirationDate");
                        KFTCFDidDebug.logMessage("[DID Debug] expirationDate : " + vcExpirationDate);
                    }
                    if (vcObject.has("issuanceDate")) {
                        vcIssuanceDate = vcObject.getString("issuanceDate");
                        KFTCFDidDebug.logMessage("[DID Debug] issuanceDate : " + vcIssuanceDate);
                    }
                    if (vcObject.has("issuer")) {
                        vcIssuer = vcObject.getJSONObject("issuer").getString("name");
                    }
                    String vc_cepsEncyptYn = vcAttr == 0 ? "N" : "Y";
                    // On update, wallet credentials with the new VC ID are removed first, so
                    // addCredential below does not leave two copies.
                    if (vc_flag) {
                        try {
                            vcDb.open();
                            vcDb.updateColumn(_rowID, vcId, provider, vcLevel, vcTask, bizCode, orgId, vcIssuer, vcIssuanceDate, vcExpirationDate, vc_cepsEncyptYn);
                            vcDb.close();
                            List<VerifiableCredential> verifiableCredentials = KFTCFDidManager.keyManager.getCredentials();
                            if (verifiableCredentials != null) {
                                for (int i3 = 0; i3 < verifiableCredentials.size(); i3++) {
                                    String vCID = verifiableCredentials.get(i3).getId().toString();
                                    KFTCFDidDebug.logMessage("VC ID : " + vCID);
                                    if (vcId.equals(vCID)) {
                                        VerifiableCredential Credentials = verifiableCredentials.get(i3);
                                        KFTCFDidManager.keyManager.removeCredential(Credentials);
                                    }
                                }
                            }
                        } catch (KFTCFDidException e2) {
                            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e2.getStackTrace()[0].getLineNumber());
                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e2.getMessage());
                            finishWithErrorCode(KFTCFDidManager.context, -4102);
                            return;
                        }
                    } else {
                        try {
                            vcDb.open();
                            vcDb.insertColumn(vcId, provider, vcLevel, vcTask, bizCode, orgId, vcIssuer, vcIssuanceDate, vcExpirationDate, vc_cepsEncyptYn);
                            vcDb.close();
                        } catch (KFTCFDidException e3) {
                            KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e3.getStackTrace()[0].getLineNumber());
                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e3.getMessage());
                            finishWithErrorCode(KFTCFDidManager.context, -4102);
                            return;
                        }
                    }
                    final String inv_level = vcType.substring(0, 3);
                    final String inv_task = vcType.substring(3, 6);
                    // addCredential and the reply run on the main thread, after the table has been
                    // updated.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                boolean vcAdded = KFTCFDidManager.keyManager.addCredential(decryptedVc);
                                if (retry) {
                                    KFTCFDidManager.this.verifyCredential(password, verifyData, true, "", provider, inv_level, inv_task, bizCode, retry);
                                    return;
                                }
                                // The null password works because the wallet was just unlocked by
                                // this method; an empty privacy bundle still gets DATA_KEY_RESULT
                                // and is sent.
                                Bundle requestData = KFTCFDidManager.this.requestVcPrivacy((char[]) null, provider, inv_level, inv_task, bizCode);
                                if (vcAdded) {
                                    requestData.putString("DATA_KEY_RESULT", "Y");
                                } else {
                                    requestData.putString("DATA_KEY_RESULT", "N");
                                }
                                sendData("0000", requestData);
                            } catch (IWException e) {
                                KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e.getStackTrace()[0].getLineNumber());
                                KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e.getMessage());
                                finishWithErrorCode(KFTCFDidManager.context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                            }
                        }
                    });
                } catch (IWException e6) {
                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e6.getStackTrace()[0].getLineNumber());
                    KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e6.getMessage());
                    finishWithErrorCode(KFTCFDidManager.context, KFTCFDidErrorCode.convertSdkErrorCode(e6.getErrorCode()));
                } catch (JSONException e7) {
                    KFTCFDidDebug.logMessage("[FDID] ErrorLine :" + e7.getStackTrace()[0].getLineNumber());
                    KFTCFDidDebug.logMessage("[reqVCIssue] Error : " + e7.getMessage());
                    finishWithErrorCode(KFTCFDidManager.context, -4004);
                }
            }

            @Override
            public void onFail(int errorCode) {
                finishWithErrorCode(KFTCFDidManager.context, -3001);
            }

            @Override
            public void onCancel() {
                finishWithErrorCode(KFTCFDidManager.context, -3002);
            }
        });
    }


    /**
     * AppIntController 클래스
     * app2app 토큰 제공 서비스 지정
     */
    public static class AppIntController {

        /**
         * Must be set through setAppIntClass before getAppIntToken, which calls it directly.
         */
        private static AppIntService service;

        public static void setAppIntClass(AppIntService service) {
            AppIntController.service = service;
        }

        public static String getAppIntToken() {
            return service.getToken();
        }
    }




    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출 여부 등을 설정할 수 있다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @param isStatusVisible  boolean 타입의 패턴 경로 노출여부
     * @param pathColor String 타입의 패턴 경로 색
     * @param pathThickness int 타입의 패턴 경로 두께
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize,
                               boolean isStatusVisible, String pathColor, int pathThickness) {
        // pathColor must be a string Color.parseColor accepts, such as "#RRGGBB" or a colour name,
        // or it throws IllegalArgumentException; error-path visibility always comes from
        // resources.
        AuthenticatorBuilder authBuilder = new AuthenticatorBuilder();
        authBuilder
                .setPathVisible(isStatusVisible)
                .setErrPathVisible(context.getResources().getBoolean(R.bool.kftc_pattern_err_path_visible))
                .setNodePolicy(3, 3, preDefinedSize)
                .setLineUI(Color.parseColor(pathColor), pathThickness);

        setPatternView(activity, handler, orgId, userName, authBuilder);
    }




    /**
     * <p>VP 유효기간</p>
     * <p>현재 시각으로부터 5년</p>
     **/
    private String getVpValidationDate() {
        // Adds five years to the current instant and prints it in UTC, so the trailing "Z" matches
        // the zone.
        DateFormat sf = null;

        Date currentTime = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        int years = 5;

        currentCalendar.setTime(currentTime);
        currentCalendar.add(Calendar.YEAR, years);

        String expiredDate = sf.format(currentCalendar.getTime());
        KFTCFDidDebug.logMessage("VP Validation Date : " + expiredDate);

        return expiredDate;
    }



    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출 여부를 설정할 수 있다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @param isStatusVisible  boolean 패턴 경로 노출여부
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize, boolean isStatusVisible) {
        // The resource colour is masked to its RGB bits and formatted as "#RRGGBB", so 0xFF3366CC
        // becomes "#3366CC"; dropping alpha makes parseColor return an opaque colour.
        setPatternView(activity, handler, orgId, userName, preDefinedSize, isStatusVisible, String.format("#%06X", 0xFFFFFF & (context.getResources().getColor(R.color.kftc_pattern_path_color))), context.getResources().getInteger(R.integer.kftc_pattern_path_width));
    }


    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출여부는 리소스에 설정된 기본값이 적용된다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @see KFTCFDidManager#setPatternView(FragmentActivity, Handler, String, String, int, boolean)
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize) {
        // Path visibility comes from a resource default, and colour and width from the overload
        // above.
        setPatternView(activity, handler, orgId, userName, preDefinedSize, context.getResources().getBoolean(R.bool.kftc_pattern_path_visible));
    }


    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>AuthenticatorBuilder 직접 지정</p>
     * @param activity  FragmentActivity
     * @param orgId   String 타입의 orgID 명
     * @param userName   String 타입의 user 명
     * @param authBuilder  AuthenticatorBuilder
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, AuthenticatorBuilder authBuilder) {
        // The three setters run before patternInit so that it works with this call's activity, UI
        // handler and builder.
        KFTCFDidAuthenticator.setActivity(activity);
        KFTCFDidAuthenticator.setUiHandler(handler);
        KFTCFDidAuthenticator.setAuthBuilder(authBuilder);

        KFTCFDidAuthenticator.patternInit(orgId, userName);
    }

}
