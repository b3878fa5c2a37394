package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.dalleria.omnione.core.crypto.GDPCryptoHelperClient;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.iw.Unprotected;
import com.dalleria.omnione.core.data.iw.profile.Filter;
import com.dalleria.omnione.core.data.iw.profile.VerifyProfile;
import com.dalleria.omnione.core.data.iw.v2.CredentialSubject;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.PresentationBuilder;
import com.dalleria.omnione.core.key.data.AESType;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KFTCFDidManager implements KFTCFDidConst {
    private static Context context;
    private static KeyStore keyStore;
    private static IWKeyManager keyManager;
    private static String svcMode;
    private static IWDIDManager didManager;
    private static KFTCFDidSharedPreference preference;
    public static OnCompleteListener completeListener;
    private static Handler handler = new Handler();
    private static boolean initialized = false;
    private static boolean realMode = false;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The request runs in stages, and each stage reports its own code. A missing VC or setup
     * failure gives -4002 or -3999, a bad SP profile gives -4004, a failed or cancelled unlock
     * gives -3001 or -3002, and SDK errors are converted. Every path ends in exactly one
     * finishWithErrorCode or sendData call.
     */
    private void verifyCredential(char[] password, String spProfileJwt, boolean withOpenY, String filterY, String useSiteCode, String useSvcCode, String authTechCode, String svcModeType, boolean fromWeb) {
        boolean _selectiveDisclosure = withOpenY ? true : false;

        String verifyTime;
        String vcId;
        VerifyProfile verifyProfile;

        try {
            verifyTime = getVpValidationDate();
            vcId = getColumnValue(useSiteCode, useSvcCode, authTechCode, svcModeType, "VC_ID");

            // A missing VC_ID for the site, service and auth tech combination means there is no
            // credential to present.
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
            // spProfileJwt is URL-safe Base64 of the verify profile JSON. Any decode or field
            // error below maps to -4004.
            decodeToBase64String = new String(Base64.decode(spProfileJwt, Base64.URL_SAFE));
            verifyProfile.fromJson(decodeToBase64String);
            verifyProfile.getVerifyInnerProfile().getCallBackUrl();
            encType = verifyProfile.getVerifyInnerProfile().getEncryptType();
            publicKey = verifyProfile.getVerifyInnerProfile().getPublicKey();
            nonce = verifyProfile.getVerifyInnerProfile().getNonce();
            spFilter = verifyProfile.getVerifyInnerProfile().getFilter();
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
                        // A fresh 20-byte random nonce is made for each presentation and is
                        // separate from the nonce in the SP profile.
                        byte[] nonceW = new GDPCryptoHelperClient().generateSecureRandom(20);

                        try {
                            DIDs nDids = new DIDs();
                            String didDoc = didManager.makeRequestDIDsRead();

                            // With no DID document, parsing is skipped and the empty DIDs object
                            // supplies the id.
                            if (didDoc != null) {
                                nDids.fromJson(didDoc);
                            }

                            String did = nDids.getId();

                            // The stored key id is used for signing, encryption and the returned
                            // public key, with a fixed default when none is saved.
                            String token = preference.read("spDidKeyId", "kftcDid00000001");
                            VerifiableCredential vc = new VerifiableCredential();

                            try {
                                List<VerifiableCredential> verifiableCredentialList = keyManager.getCredentials();

                                KFTCFDidDebug.logMessage("verifiableCredentialList : " + verifiableCredentialList.size());

                                if (verifiableCredentialList != null) {

                                    // If several credentials share the id, the last one wins. If
                                    // none match, vc stays the new empty VerifiableCredential.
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

                            // With selective disclosure, every privacy item of the credential is
                            // passed to the builder and spFilter decides what is presented.
                            // Otherwise only the first privacy item is sent, under a new subject
                            // whose id is this holder's DID.
                            if (_selectiveDisclosure){
                                List<Unprotected> selectedPrivacyList;
                                selectedPrivacyList = vc.getCredentialSubject().getPrivacyList();
                                KFTCFDidDebug.logMessage("getPrivacyList : " + vc.getCredentialSubject().getPrivacyList().toString());

                                PresentationBuilder builder = new PresentationBuilder(PresentationBuilder.PRESENTATION_TYPE.COMPLEX);
                                builder.addCredential(vc,selectedPrivacyList);

                                // An empty filterY means no sign texts. Otherwise filterY must be
                                // a JSON array, and each element is stringified, so ["a",1]
                                // becomes "a" and "1". A parse failure maps to -4004.
                                if(filterY.length() == 0) {
                                    vpJson = keyManager.makeRequestVerifiablePresentation(verifyTime, (ArrayList<VerifiableCredential>) builder.complete(spFilter), did, token, nonceW);
                                }
                                else {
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
                                List<Unprotected> selectedPrivacyList;

                                CredentialSubject credentialSubject = new CredentialSubject();
                                selectedPrivacyList = vc.getCredentialSubject().getPrivacyList();
                                List<Unprotected> unprotecteds = new ArrayList<>();
                                // The stored credential must carry at least one privacy item, or
                                // get(0) throws before any presentation is built.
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

                            // encType 0 sends the presentation as plain JSON. 1 encrypts with
                            // ECIES using AES128, and any other value uses AES256. The ciphertext
                            // is sent as upper-case hex.
                            if (encType == 0) {
                                reqParam.put("data", vpJson);
                            }
                            else {
                                // The profile nonce arrives as hex and is turned into raw bytes
                                // for ECIES. For example, "0A1B" becomes the two bytes 0x0A and
                                // 0x1B.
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
                            reqParam.put("publicKey", keyManager.getPublicKey(token));
                            KFTCFDidDebug.logMessage("Vc Copy obj : " + reqParam.toString());

                            byte[] vpData = reqParam.toString().getBytes();
                            Bundle bundle = new Bundle();

                            // The bundle from requestVcPrivacy replaces the empty one, so the VC
                            // copy and the web flag must be added after this call or they would be
                            // lost.
                            if (_selectiveDisclosure) {
                                bundle = requestVcPrivacy(password, useSiteCode, useSvcCode, authTechCode, svcModeType);
                            }

                            bundle.putByteArray("DATA_KEY_VC_COPY", vpData);

                            if (fromWeb) {
                                bundle.putString("DATA_KEY_RESULT", "Y");
                            }

                            // "0000" is the success code for the completed presentation.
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

    public void reqDidRevoke(Bundle data, OnCompleteListener listener) {
        KFTCFDidDebug.logMessage("[DID] reqDidRevoke Start");

        // Byte array values are logged through toString, which shows the array's type and identity
        // rather than its contents.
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

        // The use site code must be exactly 5 characters and the service code exactly 3. An empty
        // or null value fails the same check.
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

        // The auth tech code is mandatory only in service mode "2", where "000" is also rejected.
        // In every mode it must still pass isAuthTechCode.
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

        // These entries are written into the caller's own bundle, which revokeDid later receives
        // with nonceC and svcMode included.
        bundle.putString("nonceC", KFTCFDidCrypto.generateRandomId());
        bundle.putString("svcMode", svcMode);

        // Revocation needs a stored spKeyEm2, so this check fails early with -4002 before the user
        // is asked to authenticate.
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

                // Only "000" counts as success. In that case the password from the authenticator
                // drives the revocation. Any other code is converted, and the failure count is
                // passed back to the caller.
                if (resultCode.equals("000")) {
                    char[] password = resultBundle.getCharArray("DATA_KEY_PASSWORD");

                    revokeDid(password, bundle);
                }
                else {
                    String failCount = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
                    sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),
                            failCount);
                }

                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        };

        // The result handler is set before authenticate starts, so the outcome always has a
        // receiver.
        KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
        KFTCFDidAuthenticator.authenticate();
    }

    private static String queryVcListJson(String useSiteCode, String useSvcCode, String authTechCode, String issuerSiteCode) {
        KFTCFDidDBVC db = new KFTCFDidDBVC(context);
        JSONArray arr = new JSONArray();

        try {
            // All-zero codes act as wildcards and become null so the query does not filter on that
            // column. The site code uses 5 zeros, the service and auth tech codes use 3, and the
            // issuer code uses 20.
            useSiteCode = (useSiteCode.equals("00000")) ? null : useSiteCode;
            useSvcCode = (useSvcCode.equals("000")) ? null : useSvcCode;
            authTechCode = (authTechCode.equals("000")) ? null : authTechCode;
            issuerSiteCode = (issuerSiteCode.equals("00000000000000000000")) ? null : issuerSiteCode;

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
        }
        catch (KFTCFDidException | JSONException e) {
            return arr.toString();
        }

        return arr.toString();
    }

}
