/*
 * Activity that starts an enrolment, authentication or deregistration step as soon as it is
 * created. The business code comes from its launch intent. The site code, tech code and token come
 * from a static Bundle, and the fingerprint Handler is also static, so setIntentExtras and
 * setFingerprintHandler must be called before launch. A static reference to the live instance lets
 * finishActivity close it from elsewhere.
 */
package kr.or.alvivik.fdid.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.security.SecureRandom;

import org.alvivik.mobile.authenticator.fingerprint.FingerManager;

import app.fdid.message.ConnectMessageHandler;
import app.fdid.message.SsConnectTask;

public class KFTCFDidAuthActivity extends Activity implements KFTCFDidConst {

    public static Activity currentActivity = null;
    private static Handler fingerprintHandler = null;
    private static Bundle intentExtras = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;

        String issueSiteCode = intentExtras.getString(DATA_KEY_ISSUE_SITE_CODE);
        String issueOrgCode = intentExtras.getString(DATA_KEY_ISSUE_SITE_CODE);
        String authTechCode = intentExtras.getString(DATA_KEY_AUTH_TECH_CODE);
        byte[] integToken = intentExtras.getByteArray(DATA_KEY_TOKEN);

        // Builds Did_<site>_<org>_ with a trailing underscore, shared by every FingerManager
        // branch below.
        String appId = "Did_" + issueSiteCode + "_" + issueOrgCode + "_";

        String bizCode = getIntent().getExtras().getString(DATA_KEY_BIZ_CODE);

        try {
            // Biz code 1 branches on the tech code: PIN opens a connection task with a fresh
            // client nonce, and fingerprint enrols. Code 0 authenticates and code 2 deregisters by
            // fingerprint, whatever the tech code. Any other code, such as 3, does nothing.
            if (bizCode.equals(BIZ_CODE_REG)) {
                if(authTechCode.equals(AUTH_TECH_PIN)) {
                    /* 핀 등록 */
                    Bundle authInfo = new Bundle();
                    authInfo.putString(DATA_KEY_ISSUE_SITE_CODE, issueSiteCode);
                    authInfo.putString(MSG_KEY_NONCE_C, KFTCFDidCrypto.generateRandomId());

                    SsConnectTask connectSSTask = new SsConnectTask(currentActivity, new ConnectMessageHandler(this, integToken));
                    connectSSTask.execute(authInfo);
                }
                else if(authTechCode.equals(AUTH_TECH_FINGERPRINT)) {
                    /* 지문 등록 */
                    FingerManager fingerManager = new FingerManager(appId, this, fingerprintHandler);
                    fingerManager.fingerprintReg();
                }
            } else if (bizCode.equals(BIZ_CODE_AUTH)) {
                FingerManager fingerManager = new FingerManager(appId, this, fingerprintHandler);
                fingerManager.fingerprintAuth();
            } else if (bizCode.equals(BIZ_CODE_DEREG)) {
                FingerManager fingerManager = new FingerManager(appId, this, fingerprintHandler);
                fingerManager.fingerprintDeReg();
            }

        }catch (Throwable t) {
            // Errors are only logged; the activity stays open.
            KFTCFDidDebug.logMessage("[KFTCFDidAuthActivity] Error : "+t.getMessage());
        }
    }

    private byte[] generateRandomBytes() {
        byte[] randomBytes = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(randomBytes);
        return randomBytes;
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so a newer instance that has already
        // replaced it is kept.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public static void finishActivity() {
        if(currentActivity != null) {
            currentActivity.finish();
        }
    }

    public static void setFingerprintHandler(Handler handler) {
        fingerprintHandler = handler;
    }

    public static void setIntentExtras(Bundle intentExtras) {
        KFTCFDidAuthActivity.intentExtras = intentExtras;
    }

}
