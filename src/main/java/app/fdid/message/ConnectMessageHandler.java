/*
 * Turns a session key and a server nonce into one registration string, then starts the issuance
 * request with it. handleMessage reads nonceS from the message's Bundle and hashes the session key
 * twice with SHA-256 to get an AES key. It encrypts 256 random bytes with that key and joins three
 * parts into centerInfo. centerInfo goes into the same Bundle under DATA_KEY_DID_DOC_REG_INFO,
 * which FdidIssueTask reads, and that task runs with a NoOpMessageHandler callback. A null Bundle,
 * or a library or crypto exception, finishes the activity with -4402.
 */
package app.fdid.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.or.alvivik.fdid.api.KFTCFDidAuthActivity;
import kr.or.alvivik.fdid.api.KFTCFDidCrypto;
import kr.or.alvivik.fdid.api.KFTCFDidDebug;
import kr.or.alvivik.fdid.api.KFTCFDidException;
import kr.or.alvivik.fdid.api.KFTCFDidExceptionCrypto;
import kr.or.alvivik.fdid.api.KFTCFDidManager;
import kr.or.alvivik.fdid.api.KFTCFDidUtil;

public class ConnectMessageHandler implements Handler.Callback{
    public final KFTCFDidAuthActivity activity;
    public final byte[] sessionKey;

    public ConnectMessageHandler(KFTCFDidAuthActivity activity, byte[] currentSessionKey) {
        this.activity = activity;
        this.sessionKey = currentSessionKey;
    }

    @Override
    public boolean handleMessage(Message message) {
        KFTCFDidDebug.logMessage("MsgProcessConnect");

        Bundle data = message.getData();
        if (data != null) {
            try {
                String nonceS=data.getString("nonceS");

                // AES key from the double hash of the session key, IV from its first 16 bytes
                byte[] aesKey = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(this.sessionKey));
                byte[] aesIv = new byte[16];
                // The IV is cut from the key itself, so a given session key always yields the same
                // key and IV; only the random body changes from call to call.
                System.arraycopy(aesKey, 0, aesIv, 0, 16);

                byte[] bytKeyBody = KFTCFDidCrypto.randomBytes(256);
                String encKeyBody = KFTCFDidCrypto.encryptAes(aesKey, aesIv, bytKeyBody);
                byte[] bytKeyTail = KFTCFDidCrypto.sha256(bytKeyBody);
                String tail = "";
                // SHA-256 gives 32 bytes, so this hex prefix is always 64 characters long, and the
                // encrypted body follows it.
                tail = KFTCFDidUtil.toUpperHex(bytKeyTail);
                tail += encKeyBody;
                byte[] bytSign;
                // If nonceS is missing from the Bundle, getString returns null and the hashed text
                // ends in the four letters null.
                bytSign = KFTCFDidCrypto.sha256OfText(KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256(sessionKey))+nonceS);
                String centerInfo = KFTCFDidUtil.toUpperHex(bytSign);
                // Final layout: 64 hex characters of the nonce hash, then 64 of the body hash,
                // then the encrypted body.
                centerInfo += tail;


                KFTCFDidDebug.logMessage("centerInfo : " + centerInfo);

                // The task gets the static current activity as its Context, while the error paths
                // here use the activity given to the constructor.
                FdidIssueTask msgRequest = new FdidIssueTask(KFTCFDidAuthActivity.currentActivity, new NoOpMessageHandler(this));
                data.putString("DATA_KEY_DID_DOC_REG_INFO", centerInfo);
                msgRequest.execute(data);// AsyncTask 실행시 넣는 arguments의 형식은 AsyncTask를 상속한 클래스에서 doInBackground가 매개변수로 받는 매개변수의 형식에 맞춰야함.
            } catch (KFTCFDidException e) {
                e.printStackTrace();
                KFTCFDidManager.finishWithErrorCode(activity, -4402);
            } catch (KFTCFDidExceptionCrypto e) {
                e.printStackTrace();
                KFTCFDidManager.finishWithErrorCode(activity, -4402);
            }
        } else {
            KFTCFDidDebug.logMessage("[MsgProcessConnect] Error : Message is null");
            KFTCFDidManager.finishWithErrorCode(activity, -4402);
        }

        return false;
    }

}
