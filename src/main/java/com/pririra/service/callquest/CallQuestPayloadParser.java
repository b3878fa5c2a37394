/*
 * Reads a push Intent's extras into one CallQuestPayloadData owned by the parser. parse() checks
 * that the Intent, its extras and a dest extra exist, then routes by dest prefix either to
 * parseUserPayload, which reads plain extras through fillPayloadFields, or to
 * parseEncryptedPayload. That path may first update the shared LauncherServiceConfigData, and
 * otherwise decrypts a body with AES256Cipher and reads its JSON through parseJsonPayload. Each
 * step reports its outcome as a decoded result string, and fields are written into payloadData as
 * they are read, so after an early return the object can hold part of a payload. Call parse()
 * before getPayloadData().
 */
package com.pririra.service.callquest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import ocs.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push payload 데이타 파싱 클래스
 *
 */
public class CallQuestPayloadParser {
    // 페이로드 키

    /** Version */
    public static final String PL_KEY_VERSION           = StringDecoder.decode("");

    /** Protocol */
    public static final String PL_KEY_PROTOCOL          = StringDecoder.decode("");

    /** 사용자 단말의 전화번호 */
    public static final String PL_KEY_MDN               = StringDecoder.decode("");

    /** 문구코드 */
    public static final String PL_KEY_MENT              = StringDecoder.decode("");

    /** 연결 URL 순서 (연결 실패한 URL 에 대한 정보) */
    public static final String PL_KEY_URL_SEQ           = StringDecoder.decode("");

    /** 연결 URL */
    public static final String PL_KEY_CON_URL           = StringDecoder.decode("");

    /** dest (푸쉬타입) */
    public static final String PL_KEY_DEST              = StringDecoder.decode("");

    /** 전화번호 */
    public static final String PL_KEY_NUM               = StringDecoder.decode("");

    /** 푸쉬받은 시점 */
    public static final String PL_KEY_PUSH_TIME         = StringDecoder.decode("");

    /** 동의상태 */
    public static final String PL_KEY_AGREE_STATE       = StringDecoder.decode("");

    /** traceid */
    public static final String PL_KEY_TRACE_ID          = StringDecoder.decode("");

    /** H/W 가속 사용 설정 */
    public static final String PL_KEY_HW_ACCELERATE     = StringDecoder.decode("");

    /** 브라우저 시퀀스 */
    public static final String PL_KEY_BROWSER_SEQUENCE  = StringDecoder.decode("");

    // dest 타입 값
    private final static String TYPE_ONE = StringDecoder.decode("");

    private final static String TYPE_TWO = StringDecoder.decode("");

    private final static String TYPE_THREE = StringDecoder.decode("");

    private final static String TYPE_FOUR = StringDecoder.decode("");

    private final static String TYPE_FIVE = StringDecoder.decode("");

    private final static String TYPE_SIX = StringDecoder.decode("");

    private final static String TYPE_SEVEN = StringDecoder.decode("");

    private final static String TYPE_EIGHT = StringDecoder.decode("");

    /**
     * PushPayloadData 객체
     */
    private final CallQuestPayloadData payloadData;

    /**
     * intent 객체
     */
    private final Intent intent;

    /**
     * Context 객체
     */
    private Context context = null;

    /**
     * 생성자
     * @param context Context 객체
     * @param intent 인텐트 객체
     */
    public CallQuestPayloadParser(Context context, Intent intent) {
        // The context may be null; the branches that log screen state or update the stored config
        // then skip that work. A null intent is caught by parse.
        this.context = context;
        this.intent = intent;
        // Created once per parser and never replaced, so getPayloadData returns this same instance
        // before and after parse, filled only as far as parsing got.
        this.payloadData = new CallQuestPayloadData();
    }

    /**
     * Push payload 데이타를 파싱하는 메소드
     * @return 파싱 결과
     */
    public String parse() {
        // A null intent or missing extras end parsing before any field is written.
        if(intent == null) {
            return StringDecoder.decode("");
        }

        Bundle extras = intent.getExtras();
        if(extras == null) {
            return StringDecoder.decode("");
        }

        // The dest extra chooses the branch; a blank value ends parsing with a result string.
        String dest = extras.getString(StringDecoder.decode(""));
        if(StringUtil.isBlank(dest) == true) {
            return StringDecoder.decode("");
        }

        // The prefix checks run in order, so a dest matching both decoded prefixes takes the user
        // branch. A dest matching neither falls through to the unknown-dest result without filling
        // any field.
        if(dest.startsWith(StringDecoder.decode("")) == true) {
            return parseUserPayload(extras);
        }

        if(dest.startsWith(StringDecoder.decode("")) == true) {
            return parseEncryptedPayload(extras);
        }

        // 알수없는 dest 예외처리
        return StringDecoder.decode("");
    }

    /**
     * 푸쉬페이로드 데이타 반환
     * @return 푸쉬페이로드 데이타 반환
     */
    public CallQuestPayloadData getPayloadData() {
        // Returns the payload object even if parse was not called or failed; its fields are then
        // null or only partly set.
        return payloadData;
    }

    /**
     * 연결에 필요한 데이타를 설정한다.
     * @param extras Intent Extras
     * @return 파싱 결과
     */
    private String fillPayloadFields(Bundle extras) {
        // Fills payloadData from plain string extras and returns a result string; used by
        // parseUserPayload after dest and possibly userMdn are already set.
        if(extras == null) {
            return StringDecoder.decode("");
        }

        // Every value is read up front; Bundle.getString gives null for a missing key.
        String ver          = extras.getString(StringDecoder.decode(""));
        String protocol     = extras.getString(StringDecoder.decode(""));
        String rxMdn        = extras.getString(StringDecoder.decode(""));
        String mentCode     = extras.getString(StringDecoder.decode(""));
        String conUrl       = extras.getString(StringDecoder.decode(""));
        String urlSeq       = extras.getString(StringDecoder.decode(""));
        String traceid      = extras.getString(StringDecoder.decode(""));
        String hwAccelerate = extras.getString(StringDecoder.decode(""));

        // ver and protocol are required in every case. These checks return before any field is
        // written here, so a rejected bundle leaves the fields set by this method untouched.
        if(StringUtil.isBlank(ver) == true) {
            return StringDecoder.decode("");
        }

        if(StringUtil.isBlank(protocol) == true) {
            return StringDecoder.decode("");
        }

        // rxMdn and mentCode are required only when ver sorts before a decoded threshold.
        // String.compareTo orders the strings character by character, not numerically: "1.10"
        // sorts before "1.9". Version strings must therefore be in a form where character order
        // matches version order.
        if(ver.compareTo(StringDecoder.decode("")) < 0) {
            if(StringUtil.isBlank(rxMdn) == true) {
                return StringDecoder.decode("");
            }

            if(StringUtil.isBlank(mentCode) == true) {
                return StringDecoder.decode("");
            }
        }

        // conUrl is required for every version. Past this check, fields are written. setRxMdn
        // keeps only values Long.parseLong accepts, so a blank or non-numeric rxMdn leaves that
        // field null without ending parsing.
        if(StringUtil.isBlank(conUrl) == true) {
            return StringDecoder.decode("");
        }

        // ver
        payloadData.setVer(ver);

        // protocol
        if(protocol.equalsIgnoreCase(StringDecoder.decode("")) == true) {
            // The incoming protocol is not stored as given. A case-insensitive match against a
            // decoded name stores one decoded value, and every other value stores the second.
            payloadData.setProtocol(StringDecoder.decode(""));

        } else {
            payloadData.setProtocol(StringDecoder.decode(""));
        }

        // rxMDN
        payloadData.setRxMdn(rxMdn);

        // ment code
        payloadData.setMentCode(mentCode);

        // conn url
        payloadData.setConnUrl(conUrl);

        // trace id
        payloadData.setTraceID(traceid);

        // seq_no
        if(StringUtil.isBlank(urlSeq) == false) {
            // urlSeqNo is written only when non-blank, so a blank value leaves the field as it
            // was, which is null on a fresh parser.
            payloadData.setUrlSeqNo(urlSeq);
        }

        // 푸쉬받은 시점
        String pushTime = extras.getString(StringDecoder.decode(""));
        // pushTime and agreeState are copied even when missing, unlike urlSeqNo.
        payloadData.setPushTime(pushTime);

        // 동의상태
        String agreeState = extras.getString(StringDecoder.decode(""));
        payloadData.setAgreeState(agreeState);

        // H/W 가속 사용 설정 (값이 없으면 기본값)
        if(StringUtil.isBlank(hwAccelerate) == true) {
            // A blank hwAccelerate is replaced by a decoded default, so on this path the field
            // gets a value even when the extra is missing.
            payloadData.setHwAccelerate(StringDecoder.decode(""));

        } else {
            payloadData.setHwAccelerate(hwAccelerate);
        }

        // Reached only when every required check above has passed.
        return StringDecoder.decode("");
    }

    /**
     * JSON 형식의 페이로드 데이터를 파싱하여 설정한다.
     * @param extras Intent Extras
     * @return 성공 또는 실패 사유
     */
    private String parseJsonPayload(Bundle extras) {
        // Decrypts the body extra and copies its JSON fields into payloadData; called by
        // parseEncryptedPayload after dest is set.
        if(extras == null) {
            return StringDecoder.decode("");
        }

        // ver is taken straight from the extras with no blank check, unlike fillPayloadFields.
        payloadData.setVer(extras.getString(StringDecoder.decode("")));
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + extras);

        // A blank body ends parsing with only ver and dest written.
        String encryptTxt = extras.getString(StringDecoder.decode(""));
        if(StringUtil.isBlank(encryptTxt) == true) {
            return StringDecoder.decode("");
        }

        // 암호화된 바디 정보 복호화
        String plainTxt = AES256Cipher.AES_Decode(encryptTxt,null, StringDecoder.decode(""), StringDecoder.decode(""));
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + plainTxt);

        JSONObject jsonObject = null;

        try {
            // The decrypted text must be a JSON object. A JSONException here or from any getString
            // below is caught, and fields already written stay written.
            jsonObject = new JSONObject(plainTxt);

            //  연결할 프로토콜
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // The protocol is normalized to one of two decoded values, the same way
                // fillPayloadFields does it.
                String protocol = jsonObject.getString(StringDecoder.decode(""));

                if(protocol.equalsIgnoreCase(StringDecoder.decode("")) == true) {
                    // 연결 프로토콜
                    payloadData.setProtocol(StringDecoder.decode(""));

                } else {
                    payloadData.setProtocol(StringDecoder.decode(""));
                }
            }

            // MDN
            if(StringDecoder.decode("").equals(extras.getString(StringDecoder.decode(""))) &&
                    jsonObject.has(StringDecoder.decode("")) == true) {
                // 사용자 단말의 전화번호
                String mdn = jsonObject.getString(StringDecoder.decode(""));
                // userMdn is taken from the JSON only when a decoded extra equals a decoded value
                // and the key exists. setUserMdn still drops values that Long.parseLong rejects.
                payloadData.setUserMdn(mdn);
            }

            // rx MDN
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // callQuest 실행을 위한 MDN
                payloadData.setRxMdn(jsonObject.getString(StringDecoder.decode("")));
            }

            // 문구코드
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // Each JSON field here is optional: a missing key leaves the field as it was, so
                // only keys present in the body overwrite payloadData.
                payloadData.setMentCode(jsonObject.getString(StringDecoder.decode("")));
            }

            // connect url
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // 연결 URL
                payloadData.setConnUrl(jsonObject.getString(StringDecoder.decode("")));
            }

            // seq_no
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // 연결 URL 순서 (연결 실패한 URL 에 대한 정보)
                payloadData.setUrlSeqNo(jsonObject.getString(StringDecoder.decode("")));
            }

            // traceid
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // 추적용 traceid
                payloadData.setTraceID(jsonObject.getString(StringDecoder.decode("")));
            }

            // pushtime
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // 푸쉬 받은 시점
                payloadData.setPushTime(jsonObject.getString(StringDecoder.decode("")));
            }

            // state
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // 동의 상태
                payloadData.setAgreeState(jsonObject.getString(StringDecoder.decode("")));
            }

            // H/W 가속 사용 설정 (값이 없으면 기본값)
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // The default applies only when the key exists with a blank value. A missing key
                // leaves hwAccelerate null, unlike the plain-extras path, which defaults in both
                // cases.
                if (StringUtil.isBlank(jsonObject.getString(StringDecoder.decode("")))) {
                    payloadData.setHwAccelerate(StringDecoder.decode(""));
                } else {
                    payloadData.setHwAccelerate(jsonObject.getString(StringDecoder.decode("")));
                }
            }

            // 브라우져 sequence 값
            if(jsonObject.has(StringDecoder.decode("")) == true) {
                // browserSequence is filled only on this path; fillPayloadFields never sets it.
                payloadData.setBrowserSequence(jsonObject.getString(StringDecoder.decode("")));
            }

        } catch(JSONException e) {
            // Malformed JSON and type mismatches from getString land here, with their own result
            // string.
            PririRaLog.printStackTrace(e);
            return StringDecoder.decode("");

        } catch(Exception e) {
            // Any other exception while reading fields gets a separate result string.
            PririRaLog.printStackTrace(e);
            return StringDecoder.decode("");
        }

        // Reached when every present key was copied without error.
        return StringDecoder.decode("");
    }

    /**
     * 사용자 페이로드 데이터를 파싱하여 설정한다.
     * @param extras extras
     * @return 성공 또는 실패 사유
     */
    private String parseUserPayload(Bundle extras) {
        // Repeats the null and blank checks of parse, so this method does not depend on its caller
        // having made them.
        if(extras == null) {
            return StringDecoder.decode("");
        }

        String dest = extras.getString(StringDecoder.decode(""));
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + dest);

        if(StringUtil.isBlank(dest) == true) {
            return StringDecoder.decode("");
        }

        // 지원하지 않는 타입인 경우 파싱하지 않고 return 한다.
        if(dest.equals(StringDecoder.decode("")) == false && dest.equals(StringDecoder.decode("")) == false) {
            // Only two exact dest values are accepted on this path, though parse routed by prefix.
            // Any other value returns before any field is written.
            return StringDecoder.decode("");
        }

        // For the first accepted value only screen state is logged and no user MDN is needed. The
        // other value requires a non-blank user MDN extra.
        if(dest.equals(StringDecoder.decode("")) == true) {
            // 화면 상태 로그
            if(context != null) {
                // Screen lock and screen-on state are read for logging only and do not affect the
                // result.
                boolean isScreenLock = DeviceUtil.isScreenLock(context);
                boolean isScreenOn = DeviceUtil.isScreenOn(context);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + isScreenOn);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + isScreenLock);
            }

        } else {
            // 사용자 단말의 전화번호
            String userMDN = extras.getString(StringDecoder.decode(""));
            // A missing user MDN ends parsing before dest or any other field is set.
            if(StringUtil.isBlank(userMDN) == true) {
                return StringDecoder.decode("");
            }

            // setUserMdn drops non-numeric input, so a value that passes the blank check can still
            // leave userMdn null.
            payloadData.setUserMdn(userMDN);
        }

        // 푸쉬 페이로드 데이타 설정
        payloadData.setDest(dest);

        // 푸쉬 페이로드 데이타 설정
        return fillPayloadFields(extras);
    }

    /**
     * 암호화 페이로드 데이터를 파싱하여 설정한다.
     * @param extras extras
     * @return 성공 또는 실패 사유
     */
    private String parseEncryptedPayload(Bundle extras) {
        // Handles the encrypted-family dest values. One of them may update the stored config and
        // return early; the others continue into parseJsonPayload.
        if(extras == null) {
            return StringDecoder.decode("");
        }

        String dest = extras.getString(StringDecoder.decode(""));
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + dest);

        if(StringUtil.isBlank(dest) == true) {
            return StringDecoder.decode("");
        }

        // 지원하지 않는 타입인 경우 파싱하지 않고 return 한다.
        if(dest.equals(StringDecoder.decode("")) == false &&
                dest.equals(StringDecoder.decode("")) == false &&
                dest.equals(StringDecoder.decode("")) == false) {
            // Only three exact dest values are accepted; any other returns before any field is
            // written.
            return StringDecoder.decode("");
        }

        // For this value the optional config update runs, and then control always falls through to
        // setDest and parseJsonPayload, with or without a context.
        if(dest.equals(StringDecoder.decode("")) == true) {
            if(context != null) {
                // LauncherServiceConfigData is obtained through getInstance. init and readData
                // load the stored config, and the AS times are updated only when stored data is
                // non-blank.
                LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
                configData.init(context);

                //data 존재 여부 확인
                String data = configData.readData();

                if(StringUtil.isBlank(data) == false) {

                    // AS 관련 시간 설정
                    String asPeakTime = extras.getString(StringDecoder.decode(""));
                    String asCacheBaseTime = extras.getString(StringDecoder.decode(""));
                    String asConnectionDelayTime = extras.getString(StringDecoder.decode(""));

                    // Each AS time is overwritten only when its extra is non-blank; saveData then
                    // writes the result.
                    if (StringUtil.isBlank(asPeakTime) == false) {
                        configData.setASPeakTime(asPeakTime);
                    }

                    if (StringUtil.isBlank(asCacheBaseTime) == false) {
                        configData.setASCacheBaseTime(asCacheBaseTime);
                    }

                    if (StringUtil.isBlank(asConnectionDelayTime) == false) {
                        configData.setASConnectionDelayTime(asConnectionDelayTime);
                    }

                    configData.saveData();
                }

                boolean isScreenLock = DeviceUtil.isScreenLock(context);
                boolean isScreenOn = DeviceUtil.isScreenOn(context);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + isScreenOn);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + isScreenLock);
            }

        } else {

            // When a context exists and stored config data is non-blank, this value updates the
            // config and returns here without setting dest or filling payloadData. Otherwise it
            // falls through to parseJsonPayload like the other values.
            if (dest.equals(StringDecoder.decode(""))) {
                if (context != null) {
                    LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
                    configData.init(context);

                    //data 존재 여부 확인
                    String data = configData.readData();
                    if (StringUtil.isBlank(data) == false) {

                        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + extras);
                        String encryptTxt = extras.getString(StringDecoder.decode(""));

                        // A blank body returns without changing the config.
                        if (StringUtil.isBlank(encryptTxt) == true) {
                            return StringDecoder.decode("");
                        }

                        // 암호화된 바디 정보 복호화
                        String plainTxt = AES256Cipher.AES_Decode(encryptTxt, null, StringDecoder.decode(""), StringDecoder.decode(""));
                        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + plainTxt);

                        try {
                            // Any exception in this block, including bad JSON or an unparsable
                            // date, is caught and returns without reaching saveData.
                            JSONObject jsonObject = new JSONObject(plainTxt);

                            // 설정 값 저장
                            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);

                            // With no stored date, lastRegistDate stays null and the guard below
                            // skips the comparison, so the first registration is always saved.
                            Date lastRegistDate = StringUtil.isBlank(configData.getDate()) ? null : formatter.parse(configData.getDate());
                            Date newRegistDate = formatter.parse(extras.getString(StringDecoder.decode("")));

                            // Only an incoming date strictly earlier than the stored one is
                            // rejected. For example, a stored date later than the incoming one
                            // gives compareTo < 0 and returns without saving, while equal dates
                            // compare as 0 and are saved again.
                            if (StringUtil.isBlank(configData.getDate()) == false && newRegistDate != null && newRegistDate.compareTo(lastRegistDate) < 0) {
                                //기존 등록된 정보보다 과거의 데이터가 올 경우 저장하지 않음
                                return StringDecoder.decode("");
                            }

                            Iterator<String> keys;
                            keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Every key of the decrypted JSON is copied into the config as the
                                // object JSONObject holds, not converted to a string; the log line
                                // alone uses getString.
                                configData.setValue(key, jsonObject.get(key));
                                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + jsonObject.getString(key));
                            }

                            // The payload version and date are stored after the keys, so the saved
                            // date is the one compared on the next push.
                            configData.setRegistrationFCMPayloadVersion(extras.getString(StringDecoder.decode("")));
                            configData.setDate(extras.getString(StringDecoder.decode("")));

                            // Persists only after all keys, the version and the date have been
                            // set.
                            configData.saveData();

                        } catch (Exception e) {
                            PririRaLog.printStackTrace(e);
                            return StringDecoder.decode("");
                        }

                        // The config update path ends here without touching payloadData.
                        return StringDecoder.decode("");
                    }
                }
            }
        }

        // 푸쉬 페이로드 데이타 설정
        payloadData.setDest(dest);

        // 푸쉬 페이로드 데이타 설정
        return parseJsonPayload(extras);
    }
}
