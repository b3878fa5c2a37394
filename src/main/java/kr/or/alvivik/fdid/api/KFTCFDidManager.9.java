package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.data.did.DIDAssertionType;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.eoscommander.crypto.digest.Sha256;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;

import app.fdid.message.RecoveryTask;
import app.fdid.message.RevokeTask;
import app.fdid.message.SsConnectTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static and shared by every instance. The handler posts to the main thread.
 */
public class KFTCFDidManager implements KFTCFDidConst {
    private static String           deviceId;
    private static MsgController	msgController;
    private static Context          context;
    private static IWKeyManager 	keyManager;
    private static String           svcMode;
    private static IWDIDManager 	didManager;

    private static KFTCFDidSharedPreference preference;

    private static boolean initialized = false;

    public Handler handler = new Handler(Looper.getMainLooper());

    private void revokeDid(final char[] encPassword, final Bundle bundle) {
        final String useSiteCode = bundle.getString("DATA_KEY_USE_SITE_CODE");
        final String useSvcCode = bundle.getString("DATA_KEY_USE_SVC_CODE");
        final String nonceC = bundle.getString("nonceC");

        unlockKeyManager(encPassword, new IWKeyManagerInterface.OnUnLockListener() {
            @Override
            public void onSuccess() {
                // When no key id has been stored, the default key id is used.
                String didKeyId = KFTCFDidManager.preference.read("spDidKeyId", "kftcDid00000001");
                try {
                    DIDs didDoc = new DIDs();
                    String didDocument = didManager.makeRequestDIDsRead();
                    String challengeNonce = UUID.randomUUID().toString();

                    if (didDocument != null) {
                        didDoc.fromJson(didDocument);
                    }

                    // This replaces the random UUID above. The signed challenge is the DID id
                    // followed by "revoke", so id "abc" gives "abcrevoke".
                    challengeNonce = didDoc.getId()+"revoke";
                    byte [] nonceBytes = null;
                    try {
                        nonceBytes = challengeNonce.getBytes("UTF-8");

                    } catch (UnsupportedEncodingException e) {

                        // UTF-8 is a standard charset on every Java platform, so this branch is
                        // not expected to run.
                        KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                        KFTCFDidManager.finishWithErrorCode(context, -4004);
                    }

                    // The assertion signs the 32-byte SHA-256 digest of the challenge, not the raw
                    // text.
                    nonceBytes = Sha256.from(nonceBytes).getBytes();
                    String strJSON = didManager.makeDIDAssertion(DIDAssertionType.DEFAULT, didKeyId, nonceBytes, null, keyManager);
                    KFTCFDidDebug.logMessage("strJSON : " + strJSON);

                    // The incoming bundle, which carries nonceC, goes to the connect task. Its
                    // reply supplies nonceS.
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
                                    // decryptText2 calls below.
                                    byte [] baEncKey = KFTCFDidCrypto.sha256OfText(nonceC + nonceS + getPhoneNumber().substring(4, 12));
                                    String wtMngToken = KFTCFDidManager.preference.read("spKeyWtMngToken", "");

                                    Bundle wtMngTask = new Bundle();
                                    wtMngTask.putString("svcMode", svcMode);
                                    wtMngTask.putString("DATA_KEY_DEVICE_ID", decryptText2(baEncKey, deviceId));
                                    // The device OS is always sent as "1".
                                    wtMngTask.putString("DATA_KEY_DEVICE_OS", "1");
                                    wtMngTask.putString("DATA_KEY_ISSUE_SITE_CODE", useSiteCode);
                                    wtMngTask.putString("DATA_KEY_ISSUE_SVC_CODE", useSvcCode);
                                    wtMngTask.putString("DATA_KEY_WT_MNG_TOKEN", decryptText2(baEncKey, wtMngToken));
                                    wtMngTask.putString("DATA_KEY_DID_DOC_RVK_INFO", decryptText2(baEncKey, strJSON));

                                    RevokeTask revokeTask = new RevokeTask(context,new Handler.Callback(){
                                        @Override
                                        public boolean handleMessage(Message message) {
                                            // Cleanup runs on any reply from RevokeTask; the
                                            // message content is not read. The DID file and
                                            // spKeyEm2 go first, then credentials, the tables, and
                                            // finally the wallet file.
                                            didManager.deleteDIDFile();

                                            preference.remove("spKeyEm2");

                                            try
                                            {
                                                ((VerifiableCredential) keyManager.getCredentials().get(0)).getId();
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
                                                // A failed auth tech drop stops here with -4103,
                                                // before the wallet file is deleted and before
                                                // success is sent.
                                                KFTCFDidDBAuthTech dbAuthTech = new KFTCFDidDBAuthTech(context);
                                                dbAuthTech.open();
                                                dbAuthTech.dropTable();
                                                dbAuthTech.close();
                                            } catch (KFTCFDidException e) {
                                                KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                                finishWithErrorCode(context, -4103);
                                                return false;
                                            }

                                            File file = new File(getWalletFilePath());
                                            file.delete();

                                            Bundle bundle = new Bundle();
                                            bundle.putString("DATA_KEY_RESULT", "Y");
                                            // Success is sent before getInstance runs. A failure
                                            // there then also sends -4004.
                                            sendData("0000", bundle);

                                            try {
                                                KFTCFDidManager.getInstance(context);
                                            } catch (KFTCFDidException e) {
                                                KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                                finishWithErrorCode(context, -4004);
                                            }

                                            // Returning false lets the Handler's own handleMessage
                                            // process the message as well.
                                            return false;
                                        }
                                    });
                                    revokeTask.execute(wtMngTask);
                                } catch (KFTCFDidException e) {
                                    KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                                    // A failure while deriving the key or building the fields is
                                    // reported as -4203.
                                    finishWithErrorCode(context, -4203);
                                    return false;
                                }
                            } else {
                                KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
                                // A connect reply without data is reported as -4402.
                                finishWithErrorCode(context, -4402);
                            }

                            return false;
                        }
                    }).execute(bundle);
                } catch (IWException e) {
                    KFTCFDidDebug.logMessage("[reqDidRevoke] Error : " + e.getMessage());
                    // SDK error codes are mapped to this module's codes before being reported.
                    finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                }
            }

            @Override
            public void onFail(int i) {
                // In all three flows, an unlock failure is -3001 and a cancel is -3002.
                finishWithErrorCode(context, -3001);
            }

            @Override
            public void onCancel() {
                finishWithErrorCode(context, -3002);
            }
        });
    }
    private void revokeVc(final char[] encPassword, final String vcId) {
        try {
            unlockKeyManager(encPassword, new IWKeyManagerInterface.OnUnLockListener() {
                @Override
                public void onSuccess() {
                    try {
                        List<VerifiableCredential> vcs = keyManager.getCredentials();
                        if (vcs != null) {
                            // Every credential whose id equals vcId is removed, so duplicates all
                            // go. A null vcId throws inside the loop and is reported as -4002.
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

                    // The database row is deleted even when no stored credential matched vcId. The
                    // Y or N reply reflects only this delete.
                    try {
                        KFTCFDidDBVC dbvc = new KFTCFDidDBVC(context);
                        dbvc.open();
                        boolean result = dbvc.deleteColumn(vcId);
                        dbvc.close();

                        KFTCFDidDebug.logMessage("VC ID : " + vcId);
                        KFTCFDidDebug.logMessage("[DID] keyManager.getCredentials().size() : " + keyManager.getCredentials().size());

                        // Removing the last credential tears down the whole identity: the wallet
                        // is reset, the DID file and spKeyEm2 are removed, and the auth tech table
                        // is dropped. The static managers are then rebuilt on the same paths, so
                        // every instance sees the new ones.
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
        // This callback runs only after RecoveryTask replies. It decrypts rvcVCInfo with the same
        // key used for the request fields.
        final Handler.Callback rvcRegCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // A reply without data ends here with no result or error sent.
                if (bundle != null) {
                    try {
                        String rvcVCInfo = bundle.getString("rvcVCInfo");

                        String vcInfo = decryptText(key, rvcVCInfo);
                        KFTCFDidDebug.logMessage("Decrypted VC Info : " + vcInfo);

                        // The decrypted VC info must hold claimBase64, nonce, an integer
                        // encryptType and publicKey. A missing field or bad JSON is reported as
                        // -4004.
                        JSONObject vc = new JSONObject(vcInfo);
                        String claimBase64 = vc.getString("claimBase64");
                        String nonce = vc.getString("nonce");
                        int encryptType = vc.getInt("encryptType");
                        String publicKey = vc.getString("publicKey");

                        verifyCredential(useSiteCode, encPassword, nonce, encryptType, publicKey, claimBase64, true, issueSvcCode);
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
                    reqCardData.putString("DATA_KEY_DEVICE_ID", decryptText2(key, deviceId));
                    reqCardData.putString("DATA_KEY_WT_MNG_TOKEN", decryptText2(key, wtMngToken));
                    reqCardData.putString("DATA_KEY_TRID", decryptText2(key, trId));
                    reqCardData.putString("DATA_KEY_ISSUE_SITE_CODE", issueSiteCode);
                    // The management code joins prefix and suffix in the same order the hash uses.
                    reqCardData.putString("vcMngCode", vcMngPrefix + vcMngSufix);
                    reqCardData.putString("vcBizCode", vcBizCode);
                    reqCardData.putString("DATA_KEY_VC_ID", vcId);

                    KFTCFDidDebug.logMessage("useSiteCode : " + useSiteCode);
                    KFTCFDidDebug.logMessage("mDeviceId : " + deviceId);

                    byte[] nonce = null;
                    String sign = "";
                    List<String> vcRegHashes = new ArrayList<String>();
                    String vcRegHash = "";
                    // A 21-character trId selects rvcMode "1", and the hash starts with
                    // useSiteCode. Any other length selects rvcMode "2", and the hash starts with
                    // trId. The server has to rebuild the same hash, so field order and mode must
                    // stay matched.
                    if ( trId.length() == 21)
                    {
                        // The hash is built from deviceId, wtMngToken and trId as passed in, not
                        // from the decryptText2 results put in the request. The upper-case hex of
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
                        // The 20 random bytes become the signed nonce. If generation fails,
                        // nothing is sent.
                        nonce = new GDPCryptoHelperClient().generateSecureRandom(20);
                    } catch ( IWException e) {
                        KFTCFDidDebug.logMessage("[reqVCRecover] Error : " + e.getMessage());
                        finishWithErrorCode(context, KFTCFDidErrorCode.convertSdkErrorCode(e.getErrorCode()));
                        return ;
                    }
                    // The assertion covers the nonce and a list holding the single registration
                    // hash.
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
}
