package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.data.did.PublicKey;
import com.dalleria.omnione.core.data.iw.profile.IssueProfile;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManager;
import com.dalleria.omnione.core.key.IWKeyManager;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.data.AESType;
import com.dalleria.omnione.core.util.DataSplitter;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import app.fdid.message.FdidIssueTask;
import app.fdid.message.SsConnectTask;

public class KFTCFDidManager implements KFTCFDidConst {

    private static String svcMode;

    private static IWKeyManager keyManager;

    private static IWDIDManager didManager;

    private static Context context;

    private static String deviceId;

    private static KeyStore keyStore;

    private static KFTCFDidSharedPreference preference;

    private static Handler handler = new Handler();

    private static boolean initialized = false;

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
                            bundle.putString("DATA_KEY_DEVICE_ID", decryptText2(bKrh, deviceId));
                            bundle.putString("DATA_KEY_DEVICE_OS", "1");
                            bundle.putString("DATA_KEY_ISSUE_SITE_CODE", siteCode);
                            bundle.putString("DATA_KEY_ISSUE_SVC_CODE", SvcId);
                            bundle.putString("DATA_KEY_DID_DOC_REG_INFO", decryptText2(bKrh, proof));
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
                                            eWtMngToken = decryptText(bKrh, wtMngToken);
                                            preference.edit("spKeyWtMngToken", eWtMngToken);
                                            preference.edit("spPhoneNumber", phoneNumber);
                                        } catch (KFTCFDidException e) {
                                            KFTCFDidDebug.logMessage("[reqVCIssueInfo] Error : " + e.getMessage());
                                            finishWithErrorCode(context, -4203);
                                            return false;
                                        }
                                        byte[] data = makeVcRequest(did, sDidKeyId, profile);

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
    public String makeDidDivInfo(String hexOfDivDid, String divDid1, String divDid2) {

        // the last 40 characters of the center info prefix divDid1
        String devideId = hexOfDivDid.substring(hexOfDivDid.length()-40,hexOfDivDid.length());

        String didDivInfo = "{\"divDid1\":\""+devideId+divDid1+"\",\"divDid2\":\""+divDid2+"\",\"centerInfo\":\""+hexOfDivDid +"\"}";
        KFTCFDidDebug.logMessage("didDivInfo : "+didDivInfo);
        return didDivInfo;
    }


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


    public static String decryptText(byte[] key, String encText) throws KFTCFDidException {
        byte[] aria_key = new byte[16];
        byte[] aria_iv = new byte[16];

        // the first half of the key material is the IV, the second half the key
        System.arraycopy(key, 0, aria_iv, 0, 16);
        System.arraycopy(key, 16, aria_key, 0, 16);

        if (encText != null) {
            if (encText.length() == 0) {
                throw new KFTCFDidException("encText is empty");
            }
        } else {
            throw new KFTCFDidException("encText is null");
        }

        try {
            byte[] decryptText = KFTCFDidCrypto.decryptAes(aria_key, aria_iv, KFTCFDidUtil.hexToBytes(encText));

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

            while (cursor.moveToNext()) {
                productName = cursor.getString(cursor.getColumnIndex(columnName));
            }

        } catch (KFTCFDidException e) {

        }

        return productName;

    }

    public static void setBioLockMode(boolean lockMode) {
        initialized = lockMode;
    }

    public static void finishWithErrorCode(Context context, int code)
    {
        KFTCFDidAuthActivity.finishActivity();
        Bundle bundle = new Bundle();
        sendData(Integer.toString(code), bundle);
    }

    public void saveEm2(String hexOfEm1) {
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

    private byte[] decryptSecretKey(byte[] phoneNumberHash, String ESk)
            throws KFTCFDidException, KFTCFDidExceptionCrypto {
        byte[] decryptESk;

        try {
            byte[] encryptSK = KFTCFDidUtil.hexToBytes(ESk);

            byte[] deviceIdByte = KFTCFDidUtil.hexToBytes(deviceId);

            byte [] key = new byte[16];
            byte [] iv = new byte[16];

            System.arraycopy(deviceIdByte, 0, key, 0, 16);
            System.arraycopy(deviceIdByte, 16, key, 0, 16);


            byte[] bSK = KFTCFDidCrypto.ariaDecrypt(key, iv, encryptSK);

            // the first 64 characters hold the hashed session key, the rest the encrypted one
            String decrypSSK = new String(bSK);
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

    private void unlockKeyManager(char[] passwd, IWKeyManagerInterface.OnUnLockListener listener) {
        try {
            if (!keyManager.isUnLock()) {
                KFTCFDidDebug.logMessage("keyManager unlock");
                keyManager.unLock(passwd, listener);
            } else {
                KFTCFDidDebug.logMessage("keyManager already unlocked");
                listener.onSuccess();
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

            byte[] nonce = KFTCFDidUtil.hexToBytes(issueNonce);

            String jsonAPICredType = null;
            makeReqVcByAllri = keyManager.makeRequestVerifiableCredential(did, jsonAPICredType, sDidKeyId, nonce);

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
        }

        return result;
    }

}
