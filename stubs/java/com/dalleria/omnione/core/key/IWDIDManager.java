/*
 * Stand-in for the OmniOne SDK's DID document manager, which can't be had: the holder's DID
 * document is a JSON file ({"id", "publicKey": [{"id", "publicKeyBase64"}]}); proofs and
 * assertions are JSON signed by a wallet key (IWKeyManager). KFTCFDidManager reaches it only after
 * the OmniOne licence check, which here always refuses.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.data.did.DIDAssertionType;
import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;

public class IWDIDManager {
    private final File file;

    public IWDIDManager(String path) throws IWException {
        file = new File(path);
    }

    public boolean isExistDID() {
        return file.exists();
    }

    public void deleteDIDFile() {
        file.delete();
    }

    public void saveToFile(String didDocument) throws IWException {
        try {
            new JSONObject(didDocument);
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), didDocument.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_DIDMANAGER_DOCUMENT_INVALID, e);
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_KEYMANAGER_FILE_WRITE_FAIL, e);
        }
    }

    /** The saved DID document, or null when there is none. */
    public String makeRequestDIDsRead() throws IWException {
        if (!file.exists()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IWException(IWErrorCode.ERR_CODE_DIDMANAGER_FILE_NOT_EXIST, e);
        }
    }

    /** "did:" + method + ":" + 32 random hex digits. */
    public String genDidWithMethodName(String methodName) throws IWException {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        return "did:" + methodName + ":" + IWKeyManager.hex(random).toLowerCase();
    }

    public String makeRequestDIDsCreate(String did, List<String> keyIds, IWKeyManager keyManager) throws IWException {
        try {
            JSONArray keys = new JSONArray();
            for (String keyId : keyIds) keys.put(new JSONObject().put("id", keyId).put("publicKeyBase64", keyManager.getPublicKey(keyId)));
            return new JSONObject().put("id", did).put("publicKey", keys).toString();
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_DIDMANAGER_DOCUMENT_INVALID, e);
        }
    }

    /** The document with the key added (or its public key renewed). */
    public String makeRequestDIDsModify(String didDocument, String keyId, IWKeyManager keyManager) throws IWException {
        try {
            JSONObject doc = new JSONObject(didDocument);
            JSONArray old = doc.optJSONArray("publicKey");
            JSONArray keys = new JSONArray();
            for (int i = 0; old != null && i < old.length(); i++) {
                if (!keyId.equals(old.getJSONObject(i).optString("id"))) keys.put(old.getJSONObject(i));
            }
            keys.put(new JSONObject().put("id", keyId).put("publicKeyBase64", keyManager.getPublicKey(keyId)));
            return doc.put("publicKey", keys).toString();
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_DIDMANAGER_DOCUMENT_INVALID, e);
        }
    }

    /** The key's signature over the document and the challenge. */
    public String makeProof(String didDocument, String keyId, byte[] challenge, IWKeyManager keyManager) throws IWException {
        return signed(new JSONObject(), "document", didDocument, keyId, challenge, keyManager);
    }

    /** The key's signature over the data, for the DID in the saved document. */
    public String makeDIDAssertion(DIDAssertionType type, String keyId, byte[] data, String delegateDid, IWKeyManager keyManager) throws IWException {
        return signed(new JSONObject(), "type", type.name(), keyId, data, keyManager);
    }

    /** The key's signature over the nonce and the listed hashes, for the DID in the saved document. */
    public String makeDIDAssertion(String keyId, byte[] nonce, List<String> hashes, IWKeyManager keyManager) throws IWException {
        return signed(new JSONObject(), "hashes", new JSONArray(hashes), keyId, nonce, keyManager);
    }

    private String signed(JSONObject out, String name, Object value, String keyId, byte[] nonce, IWKeyManager keyManager) throws IWException {
        try {
            String doc = makeRequestDIDsRead();
            out.put("did", doc == null ? JSONObject.NULL : new JSONObject(doc).optString("id"))
                    .put(name, value).put("keyId", keyId).put("nonce", IWKeyManager.hex(nonce));
            return out.put("signature", keyManager.sign(keyId, out.toString().getBytes(StandardCharsets.UTF_8))).toString();
        } catch (JSONException e) {
            throw new IWException(IWErrorCode.ERR_CODE_DIDMANAGER_DOCUMENT_INVALID, e);
        }
    }
}
