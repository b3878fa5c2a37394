package sdk.internal.core.authenticator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.teltevio.swidchauthsdk.authenticator.Simulator;
import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateOut;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterOut;
import com.teltevio.swidchauthsdk.op.processor.AuthenticationRequestProcessor;
import com.teltevio.swidchauthsdk.op.processor.RegistrationRequestProcessor;

import java.security.KeyPair;
import java.security.SecureRandom;

import javax.crypto.Cipher;

import sdk.core.internal.crypto.HashUtils;
import sdk.core.internal.db.KeyAliasInfo;
import sdk.core.internal.db.KeyStore2;
import sdk.core.internal.db.RegistrationStore;
import sdk.core.internal.exception.UAFException;
import sdk.internal.core.prefs.SharedPrefs;

/**
 * A software authenticator over AndroidKeyStore. Registration makes the signing key (named by
 * user, authenticator model and system) and a random key id, which the given cipher wraps when
 * there is one; its IV becomes the key info of the pending registration. Authentication unwraps
 * the key id with the cipher, counts the signature and signs the assertion.
 */
abstract class KeySimulator extends Simulator {
    private static final String KEY_ID = "kid_";
    private static final String COUNTER = "cnt_";

    /** The 1-based authenticator index (Constants.bio_list). */
    abstract int index();

    @Override
    public String getProtocolName() {
        return Constants.aaid_vendor + Constants.aaid_model_list[index() - 1];
    }

    @Override
    public String getDescription() {
        return "UAFV1TLV";
    }

    @Override
    public void registerAuthCallback(AuthResultCallback callback) {
        callback.onAuthSuccess(this);
    }

    @Override
    public RegisterOut register(Context context, Cipher cipher, String param, String systemId, String userName, RegisterIn regIn) throws UAFException {
        try {
            String model = getProtocolName();
            String digest = HashUtils.keyDigest(userName, model, systemId);
            HashUtils.generateKeyPair(context, digest);
            byte[] keyId = new byte[32];
            new SecureRandom().nextBytes(keyId);
            String keyInfo = "";
            byte[] stored = keyId;
            if (cipher != null) {
                stored = cipher.doFinal(keyId);
                keyInfo = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
            }
            SharedPrefs.putString(context, KEY_ID + digest, Base64.encodeToString(stored, Base64.NO_WRAP));
            SharedPrefs.putString(context, COUNTER + digest, "0");
            RegistrationStore store = RegistrationStore.getInstance(context);
            store.addRegistration(store.getWritableDatabase(), userName, model, systemId, userName, systemId, keyInfo);
            return new RegistrationRequestProcessor().processRequest(regIn, new KeyPair(HashUtils.keyFromDigest(digest), null), keyId, systemId, this);
        } catch (Exception e) {
            throw new UAFException(SwidchAuthSDKError.KEY_GENERATE_ERROR, null, e.getMessage());
        }
    }

    @Override
    public AuthenticateOut authenticate(Context context, Cipher cipher, String param, String userName, String systemId, Policy policy,
                                        AuthenticateIn authIn, String signData) throws UAFException {
        KeyStore2 keyStore = KeyStore2.getInstance(context);
        SQLiteDatabase db = keyStore.getReadableDatabase();
        KeyAliasInfo info = keyStore.getKeyAliasInfo(db, userName, getProtocolName(), systemId);
        if (info == null) throw new UAFException(SwidchAuthSDKError.USER_NOT_ENROLLED, null, "not registered");
        String digest = HashUtils.keyDigest(info.prefix, info.aaid, info.suffix);
        try {
            byte[] keyId = Base64.decode(SharedPrefs.getString(context, KEY_ID + digest), Base64.NO_WRAP);
            if (cipher != null && info.keyInfo != null && info.keyInfo.length() > 0) keyId = cipher.doFinal(keyId);
            String counterText = SharedPrefs.getString(context, COUNTER + digest);
            int counter = (counterText.length() == 0 ? 0 : Integer.parseInt(counterText)) + 1;
            SharedPrefs.putString(context, COUNTER + digest, String.valueOf(counter));
            return new AuthenticationRequestProcessor(context, cipher).processRequest(info,
                    Base64.encodeToString(keyId, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), counter, authIn, getDescription(), signData);
        } catch (Exception e) {
            throw new UAFException(SwidchAuthSDKError.DECRYPTION_ERROR, null, e.getMessage());
        }
    }
}
