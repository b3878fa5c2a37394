/*
 * Registers, authenticates and removes a stored secret for one of several authentication types,
 * picked by a type code. All state is static. init must run first, because it sets the context,
 * the error-count database, the preferences store and the device key that every other path reads.
 * setResultHandler must also be called beforehand, since every outcome reaches the caller as a
 * Message whose Bundle carries "resultCode": "000" for success, and "100" with
 * "DATA_KEY_AUTH_FAIL_CNT" for a counted failure. Per-type secrets are stored in two layers. An
 * AES-wrapped value, keyed by a double SHA-256 of the PIN or of the pattern data plus a random
 * salt, is itself ARIA-wrapped with the device key and saved under "spKeyEm2"+type. Failures that
 * end the flow are reported through KFTCFDidManager.finishWithErrorCode instead of through the
 * result handler.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.alvivik.mobile.authenticator.AuthenticatorBuilder;
import org.alvivik.mobile.authenticator.NewPatternManager;
import org.alvivik.mobile.authenticator.PatternManager;

/**
 * KFTCFDidAuthenticator 클래스
 * <p>
 * 인증수단별 등록(register), 인증(authenticate), 해제(deregister) 기능을 가지는 클래스<br>
 * DB 처리, 인증시도횟수 처리 등 Authenticator를 사용하기 위해 필요한 기능들을 가지고 있다
 */
public class KFTCFDidAuthenticator implements KFTCFDidConst {

    /**
     * Set from svcType in init. savePassword and deregister branch on it with equals, so calling
     * either before init throws a NullPointerException.
     */
    private static String authType = null;
    /**
     * Set from enSk in init. The fallback branch of authenticate double-hashes it to rebuild the
     * unwrap key, and the "116" branch passes it to decryptPassword.
     */
    private static byte[] encryptedPin = null;
    /**
     * Set from decSk in init. savePassword hands it to saveSKData for "116" and double-hashes it
     * into the wrapping key for the other non-pattern types.
     */
    private static byte[] secureKeyData = null;
    /**
     * Read once in init from the unsuffixed "spKeyEm2" preference and used only by the
     * decryptPassword path. The per-type blobs are read separately in decryptEm2 under
     * "spKeyEm2"+type.
     */
    private static String em2Value = null;
    private static Context appContext = null;
    private static String clientId = null;
    private static String serverInfo = null;
    private static int retryLimit = 6;

    // 패턴 화면 표시를 위해 FragmentActivity 변수 선언
    private static FragmentActivity activity = null;

    /**
     * Preferences store created in init. It holds the wrapped blobs ("spKeyEm2"+type) and the
     * pattern salts ("spRandom"+type).
     */
    private static KFTCFDidSharedPreference prefs = null;
    private static String userId = null;
    /**
     * Error-count table with one row per type code and an ERR_CNT column. A missing row reads as
     * -1 in getErrorCount.
     */
    private static KFTCFDidDBAuthTech authDb = null;

    /**
     * Created only in patternInit. When both this and activity are non-null, patternReg and
     * authenticate reuse it by swapping its handler instead of building a new PatternManager for
     * each step.
     */
    private static NewPatternManager patternManager = null;
    private static Handler patternHandler = null;
    private static Handler uiHandler = null;
    /**
     * Receives every outcome Message. Some pattern success paths set it to null after sending, so
     * the caller must register it again before the next operation.
     */
    public static Handler resultHandler = null;

    /**
     * Hex device id read in init. decryptEm2 and saveEncryptedKey hex-decode it and copy from
     * offset 16 for 16 bytes, so it must decode to at least 32 bytes or those methods throw.
     */
    private static String deviceKey = null;
    /**
     * Passed as the tag argument to every PatternManager and NewPatternManager built here.
     */
    private static String appTag = "KFTCFDID";
    /**
     * Incremented only by a "100" result during pattern deregistration. It is never reset here, so
     * it keeps growing for the life of the process.
     */
    private static int failCount = 0;

    /**
     * When null, authenticate and patternReg build a default builder before use. A builder set
     * earlier through setAuthBuilder is kept as is.
     */
    private static AuthenticatorBuilder authBuilder = null;

    /**
     * 패턴(new) 컨트롤을 등록한다 (새 패턴 컨트롤만 사용할 경우)<br>
     *
     * @param serverInfo String:서버정보
     * @param clientId   String :클라이언트 id
     */
    public static void patternInit(String serverInfo, String clientId) {

        patternHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                byte[] resultData = bundle.getByteArray("resultData");
                String resultCode = bundle.getString("resultCode");

                if (resultCode.equals("000")) {

                } else {

                }

                return false;
            }
        });

        // The manager captures activity, uiHandler and authBuilder as they are at this moment, so
        // setActivity and setUiHandler must be called before patternInit for the reuse path to see
        // them.
        try {
            patternManager = new NewPatternManager(activity, patternHandler, appTag, serverInfo, clientId, 5, true, authBuilder, activity, uiHandler);
        } catch (Exception e) {
            // A constructor failure is only logged and leaves patternManager null, so later
            // pattern calls take the path that builds a PatternManager for each step.
            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
        }
    }

    /**
     * During reuse-path registration this handler gets 1 after the first drawing, 3 when the two
     * drawings differ, and 5 after the key is stored, plus any other code the pattern manager
     * emits except 5.
     */
    public static void setUiHandler(Handler h) {
        uiHandler = h;
    }

    /**
     * 패턴 화면을 띄울 FragmentActivity를 설정한다
     *
     * @param activity
     */
    public static void setActivity(FragmentActivity activity) {
        // Only the reuse path of the pattern flows needs this, and it applies only if patternInit
        // runs after it.
        KFTCFDidAuthenticator.activity = activity;
    }

    /**
     * Every member is static, so constructing an instance only writes a log line and changes no
     * state.
     */
    public KFTCFDidAuthenticator() {
        KFTCFDidDebug.logMessage("KFTCBioOpenPatternActivity onCreate");
    }

    /**
     * KFTCFDidAuthenticator 클래스의 초기화 메소드
     *
     * @param appContext      Context : 사용자 App의 context
     * @param userId          String : 등록된 userId
     * @param enSk            byte[] : 암호화 된 값
     * @param serverInfoValue String : 서버구분
     * @param clientIdValue   String : 클라이언트 ID
     * @param svcType         String : 서비스구분
     * @param decSk           byte[] : 검증서 개인키
     * @return void
     */
    public static void init(Context appContext, String userId, byte[] enSk, String serverInfoValue, String clientIdValue, String svcType, byte[] decSk) {

        // 필요한 변수를 초기화
        KFTCFDidAuthenticator.appContext = appContext;
        // Assignment keeps references to the caller's arrays, so if the caller changes enSk or
        // decSk later, later calls here see the changed bytes.
        KFTCFDidAuthenticator.userId = userId;
        KFTCFDidAuthenticator.serverInfo = serverInfoValue;
        KFTCFDidAuthenticator.clientId = clientIdValue;
        KFTCFDidAuthenticator.authType = svcType;
        KFTCFDidAuthenticator.encryptedPin = enSk;
        KFTCFDidAuthenticator.secureKeyData = decSk;

        // DB INSTANCE 생성
        KFTCFDidAuthenticator.authDb = new KFTCFDidDBAuthTech(appContext);

        // If opening the database fails, the method reports -4101 and returns before prefs and
        // deviceKey are set, so every later call that reads them would fail on null.
        try {
            // 에러코드 기록을 위한 DB관련 함수를 불러온다
            KFTCFDidAuthenticator.authDb.open();
        } catch (KFTCFDidException e) {
            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());

            //현재 액티비티, errorCode
            KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4101);

            return;
        }

        // Shared Preference INSTANCE 생성
        KFTCFDidAuthenticator.prefs = new KFTCFDidSharedPreference(KFTCFDidAuthenticator.appContext);
        // Shared Preference에서 em2Value 값을 읽어옴
        KFTCFDidAuthenticator.em2Value = KFTCFDidAuthenticator.prefs.read("spKeyEm2", "");

        // If the device id cannot be read, the method reports -4301. prefs and em2Value are
        // already set at that point, but deviceKey stays null.
        try {
            // 장치에 저장되어 있는 기기값을 읽어옴(16진수 변환 된 값을 사용)
            KFTCFDidAuthenticator.deviceKey = KFTCFDidDeviceInfo.getDeviceId(KFTCFDidAuthenticator.appContext);
        } catch (KFTCFDidException e) {
            KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4301);
            return;
        }
    }

    /**
     * 비밀번호를 등록한다<br>
     * 인증수단별 분기 처리를 한다 <br>
     *
     * @param password
     * @return void
     */
    public static void savePassword(final char[] password) {
        // 실패횟수 read(없을 경우 -1)

        int errCnt = getErrorCount(userId);
        // getErrorCount returns -1 when there is no row, which passes this check. A stored count
        // of 5 or more blocks registration with -4303. For example, a count of 4 continues and a
        // count of 5 stops.
        KFTCFDidDebug.logMessage("errCnt : " + errCnt);
        if (errCnt >= 5) {
            KFTCFDidManager.finishWithErrorCode(appContext, -4303);
            return;
        }

        // Encodes with the platform default charset, which is UTF-8 on Android, so a non-ASCII
        // password gives more bytes than chars.
        byte[] decPin = new String(password).getBytes();

        // For "116" the secret goes to KFTCFDidManager.saveSKData. A fresh local database instance
        // then inserts the row with count 0, and success is reported at once.
        if (KFTCFDidAuthenticator.authType.equals("116")) {
            KFTCFDidManager.saveSKData(secureKeyData, decPin);

            try {
                //success
                KFTCFDidDBAuthTech authDb = new KFTCFDidDBAuthTech(appContext);
                authDb.open();

                // Writing a row with count 0 is what lets authenticate proceed later, because
                // authenticate rejects a missing row (-1) with -4316.
                authDb.insertColumn("116", 0);

                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("resultCode", "000");
                msg.setData(b);
                KFTCFDidAuthenticator.resultHandler.sendMessage(msg);

            } catch (KFTCFDidException e) {
                KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                KFTCFDidManager.finishWithErrorCode(appContext, -4102);
                return;
            }
        } else if (KFTCFDidAuthenticator.authType.equals("100")) {
            // Registration for "100" is handed to KFTCFDidFingerActivity with biz code "1", and
            // its result does not come back through this method. FLAG_ACTIVITY_NEW_TASK is
            // required when starting an activity from a non-Activity context.
            Intent intent = new Intent(appContext, KFTCFDidFingerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("decSK", decPin);
            intent.putExtra("DATA_KEY_BIZ_CODE", "1");
            appContext.startActivity(intent);
        } else if (KFTCFDidAuthenticator.authType.equals("121")) { //패턴 등록
            // Pattern registration is asynchronous. The result arrives later on resultHandler from
            // the callbacks in patternReg.
            patternReg(appContext, decPin);
        } else {
            // 그 외 인증수단의 경우 PIN의 회복값를 생성하여 기기에 저장한다
            try {
                // The error row is inserted before the key is written. insertErrorRecord swallows
                // its own failures, so a row that cannot be inserted does not stop the save. The
                // wrapping key is sha256(sha256(secureKeyData)), which is 32 bytes, and the PIN
                // bytes are the payload.
                insertErrorRecord(authType);
                byte[] hSk = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(secureKeyData));
                saveEncryptedKey(authType, hSk, decPin);
            } catch (KFTCFDidExceptionCrypto e) {
                KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                KFTCFDidManager.finishWithErrorCode(appContext, -4203);
                return;
            } catch (KFTCFDidException e) {
                KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                KFTCFDidManager.finishWithErrorCode(appContext, -4102);
                return;
            }

            // Success is sent without a password payload, because registration returns nothing but
            // the result code.
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("resultCode", "000");
            msg.setData(b);
            KFTCFDidAuthenticator.resultHandler.sendMessage(msg);
        }
    }

    /**
     * 비밀번호 해제를 처리한다<br>
     * 인증수단별 분기 처리를 한다 <br>
     *
     * @return void
     */
    public static void deregister() {
        // Type "116" cannot be deregistered here: the method reports -4003 and leaves the stored
        // data untouched.
        if (authType.equals("116")) {
            // 116 인증수단은 해제 불가
            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : Pin Could not DeReg ");
            KFTCFDidManager.finishWithErrorCode(appContext, -4003);
            return;
        } else if (authType.equals("100")) {
            // Fingerprint deregistration runs inside KFTCFDidFingerActivity with biz code "2", and
            // its result does not come through this method.
            Intent intent = new Intent(appContext, KFTCFDidFingerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("DATA_KEY_BIZ_CODE", "2"); //지문해제
            appContext.startActivity(intent);
            return;
        } else if (authType.equals("121")) { //패턴일경우
            Handler deHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    String resultCode = bundle.getString("resultCode");
                    // Only a confirmed "000" deletes the per-type blob and the error row, so a
                    // cancelled pattern check keeps the registration.
                    if (resultCode.equals("000")) { //해지성공

                        // 성공해서 장치에서 인증 값과 실패횟수 삭제해 준다.
                        removeEm2(KFTCFDidAuthenticator.authType);
                        deleteRecord(KFTCFDidAuthenticator.authType);

                        Message msg_p = new Message();
                        Bundle b = new Bundle();
                        b.putString("resultCode", "000");
                        msg_p.setData(b);
                        KFTCFDidAuthenticator.resultHandler.sendMessage(msg_p);

                    } else { //해지 실패
                        // Only code "100" counts as a failed attempt. Any other non-success code
                        // is forwarded unchanged without touching the count.
                        if (resultCode.equals("100")) {
                            updateErrorCount(authType, ++failCount);
                        }
                        Message msg_f = new Message();
                        msg_f.setData(bundle);
                        KFTCFDidAuthenticator.resultHandler.sendMessage(msg_f);
                    }
                    return false;
                }
            });
            // A new PatternManager is built for each call here, even when patternManager exists.
            // patternDeRegForce's result arrives on deHandler.
            PatternManager patternManager = new PatternManager(appContext, deHandler, appTag, serverInfo, clientId, 5, true, authBuilder);
            patternManager.patternDeRegForce();
            return;
        }

        // 성공해서 장치에서 인증 값과 실패횟수 삭제해 준다.
        removeEm2(KFTCFDidAuthenticator.authType);
        deleteRecord(KFTCFDidAuthenticator.authType);

        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("resultCode", "000");

        msg.setData(b);
        resultHandler.sendMessage(msg);
    }

    /**
     * 비밀번호 인증을 처리한다<br>
     * 인증수단별 분기 처리를 한다 <br>
     *
     * @return void
     */
    public static void authenticate() {

        // 실패횟수 read(없을 경우 -1)
        int errCnt = getErrorCount(userId);
        KFTCFDidDebug.logMessage("errCnt : " + errCnt);

        // The same lockout applies as in savePassword: 5 or more stored failures gives -4303. A
        // missing row (-1) gives -4316, so authenticate only runs after a registration has written
        // the row.
        if (errCnt >= 5) {
            KFTCFDidManager.finishWithErrorCode(appContext, -4303);
            return;
        } else if (errCnt == -1) {
            KFTCFDidManager.finishWithErrorCode(appContext, -4316);
            return;
        }

        // The branches below compare the userId value with the type codes. The value in authType
        // plays no part in this method.
        if (userId.equals("116")) {
            // 디바이스 값으로 복호화 처리 한다
            try {
                // On success the password chars are sent under DATA_KEY_PASSWORD, and the stored
                // count is then reset to 0.
                char[] password = decryptPassword(appContext, em2Value, userId, encryptedPin);

                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("resultCode", "000");
                b.putCharArray("DATA_KEY_PASSWORD", password); //password들어감.
                msg.setData(b);
                KFTCFDidAuthenticator.resultHandler.sendMessage(msg);

                // 성공해서 실패횟수를 0으로 만들어 준다.
                updateErrorCount(userId, 0);
            } catch (KFTCFDidException e) {
                // 실패해서 실패횟수를 1 증가시킨다
                errCnt++;
                updateErrorCount(userId, errCnt);

                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("resultCode", "100");
                b.putString("DATA_KEY_AUTH_FAIL_CNT", String.valueOf(errCnt));
                msg.setData(b);
                KFTCFDidAuthenticator.resultHandler.sendMessage(msg);
            }
        } else if (userId.equals("100")) { //지문인증
            // Fingerprint authentication runs in KFTCFDidFingerActivity with biz code "0", and its
            // result does not come through this method.
            Intent intent = new Intent(appContext, KFTCFDidFingerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("DATA_KEY_BIZ_CODE", "0"); //지문인증
            appContext.startActivity(intent);
            return;
        } else if (userId.equals("121")) { //패턴인증

            // 핸들러에서 사용할 현재 실패횟수
            final int prevErrCnt = errCnt;
            Handler aHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    byte[] resultData = bundle.getByteArray("resultData");
                    String resultCode = bundle.getString("resultCode");

                    // The key is rebuilt the same way patternReg built it: the pattern data, then
                    // the 16-byte salt from readRandom, then a double SHA-256. So the same drawing
                    // under the same salt gives the same key.
                    if (resultCode.equals("000")) {
                        try {
                            byte[] authData = resultData;
                            byte[] randomNum = readRandom(userId);
                            byte[] newData = new byte[authData.length + randomNum.length];
                            System.arraycopy(authData, 0, newData, 0, authData.length);
                            System.arraycopy(randomNum, 0, newData, authData.length, randomNum.length);

                            byte[] em1 = null;
                            try {
                                em1 = decryptEm2(userId, KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(newData)));
                            } catch (Exception e) {
                                int errCnt = prevErrCnt;
                                errCnt++;
                                updateErrorCount(userId, errCnt);

                                Message msg_f = new Message();
                                Bundle b = new Bundle();
                                b.putString("resultCode", "100");
                                b.putString("DATA_KEY_AUTH_FAIL_CNT", String.valueOf(errCnt));
                                msg_f.setData(b);
                                KFTCFDidAuthenticator.resultHandler.sendMessage(msg_f);
                                return false;
                            }

                            char[] password = null;
                            password = new String(em1).toCharArray();

                            // 성공해서 실패횟수를 0으로 만들어 준다
                            updateErrorCount(userId, 0);

                            Message msg_s = new Message();
                            Bundle b = new Bundle();
                            b.putString("resultCode", "000");
                            b.putCharArray("DATA_KEY_PASSWORD", password);
                            msg_s.setData(b);
                            KFTCFDidAuthenticator.resultHandler.sendMessage(msg_s);

                        } catch (KFTCFDidExceptionCrypto e) {
                            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                            KFTCFDidManager.finishWithErrorCode(appContext, -4203);
                            return false;
                        }

                    } else {
                        // A non-success result from the pattern screen raises the count only for
                        // "100". The original bundle is forwarded, so the caller sees the pattern
                        // manager's own fields.
                        int errCnt = prevErrCnt;
                        if (resultCode.equals("100")) {
                            errCnt++;
                            updateErrorCount(userId, errCnt);
                        }
                        // 패턴 성공, 실패시 결과값
                        Message msg_f = new Message();
                        msg_f.setData(bundle);
                        KFTCFDidAuthenticator.resultHandler.sendMessage(msg_f);
                    }
                    return false;
                }
            });

            // The default builder takes visibility flags, colour and width from resources and uses
            // node policy 3, 3, 6. It is stored so later pattern calls reuse it.
            if (authBuilder == null) {
                // 패턴 setting
                AuthenticatorBuilder authBuilderSetting = new AuthenticatorBuilder();
                authBuilderSetting.setPathVisible(appContext.getResources().getBoolean(R.bool.kftc_pattern_path_visible))
                        .setErrPathVisible(appContext.getResources().getBoolean(R.bool.kftc_pattern_err_path_visible))
                        .setNodePolicy(3, 3, 6)
                        .setLineUI(appContext.getResources().getColor(R.color.kftc_pattern_path_color), appContext.getResources().getInteger(R.integer.kftc_pattern_path_width));

                setAuthBuilder(authBuilderSetting);
            }

            // Reuse path: the existing manager is pointed at aHandler and prompted with an empty
            // title.
            if (activity != null && patternManager != null) {
                // 패턴 로직 부분을 새로만든 PatternManage에 Handler를 연결한다.
                Handler mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle bundle = msg.getData();
                        byte[] resultData = bundle.getByteArray("resultData");
                        String resultCode = bundle.getString("resultCode");

                        if (resultCode.equals("000")) { //성공
                            if (resultHandler != null) {
                                // Handler 를 이용하여 이전 Activity로 전달하여 이용할 수 있도록 한다.
                                Message msg2 = Message.obtain(resultHandler);
                                msg2.setData(bundle);
                                resultHandler.sendMessage(msg2);
                                resultHandler = null;
                            }
                        } else { //실패
                            KFTCFDidDebug.logMessage("[reqBioOpenAuth] Error :  Pattern Authenticator Error");
                            Message msg2 = Message.obtain(resultHandler);
                            msg2.setData(bundle);
                            resultHandler.sendMessage(msg2);
                        }
                        return false;
                    }
                });

                patternManager.setHandler(aHandler);
                patternManager.getPattern("");

            } else {

                // Fallback path: a new PatternManager is built for this call and prompted with the
                // authentication title and the first-step text from resources.
                PatternManager patternManager = new PatternManager(appContext, aHandler, appTag, serverInfo, clientId, 5, true, authBuilder);
                patternManager.getPattern(appContext.getString(R.string.pattern_title_auth), appContext.getString(R.string.kftc_fdid_pattern_reg_first));  //인증하기
            }
        } else {
            // For the remaining types the unwrap key is sha256(sha256(encryptedPin)), which
            // mirrors saveEncryptedKey's key in savePassword, where the hashed input was
            // secureKeyData.
            try {
                // PIN값으로 회복값 생성하여 장치값으로 복호화 처리한다
                byte[] em1 = decryptEm2(userId, KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(encryptedPin)));
                char[] password = new String(em1).toCharArray();

                // 성공해서 실패횟수를 0으로 만들어 준다
                updateErrorCount(userId, 0);

                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("resultCode", "000");
                b.putCharArray("DATA_KEY_PASSWORD", password); //password들어감.
                msg.setData(b);
                KFTCFDidAuthenticator.resultHandler.sendMessage(msg);
            } catch (Exception e) {  //실패
                // 실패해서 실패횟수를 1 증가시킨다
                errCnt++;
                updateErrorCount(userId, errCnt);

                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("resultCode", "100");
                b.putString("DATA_KEY_AUTH_FAIL_CNT", String.valueOf(errCnt));
                msg.setData(b);
                KFTCFDidAuthenticator.resultHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 비밀번호를 복호화 한다. <br>
     *
     * @param appContext Context : 어플리케이션 context
     * @param em2Value   String : EM_2 값
     * @param userId     String : 사용자 id
     * @param encPin     byte[] : 암호화 된 PIN
     * @return char[] 복호화된 PIN
     * @throws KFTCFDidException 복호화 오류의 경우
     */
    public static char[] decryptPassword(Context appContext, String em2Value, String userId, byte[] encPin) throws KFTCFDidException {
        // Reads the device id fresh instead of using the cached deviceKey. Both checked exception
        // types are rethrown as KFTCFDidException carrying the original message.
        char[] decPin = null;
        try {
            byte[] decSkData = decryptSecureKey(encPin, em2Value, KFTCFDidDeviceInfo.getDeviceId(appContext));
            decPin = (new String(decSkData)).toCharArray();
        } catch (KFTCFDidException e) {
            throw new KFTCFDidException(e.getMessage());
        } catch (KFTCFDidExceptionCrypto e) {
            throw new KFTCFDidException(e.getMessage());
        }
        return decPin;
    }

    /**
     * 결과 핸들러를 등록한다 <br>
     *
     * @param handler
     * @return void
     */
    public static void setResultHandler(Handler handler) {
        // Must be set before any operation, because every result path calls sendMessage on this
        // field without a null check in most branches.
        resultHandler = handler;
    }

    /**
     * SecureKey를 복호화 처리 한다
     *
     * @param encSkData byte[] :암호화 된 SK
     * @param em2Value  String : EM_2 값
     * @param deviceId  String : 디바이스 id
     * @return 복호화 된 값
     * @throws KFTCFDidException
     * @throws KFTCFDidExceptionCrypto
     */

    private static byte[] decryptSecureKey(byte[] encSkData, String em2Value, String deviceId) throws KFTCFDidException, KFTCFDidExceptionCrypto {

        // Unwraps the em2 hex with ARIA using parameters from the device id, then AES-decrypts the
        // second part with a key derived from encSkData by a double SHA-256.
        byte[] skData = null;
        try {
            byte[] em2 = KFTCFDidUtil.hexToBytes(em2Value);
            byte[] deviceKey = KFTCFDidUtil.hexToBytes(deviceId);

            byte[] iv1 = new byte[16];
            byte[] aad = new byte[16];
            System.arraycopy(deviceKey, 0, iv1, 0, 16);
            System.arraycopy(deviceKey, 16, iv1, 0, 16);

            byte[] decSkData = KFTCFDidCrypto.ariaDecrypt(iv1, aad, em2);
            String strSkData = new String(decSkData);

            // The decrypted text is split at character 64. For example, a 100-character text gives
            // a 64-character hSk and a 36-character eSk. A text shorter than 64 characters makes
            // substring throw, and the catch below turns that into KFTCFDidException.
            String hSk = strSkData.substring(0, 64);
            String eSk = strSkData.substring(64);

            KFTCFDidDebug.logMessage("hSK : " + hSk);
            KFTCFDidDebug.logMessage("eSK : " + eSk);
            byte[] hashKey = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(encSkData));
            byte[] iv2 = new byte[16];
            System.arraycopy(iv2, 0, hashKey, 0, 16);
            skData = KFTCFDidCrypto.decryptAes(hashKey, iv2, KFTCFDidUtil.hexToBytes(eSk));
        } catch (Exception e) {
            throw new KFTCFDidException();
        }

        return skData;
    }

    /**
     * Returns the salt stored by generateRandom for the same policy id. Any failure while reading
     * or hex-decoding becomes KFTCFDidExceptionCrypto, which authenticate maps to -4203.
     */
    private static byte[] readRandom(String policyId) throws KFTCFDidExceptionCrypto {
        byte[] rnByte = null;

        try {
            String rn = prefs.read("spRandom" + policyId, "");
            rnByte = KFTCFDidUtil.hexToBytes(rn);
        } catch (Exception e) {
           throw new KFTCFDidExceptionCrypto();
        }

        return rnByte;
    }

    /**
     * Makes 16 fresh random bytes and stores them as 32 uppercase hex characters under
     * "spRandom"+policyId. Each registration replaces the previous salt, and in the same step the
     * matching "spKeyEm2" blob is rewritten.
     */
    private static byte[] generateRandom(String policyId) throws KFTCFDidExceptionCrypto {
        byte[] rnByte = null;
        try {
            rnByte = KFTCFDidCrypto.randomBytes(16);

            String rn = KFTCFDidUtil.toUpperHex(rnByte);
            prefs.edit("spRandom" + policyId, rn);
        } catch (Exception e) {
            throw new KFTCFDidExceptionCrypto();
        }
        return rnByte;
    }

    /**
     * 패턴등록을 처리한다.<br>
     *
     * @param appContext Context : 어플리케이션 context
     * @param decSk      byte[] : 검증서
     * @return void
     */
    public static void patternReg(final Context appContext, final byte[] decSk) {

        // The same default builder as in authenticate is built when none is set, so registration
        // and authentication draw on the same grid policy.
        if (authBuilder == null) {
            AuthenticatorBuilder authBuilderSetting = new AuthenticatorBuilder();
            authBuilderSetting.setPathVisible(appContext.getResources().getBoolean(R.bool.kftc_pattern_path_visible))
                    .setErrPathVisible(appContext.getResources().getBoolean(R.bool.kftc_pattern_err_path_visible))
                    .setNodePolicy(3, 3, 6)
                    .setLineUI(appContext.getResources().getColor(R.color.kftc_pattern_path_color), appContext.getResources().getInteger(R.integer.kftc_pattern_path_width));
            setAuthBuilder(authBuilderSetting);
        }

        // Two flows collect the pattern twice and compare the results. The reuse path swaps
        // handlers on the shared manager, and the fallback path builds a new PatternManager for
        // each step.
        if (activity != null && patternManager != null) {
            /*
             패턴 등록 - (취소 및 뒤로가기/ 홈버튼 클릭시 처리를 위해서 )
             패턴핸들러를 해당로직에서 감싸주는 형태로 사용
             */
            Handler hUIPatternRegHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // uiHandler must be non-null here. Code 5 from the pattern manager is not
                    // forwarded, because this class sends 5 itself only after the key has been
                    // stored.
                    if (msg != null && msg.what != 5) {
                        uiHandler.sendEmptyMessage(msg.what);
                    }
                    return false;
                }
            });

            patternManager.setUIHandler(hUIPatternRegHandler);

            Handler hPatternRegHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    Bundle bundle = msg.getData();
                    final byte[] resultData1 = bundle.getByteArray("resultData");
                    String resultCode = bundle.getString("resultCode");

                    // The first drawing's data is captured as resultData1. The UI is told 1, and a
                    // second handler is installed for the confirmation drawing.
                    if (resultCode.equals("000")) { //패턴 등록 - 1:1차
                        if (hUIPatternRegHandler != null) {
                            // UI 핸들러에 1차 등록 완료를 알린다.
                            Message msg2 = Message.obtain(hUIPatternRegHandler);
                            hUIPatternRegHandler.sendEmptyMessage(1);
                        }

                        Handler hPatternRegHandler2 = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                Bundle bundle = msg.getData();
                                final byte[] resultData2 = bundle.getByteArray("resultData");
                                String resultCode = bundle.getString("resultCode");

                                // Both hex logs run before the comparison, and a hex conversion
                                // failure ends the flow with -4203.
                                if (resultCode.equals("000")) { //패턴 등록 - 2:2차

                                    try {
                                        KFTCFDidDebug.logMessage("resultData1 : " + KFTCFDidUtil.toUpperHex(resultData1));
                                        KFTCFDidDebug.logMessage("resultData2 : " + KFTCFDidUtil.toUpperHex(resultData2));
                                    } catch (KFTCFDidException e) {
                                        KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                        KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4203);
                                        return false;
                                    }

                                    // The comparison and the storage run only while resultHandler
                                    // is non-null. With no handler registered, a matching second
                                    // drawing stores nothing and sends nothing.
                                    if (resultHandler != null) {
                                        // If the two drawings differ, the UI is told 3 and
                                        // patternReg restarts, which asks for both drawings again
                                        // from the first step.
                                        if (!Arrays.equals(resultData1, resultData2)) {  // 패턴 등록시 2차 등록 시 1차와 비교하여 다를경우
                                            // 패턴 2차 등록 실패(재등록 페이지Start)
                                            // 패턴 재등록 알림
                                            if (hUIPatternRegHandler != null) {
                                                Message msg2 = Message.obtain(hUIPatternRegHandler);
                                                hUIPatternRegHandler.sendEmptyMessage(3);
                                            }
                                            // 패턴서비스 재실행
                                            patternReg(appContext, decSk);
                                            return false;
                                        }
                                        // 패턴등록성공! 결과 resultHandler 사용자에게 값 Return
                                        try {
                                            // Writes the error row with count 0, a new salt, and
                                            // the key sha256(sha256(pattern || salt)). For
                                            // example, 20 bytes of pattern data plus the 16-byte
                                            // salt gives a 36-byte hash input and a 32-byte key,
                                            // which wraps decSk under "121".
                                            insertErrorRecord("121");
                                            byte[] random = generateRandom("121");
                                            byte[] newData = new byte[resultData2.length + random.length];
                                            System.arraycopy(resultData2, 0, newData, 0, resultData2.length);
                                            System.arraycopy(random, 0, newData, resultData2.length, random.length);

                                            byte[] hSk = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(newData));
                                            saveEncryptedKey("121", hSk, decSk);

                                        } catch (KFTCFDidExceptionCrypto e) {
                                            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                            KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4203);
                                            return false;
                                        } catch (KFTCFDidException e) {
                                            KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                            KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4102);
                                            return false;
                                        }


                                        //성공시 send PatternReg Result
                                        Message msg2 = Message.obtain(resultHandler);
                                        msg2.setData(bundle);
                                        resultHandler.sendMessage(msg2);
                                        resultHandler = null;
                                        if (uiHandler != null) {
                                            Message msg3 = Message.obtain(uiHandler);
                                            uiHandler.sendEmptyMessage(5);
                                        }


                                    }
                                } else { //2:1차울 받을때 실패(취소,틀려서 백버튼)
                                    KFTCFDidDebug.logMessage("[reqBioOpenAuth] Error :  Pattern Authenticator Error");
                                    Message msg2 = Message.obtain(resultHandler);
                                    msg2.setData(bundle);
                                    resultHandler.sendMessage(msg2);
                                }

                                return false;
                            }
                        });
                        // The handler is swapped before getPattern so that the second drawing
                        // reaches hPatternRegHandler2 and not the first-step handler.
                        patternManager.setHandler(hPatternRegHandler2);
                        patternManager.getPattern("");
                    } else { //1:1차를 받을때 실패(취소,틀려서 백버튼)
                        // A failure or cancellation on the first drawing forwards that bundle, and
                        // the second step never starts.
                        KFTCFDidDebug.logMessage("[reqBioOpenAuth] Error :  Pattern Authenticator Error");
                        Message msg2 = Message.obtain(resultHandler);
                        msg2.setData(bundle);
                        resultHandler.sendMessage(msg2);
                    }

                    return false;
                }
            });
            // Starting the flow sets the first-step handler on the shared manager and then prompts
            // with an empty title.
            patternManager.setHandler(hPatternRegHandler);
            patternManager.getPattern("");

        } else { //activity가 없을 경우
            // In this path each step builds its own PatternManager with the registration title and
            // the first-step or second-step text from resources.
            PatternManager patternManager = new PatternManager(appContext, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    Bundle bundle = msg.getData();
                    final byte[] resultData1 = bundle.getByteArray("resultData");
                    String resultCode = bundle.getString("resultCode");

                    if (resultCode.equals("000")) { //패턴 등록 - 1:1차
                        PatternManager patternManager = new PatternManager(appContext, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                Bundle bundle = msg.getData();
                                final byte[] resultData2 = bundle.getByteArray("resultData");
                                String resultCode = bundle.getString("resultCode");
                                if (resultCode.equals("000")) { //패턴 등록 - 2:2차
                                    try {
                                        KFTCFDidDebug.logMessage("resultData1 : " + KFTCFDidUtil.toUpperHex(resultData1));
                                        KFTCFDidDebug.logMessage("resultData2 : " + KFTCFDidUtil.toUpperHex(resultData2));
                                    } catch (KFTCFDidException e) {
                                        KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                        KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4203);
                                        return false;
                                    }

                                    // On a mismatch this path shows a Toast instead of a UI code,
                                    // then restarts registration from the first drawing.
                                    if (!Arrays.equals(resultData1, resultData2)) {  // 패턴 등록시 2차 등록 시 1차와 비교하여 다를경우
                                        // 패턴 2차 등록 실패(재등록 페이지Start)
                                        // 패턴 재등록 알림
                                        Toast toast = Toast.makeText(appContext, appContext.getString(R.string.kftc_fdid_pattern_reg_not_match), Toast.LENGTH_SHORT);
                                        toast.show();

                                        // 패턴서비스 재실행
                                        patternReg(appContext, decSk);
                                        return false;
                                    }
                                    // 패턴등록성공! 결과 resultHandler 사용자에게 값 Return

                                    try {
                                        // Storage matches the reuse path byte for byte, so
                                        // authenticate can unwrap a key stored by either path.
                                        insertErrorRecord("121");
                                        byte[] random = generateRandom("121");

                                        byte[] newData = new byte[resultData2.length + random.length];
                                        System.arraycopy(resultData2, 0, newData, 0, resultData2.length);
                                        System.arraycopy(random, 0, newData, resultData2.length, random.length);

                                        byte[] hSk = KFTCFDidCrypto.sha256(KFTCFDidCrypto.sha256(newData));
                                        saveEncryptedKey("121", hSk, decSk);
                                    } catch (KFTCFDidExceptionCrypto e) {
                                        KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                        KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4203);
                                        return false;
                                    } catch (KFTCFDidException e) {
                                        KFTCFDidDebug.logMessage("[KFTCFDidAuthenticator] Error : " + e.getMessage());
                                        KFTCFDidManager.finishWithErrorCode(KFTCFDidAuthenticator.appContext, -4102);
                                        return false;
                                    }


                                    //성공시 send PatternReg Result
                                    Message msg2 = Message.obtain(resultHandler);
                                    msg2.setData(bundle);
                                    resultHandler.sendMessage(msg2);

                                } else { //2:1차울 받을때 실패(취소,틀려서 백버튼)
                                    KFTCFDidDebug.logMessage("[reqBioOpenAuth] Error :  Pattern Authenticator Error");
                                    Message msg2 = Message.obtain(resultHandler);
                                    msg2.setData(bundle);
                                    resultHandler.sendMessage(msg2);
                                }

                                return false;
                            }
                        }), appTag, serverInfo, clientId, 5, true, authBuilder);
                        // The second drawing is prompted with the second-step text from resources.
                        patternManager.getPattern(appContext.getString(R.string.pattern_title_reg), appContext.getString(R.string.kftc_fdid_pattern_reg_second));
                    } else { //1:1차를 받을때 실패(취소,틀려서 백버튼)
                        KFTCFDidDebug.logMessage("[reqBioOpenAuth] Error :  Pattern Authenticator Error");
                        Message msg2 = Message.obtain(resultHandler);
                        msg2.setData(bundle);
                        resultHandler.sendMessage(msg2);
                    }

                    return false;
                }
            }), appTag, serverInfo, clientId, 5, true, authBuilder);
            // Starting the flow shows the first-step text from resources.
            patternManager.getPattern(appContext.getString(R.string.pattern_title_reg), appContext.getString(R.string.kftc_fdid_pattern_reg_first));

        }
    }

    /**
     * PIN을 복호화 한다
     *
     * @param userId  String : 사용자 ID
     * @param aesRest byte[] : AES 회복값
     * @return byte[] : 복호화 된 PIN
     * @throws KFTCFDidExceptionCrypto
     */
    private static byte[] decryptEm2(String userId, byte[] aesRest) throws KFTCFDidExceptionCrypto {

        // Reverses saveEncryptedKey. It reads "spKeyEm2"+userId, ARIA-decrypts it with device-key
        // parameters, and AES-decrypts the leading part with parameters taken from aesRest.
        try {
            // em2 읽기
            String em2Value = prefs.read("spKeyEm2" + userId, "");
            KFTCFDidDebug.logMessage("read em2 : " + em2Value);

            byte[] em2 = KFTCFDidUtil.hexToBytes(em2Value);

            byte[] deviceKey = KFTCFDidUtil.hexToBytes(KFTCFDidAuthenticator.deviceKey);

            byte[] iv1 = new byte[16];
            byte[] aad = new byte[16];
            System.arraycopy(deviceKey, 0, iv1, 0, 16);
            System.arraycopy(deviceKey, 16, iv1, 0, 16);

            byte[] decEm2 = KFTCFDidCrypto.ariaDecrypt(iv1, aad, em2);
            String strEm2 = new String(decEm2);

            // The last 64 characters are the hex SHA-256 that saveEncryptedKey appended, and
            // everything before them is the AES part. For example, a 160-character text splits
            // into 96 and 64 characters.
            String ePrivKey = strEm2.substring(0, strEm2.length() - 64);
            String hPrivKey = strEm2.substring(strEm2.length() - 64, strEm2.length());

            KFTCFDidDebug.logMessage("ePrivKey : " + ePrivKey);
            KFTCFDidDebug.logMessage("hPrivKey : " + hPrivKey);

            byte[] iv2 = new byte[16];
            byte[] aad2 = new byte[16];
            // aesRest is read up to offset 32, so it must hold at least 32 bytes. The double
            // SHA-256 values callers pass are exactly 32.
            System.arraycopy(aesRest, 0, iv2, 0, 16);
            System.arraycopy(aesRest, 16, iv2, 0, 16);

            byte[] em1 = KFTCFDidCrypto.decryptAes(iv2, aad2, KFTCFDidUtil.hexToBytes(ePrivKey));

            return em1;
        } catch (Throwable t) {
            throw new KFTCFDidExceptionCrypto(t.getMessage());
        }
    }

    /**
     * PIN을 암호화 해서 기기에 보관한다
     *
     * @param userId String : 사용자 ID
     * @param hSk    byte[] : 검증서 복호화 값
     * @param aeSk   byte[] : 사용자 PIN
     * @return void
     * @throws KFTCFDidExceptionCrypto
     */
    private static void saveEncryptedKey(String userId, byte[] hSk, byte[] aeSk) throws KFTCFDidExceptionCrypto {
        // hSk must hold at least 32 bytes, because bytes up to offset 32 are copied. Every caller
        // here passes a double SHA-256, which is 32 bytes.
        try {
            byte[] iv1 = new byte[16];
            byte[] aad1 = new byte[16];
            System.arraycopy(hSk, 0, iv1, 0, 16);
            System.arraycopy(hSk, 16, iv1, 0, 16);

            // decryptEm2 hex-decodes this part, so the string returned here must be hex text for
            // the round trip to work.
            String ePrivKey = KFTCFDidCrypto.encryptAes(iv1, aad1, aeSk);
            String hPrivKey = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256(aeSk));

            // The layout is the AES text followed by 64 uppercase hex characters of SHA-256 over
            // the plain secret, and decryptEm2 splits it at length minus 64.
            String eOPrivKey = ePrivKey + hPrivKey;

            KFTCFDidDebug.logMessage("ePrivKey : " + ePrivKey);
            KFTCFDidDebug.logMessage("hPrivKey : " + hPrivKey);

            byte[] deviceKey = KFTCFDidUtil.hexToBytes(KFTCFDidAuthenticator.deviceKey);

            byte[] iv2 = new byte[16];
            byte[] aad2 = new byte[16];
            System.arraycopy(deviceKey, 0, iv2, 0, 16);
            System.arraycopy(deviceKey, 16, iv2, 0, 16);

            String em2 = "";
            if (eOPrivKey != null) {
                // The combined string is ARIA-encrypted with device-key parameters and stored as
                // uppercase hex. A blob written on one device's id cannot be unwrapped with
                // another device's id.
                em2 = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.ariaEncrypt(iv2, aad2, eOPrivKey.getBytes()));
            }

            KFTCFDidDebug.logMessage("save em2 : " + em2);
            // Overwrites any blob already stored for this type, which makes re-registration
            // replace the old secret.
            prefs.edit("spKeyEm2" + userId, em2);
        } catch (Throwable t) {
            KFTCFDidExceptionCrypto e = new KFTCFDidExceptionCrypto(t.getMessage());
            throw e;
        }
    }


    /**
     * 인증 실패 횟수를 가져온다<br>
     *
     * @param policyId
     * @return int
     */
    public static int getErrorCount(String policyId) {
        // Returns -1 when the policy has no row. Otherwise it returns ERR_CNT from the first row.
        // For example, no row gives -1, and a row holding 3 gives 3.
        int errCnt = -1;

        Cursor res = authDb.getColumn(policyId);

        if (res.getCount() == 0) {
            errCnt = -1;
        } else {
            res.moveToFirst();
            errCnt = res.getInt(res.getColumnIndex("ERR_CNT"));
        }
        // The cursor is closed on both branches before returning.
        res.close();
        return errCnt;
    }

    /**
     * 에러카운트를 추가한다 <br>
     *
     * @param type
     */
    public static void insertErrorRecord(String type) {
        // Any KFTCFDidException from the insert is ignored, so registration goes on even if the
        // row could not be written.
        try {
            authDb.insertColumn(type, 0);
        } catch (KFTCFDidException ignored) {

        }
    }

    /**
     * 에러카운트를 업데이트한다<br>
     *
     * @param type
     * @param errorCount
     */
    public static void updateErrorCount(String type, int errorCount) {
        // Failures are ignored, so a failed update leaves the previous count in place without
        // telling the caller.
        try {
            authDb.updateColumn(type, errorCount);
        } catch (KFTCFDidException ignored) {

        }
    }

    /**
     * AuthenticatorBuilder를 설정한다
     *
     * @param builder
     * @return void
     */
    public static void setAuthBuilder(AuthenticatorBuilder builder) {
        // Only PatternManagers built after this call pick up the builder. A NewPatternManager
        // built earlier in patternInit keeps the one it captured.
        authBuilder = builder;
    }

    /**
     * em2 값을 지운다
     *
     * @param userId
     */
    private static void removeEm2(String userId) {
        // Removes only the per-type blob. The "spRandom" salt and the unsuffixed "spKeyEm2" value
        // are left in place.
        prefs.remove("spKeyEm2" + userId);
    }

    public static void deleteRecord(String type) {
        // After the row is deleted, getErrorCount returns -1 for this type, so authenticate
        // rejects it with -4316 until a new registration writes the row again.
        authDb.deleteColumn(type);
    }
}
