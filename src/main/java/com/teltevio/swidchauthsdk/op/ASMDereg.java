/*
 * Deletes a stored registration for the user when asked to deregister, then reports the outcome.
 * handle() maps bioType to a device-model key, removes the matching row from the KeyStore2
 * database along with userName and systemId, and sends a serialized ASMResponse to the callback.
 * The token helpers match those in ASMAuth and are not used by handle().
 */
package com.teltevio.swidchauthsdk.op;

import sdk.core.internal.db.KeyStore2;
import sdk.internal.core.prefs.SharedPrefs;
import sdk.core.internal.crypto.HashUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.ASMResponse;
import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.msg.obj.DeregisterIn;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;

public class ASMDereg extends ASMOperator {
    private static final String TAG = "ASMDereg";
    private final ASMRequest request;
    private final Context context;
    private final Cipher cipher;
    private final String uid, userName, bioType, systemId;
    private final Policy policy;
    private final HandleResultCallback callback;


    public String getKHAccessToken(String username, String userid) {
        String b64__second_hashed = String.format("%s%s", username, userid);
        return HashUtils.hash(b64__second_hashed, "SHA-1");
    }


    /**
     * Hashes the ASM token, persona ID and fixed caller ID, concatenated, with SHA-256. Null
     * preferences appear as "null" in the input.
     */
    public byte[] getKHAccessToken() throws NoSuchAlgorithmException {
        String b64ASMToken = this.getASMToken();
        String personaId = this.getPersonaID();
        String b64id = this.getCallerID();
        String b64__second_hashed = String.format("%s%s%s", b64ASMToken, personaId, b64id);
        byte[] bytes = b64__second_hashed.getBytes();
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    public ASMDereg(Context context, Cipher cipher, String uid, String userName, String bioType, String systemId, Policy policy,
                    ASMRequest request, HandleResultCallback callback) {
        // Fails fast on a payload that is not a deregistration request.
        if (!(request.args instanceof DeregisterIn)) {
            throw new IllegalStateException("asm request must has a DeregisterIn object");
        }
        this.context = context;
        this.request = request;
        this.uid = uid;
        this.userName = userName;
        this.bioType = bioType;
        this.systemId = systemId;
        this.policy = policy;
        this.cipher = cipher;

        this.callback = callback;
    }

    public String getASMToken() {
        return SharedPrefs.getString(context, "asmToken");
    }

    public String getCallerID() {
        return "70:65:E8:DD:55:49:88:00:49:61:C8:41:89:72:C7:EA:09:5B:29:D7:2C:41:D2:50:37:80:D5:98:B9:50:ED:42";
    }

    public String getPersonaID() {
        return SharedPrefs.getString(context, "PersonID");
    }

    @Override
    public void handle() {
        // errorCode keeps ASMResponse's initial value unless an exception occurs; no errorString
        // or responseData is ever set here.
        ASMResponse asmResponse = new ASMResponse<>();
        try {
            // An empty bioType skips the delete but still reports. A null bioType throws here and
            // is reported as UNKNOWN.
            if (bioType.length() > 0) {
                String deviceModel = "";
                // contains() is case-sensitive, so only an exact match enters the loop; its
                // equalsIgnoreCase then finds that entry. aaid_model_list must be index-aligned
                // with bio_list. For example, a match at index 1 gives "0042#" +
                // aaid_model_list[1].
                if (Arrays.asList(Constants.bio_list).contains(bioType)) {
                    for (int i = 0; i < Constants.bio_list.length; i++) {
                        if (Constants.bio_list[i].equalsIgnoreCase(bioType)) {
                            deviceModel = "0042" + "#" + Constants.aaid_model_list[i];
                            break;
                        }
                    }
                }
                // Runs even when no match was found, with deviceModel left as the empty string.
                KeyStore2 keyStore2 = KeyStore2.getInstance(context);
                SQLiteDatabase db = keyStore2.getWritableDatabase();
                keyStore2.deleteRegistration(db, userName, deviceModel, systemId);
            }

        } catch (Exception e) {
            // Every failure, database errors included, is collapsed to UNKNOWN with no message.
            asmResponse.errorCode = SwidchAuthSDKError.UNKNOWN;
        }

        if (callback != null) {
            Gson gson = new Gson();
            callback.onHandleResult(asmResponse.errorCode, asmResponse.errorCount, gson.toJson(asmResponse));
        }
    }
}
