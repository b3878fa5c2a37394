package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.data.AESType;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KFTCFDidManager implements KFTCFDidConst {
    private static Context context;

    private static IWKeyManager keyManager;

    private static IWDIDManager didManager;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Unlocks the key manager, decrypts the issued credential, stores its record and registers it.
    private void issueVcWithKey(final String provider, final char[] password, final String issueNonce, final int vcAttr, final String cep, final String data, final boolean retry, final String verifyData) {
        unlockKeyManager(password, new IWKeyManagerInterface.OnUnLockListener() {
            @Override
            public void onSuccess() {
                String didKeyId = "";
                try {
                    List<String> didKeyIdList = KFTCFDidManager.keyManager.getKeyIdList();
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
                String claim = new String(Base64.decode(data, 8));
                KFTCFDidDebug.logMessage("claim : " + claim);
                try {
                    byte[] bytes;
                    if (vcAttr == 0) {
                        bytes = claim.getBytes();
                    } else if (vcAttr == 1) {
                        bytes = KFTCFDidManager.keyManager.getECIESDecryptBytes(didKeyId, Issue_Nonce, cep, Base64.decode(data, 8), AESType.AES128);
                    } else {
                        bytes = KFTCFDidManager.keyManager.getECIESDecryptBytes(didKeyId, Issue_Nonce, cep, Base64.decode(data, 8), AESType.AES256);
                    }
                    final String decryptedVc = new String(bytes);
                    KFTCFDidDebug.logMessage("decryptedCredential : " + decryptedVc);
                    JSONObject type = new JSONObject(decryptedVc);
                    KFTCFDidDebug.logMessage("[DID Debug] DATA_KEY_VC_ISSUE : " + decryptedVc);
                    JSONObject AttributeObject = new JSONObject(type.getString("credentialSubject"));
                    if (Build.VERSION.SDK_INT >= 19) {
                        JSONArray vcPrivacyArray = new JSONArray(AttributeObject.getString("privacy"));
                        KFTCFDidDebug.logMessage("vcPrivacyArray : " + vcPrivacyArray);
                        boolean vcType_flag = false;
                        for (int i2 = 0; i2 < vcPrivacyArray.length(); i2++) {
                            JSONObject privacy = vcPrivacyArray.getJSONObject(i2);
                            KFTCFDidDebug.logMessage("jsonObject : " + privacy);
                            String type2 = privacy.getString("type");
                            if (type2.equals("vctype")) {
                                vcType_flag = true;
                            }
                        }
                        if (!vcType_flag) {
                            KFTCFDidDebug.logMessage("[reqVCIssue] Error : Invalid Parameter(Privacy(vcType) is null)");
                            finishWithErrorCode(KFTCFDidManager.context, -4001);
                            return;
                        }
                    }
                    JSONObject ProofObject = new JSONObject(type.getString("extension"));
                    JSONObject jClaimObject = new JSONObject(ProofObject.getString("vcAttribute"));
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
                    if (type.has("id")) {
                        vcId = type.getString("id");
                        KFTCFDidDebug.logMessage("[DID Debug] vcId : " + vcId);
                    }
                    if (type.has("expirationDate")) {
                        vcExpirationDate = type.getString("expirationDate");
                        KFTCFDidDebug.logMessage("[DID Debug] expirationDate : " + vcExpirationDate);
                    }
                    if (type.has("issuanceDate")) {
                        vcIssuanceDate = type.getString("issuanceDate");
                        KFTCFDidDebug.logMessage("[DID Debug] issuanceDate : " + vcIssuanceDate);
                    }
                    if (type.has("issuer")) {
                        vcIssuer = type.getJSONObject("issuer").getString("name");
                    }
                    String vc_cepsEncyptYn = vcAttr == 0 ? "N" : "Y";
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
                    final String decryptedVc2 = decryptedVc;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                boolean vc_flag2 = KFTCFDidManager.keyManager.addCredential(decryptedVc2);
                                if (retry) {
                                    KFTCFDidManager.this.verifyCredential(password, verifyData, true, "", provider, inv_level, inv_task, bizCode, retry);
                                    return;
                                }
                                Bundle requestData = KFTCFDidManager.this.requestVcPrivacy((char[]) null, provider, inv_level, inv_task, bizCode);
                                if (vc_flag2) {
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
}
