/*
 * Stand-in for the OmniOne SDK's key wallet, which can't be had: a JSON wallet file holding the
 * PIN hash, the EC key pairs (BouncyCastle) and the credentials. Unlocking checks the PIN (the
 * first unlock sets it); keys sign with SHA256withECDSA; the ECIES envelope is ECDH with the
 * peer's key, SHA-256 of secret and nonce as AES key and IV (AES-CBC). KFTCFDidManager reaches it
 * only after the OmniOne licence check, which here always refuses.
 */
package com.dalleria.omnione.core.key;

import android.util.Base64;

import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;
import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.data.AESType;
import com.dalleria.omnione.core.key.data.IWKey;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IWKeyManager {
    static final Provider BC = new BouncyCastleProvider();

    private final File file;
    private JSONObject wallet;
    private boolean unlocked;

    public IWKeyManager(String path) throws IWException {
        file = new File(path);
        wallet = load();
    }

    private JSONObject load() throws IWException {
        try {
            if (!file.exists()) return new JSONObject().put("pin", "").put("keys", new JSONObject()).put("vcs", new JSONArray());
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_LOAD_FAIL, e);
        }
    }

    private void save() throws IWException {
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), wallet.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_WRITE_FAIL, e);
        }
    }

    private void checkUnlocked() throws IWException {
        if (!unlocked) throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_LOCKED);
    }

    public void resetWalletFile() throws IWException {
        file.delete();
        wallet = load();
        unlocked = false;
    }

    public void lock() {
        unlocked = false;
    }

    public boolean isUnLock() {
        return unlocked;
    }

    /** Unlocks with the PIN; the first unlock of a new wallet sets it. */
    public void unLock(char[] password, IWKeyManagerInterface.OnUnLockListener listener) throws IWException {
        String hash = hex(sha256(new String(password).getBytes(StandardCharsets.UTF_8)));
        String stored = wallet.optString("pin");
        if (stored.length() == 0) {
            put("pin", hash);
            save();
        } else if (!stored.equals(hash)) {
            listener.onFail(IWErrorCode.ERR_CODE_KEYMANAGER_PASSWORD_NOT_MATCH.getCode());
            return;
        }
        unlocked = true;
        listener.onSuccess();
    }

    private void put(String name, Object value) {
        try {
            wallet.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject keys() {
        return wallet.optJSONObject("keys");
    }

    public List<String> getKeyIdList() throws IWException {
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = keys().keys(); it.hasNext(); ) ids.add(it.next());
        if (ids.isEmpty()) throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_KEYID_NOT_EXIST);
        return ids;
    }

    public boolean isExistKey(String keyId) throws IWException {
        return keys().has(keyId);
    }

    public void removeAllKeys() throws IWException {
        checkUnlocked();
        put("keys", new JSONObject());
        save();
    }

    public void generateRandomKey(String keyId, int algorithm) throws IWException {
        checkUnlocked();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec(IWKey.ALGORITHM_TYPE.curveOf(algorithm)));
            KeyPair pair = generator.generateKeyPair();
            keys().put(keyId, new JSONObject()
                    .put("private", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .put("public", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP)));
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL, e);
        }
        save();
    }

    /** The key's public key, Base64 of its X.509 encoding. */
    public String getPublicKey(String keyId) throws IWException {
        JSONObject key = keys().optJSONObject(keyId);
        if (key == null) throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_KEYID_NOT_EXIST);
        return key.optString("public");
    }

    private PrivateKey privateKey(String keyId) throws Exception {
        JSONObject key = keys().optJSONObject(keyId);
        if (key == null) throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_KEYID_NOT_EXIST);
        return KeyFactory.getInstance("EC", BC).generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key.getString("private"), Base64.NO_WRAP)));
    }

    /** Base64 of the SHA256withECDSA signature of the data by the key. */
    String sign(String keyId, byte[] data) throws IWException {
        checkUnlocked();
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA", BC);
            signature.initSign(privateKey(keyId));
            signature.update(data);
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (IWException e) {
            throw e;
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_SIGN_FAIL, e);
        }
    }

    public List<VerifiableCredential> getCredentials() throws IWException {
        List<VerifiableCredential> list = new ArrayList<>();
        JSONArray vcs = wallet.optJSONArray("vcs");
        try {
            for (int i = 0; vcs != null && i < vcs.length(); i++) list.add(new VerifiableCredential(vcs.getString(i)));
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_VC_INVALID, e);
        }
        return list;
    }

    public boolean addCredential(String vcJson) throws IWException {
        checkUnlocked();
        try {
            VerifiableCredential vc = new VerifiableCredential(vcJson);
            if (vc.getId() == null) return false;
            wallet.getJSONArray("vcs").put(vcJson);
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_VC_INVALID, e);
        }
        save();
        return true;
    }

    public void removeCredential(VerifiableCredential vc) throws IWException {
        checkUnlocked();
        JSONArray kept = new JSONArray();
        for (VerifiableCredential each : getCredentials()) {
            if (!each.getId().equals(vc.getId())) kept.put(each.toJson());
        }
        put("vcs", kept);
        save();
    }

    public void removeAllCredentials() throws IWException {
        checkUnlocked();
        put("vcs", new JSONArray());
        save();
    }

    /** A signed request for a credential of the given type for the DID. */
    public String makeRequestVerifiableCredential(String did, String credentialType, String keyId, byte[] nonce) throws IWException {
        try {
            JSONObject request = new JSONObject().put("did", did).put("type", credentialType == null ? JSONObject.NULL : credentialType)
                    .put("nonce", hex(nonce)).put("publicKey", getPublicKey(keyId));
            return request.put("proof", sign(keyId, request.toString().getBytes(StandardCharsets.UTF_8))).toString();
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_UNKNOWN, e);
        }
    }

    public String makeRequestVerifiablePresentation(String validUntil, ArrayList<VerifiableCredential> vcs, String did, String keyId, byte[] nonce) throws IWException {
        return makeRequestVerifiablePresentation(validUntil, vcs, did, keyId, nonce, new ArrayList<String>());
    }

    /** A presentation of the credentials by the DID, with the sign texts, signed by the key. */
    public String makeRequestVerifiablePresentation(String validUntil, ArrayList<VerifiableCredential> vcs, String did, String keyId, byte[] nonce,
                                                    ArrayList<String> signTexts) throws IWException {
        try {
            JSONArray credentials = new JSONArray();
            for (VerifiableCredential vc : vcs) credentials.put(new JSONObject(vc.toJson()));
            JSONObject vp = new JSONObject().put("holder", did).put("validUntil", validUntil).put("nonce", hex(nonce))
                    .put("verifiableCredential", credentials).put("signText", new JSONArray(signTexts));
            return vp.put("proof", sign(keyId, vp.toString().getBytes(StandardCharsets.UTF_8))).toString();
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_UNKNOWN, e);
        }
    }

    private Cipher envelope(int mode, String keyId, byte[] nonce, String peerPublicKey, AESType type) throws IWException {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH", BC);
            agreement.init(privateKey(keyId));
            PublicKey peer = KeyFactory.getInstance("EC", BC).generatePublic(new X509EncodedKeySpec(Base64.decode(peerPublicKey, Base64.NO_WRAP)));
            agreement.doPhase(peer, true);
            byte[] secret = agreement.generateSecret();
            byte[] seed = new byte[secret.length + nonce.length];
            System.arraycopy(secret, 0, seed, 0, secret.length);
            System.arraycopy(nonce, 0, seed, secret.length, nonce.length);
            byte[] keyMaterial = sha256(seed);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(keyMaterial, type.keyLength), "AES"),
                    new IvParameterSpec(Arrays.copyOf(sha256(keyMaterial), 16)));
            return cipher;
        } catch (IWException e) {
            throw e;
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_SHARED_SECRET_FAIL, e);
        }
    }

    public byte[] getECIESEncryptBytes(String keyId, byte[] nonce, String peerPublicKey, byte[] data, AESType type) throws IWException {
        try {
            return envelope(Cipher.ENCRYPT_MODE, keyId, nonce, peerPublicKey, type).doFinal(data);
        } catch (IWException e) {
            throw e;
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_SHARED_SECRET_FAIL, e);
        }
    }

    public byte[] getECIESDecryptBytes(String keyId, byte[] nonce, String peerPublicKey, byte[] data, AESType type) throws IWException {
        try {
            return envelope(Cipher.DECRYPT_MODE, keyId, nonce, peerPublicKey, type).doFinal(data);
        } catch (IWException e) {
            throw e;
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_SHARED_SECRET_FAIL, e);
        }
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
