package kr.or.alvivik.fdid.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.alvivik.mobile.authenticator.fingerprint.FingerManager;

import app.fdid.message.FingerResultHandler;
import app.fdid.message.FingerResultHandler2;
import app.fdid.message.FingerTokenHandler;

/**
 * 지문 등록, 인증, 해지 화면. DATA_KEY_BIZ_CODE 가 업무를 고르고(1 등록, 0 인증, 2 해지),
 * 등록은 decSK 를 지문 키로 보관한다. 결과는 각 핸들러가 KFTCFDidAuthenticator 로 전달하고
 * 화면을 닫는다.
 */
public class KFTCFDidFingerActivity extends Activity implements KFTCFDidConst {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String bizCode = getIntent().getStringExtra(DATA_KEY_BIZ_CODE);
        if (BIZ_CODE_REG.equals(bizCode)) {
            new FingerManager(this, new Handler(Looper.getMainLooper(), new FingerResultHandler2(this)))
                    .fingerprintReg(getIntent().getByteArrayExtra("decSK"));
        } else if (BIZ_CODE_AUTH.equals(bizCode)) {
            new FingerManager(this, new Handler(Looper.getMainLooper(), new FingerTokenHandler(this))).fingerprintAuth();
        } else if (BIZ_CODE_DEREG.equals(bizCode)) {
            new FingerManager(this, new Handler(Looper.getMainLooper(), new FingerResultHandler(this))).fingerprintDeReg();
        } else {
            KFTCFDidDebug.logMessage("[KFTCFDidFingerActivity] Error : unknown biz code " + bizCode);
            finish();
        }
    }
}
