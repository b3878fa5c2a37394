/*
 * Turns the extras of a push Intent into message fields and reports the outcome as a status string
 * taken from fixed constants. parseIntent checks the action extra, then requires the raw data
 * value to appear in KNOWN_ACTIONS. Its prefix then chooses between decoding a JSON string from
 * the extras in parseBundle and reading each field straight from the extras. Success requires
 * merchantId, sessionKey, payload and requestId all to be set. The getters show the parsed fields
 * only after parseIntent; before that, or when a key is absent, they return null.
 */
package app.pririra;

import android.content.Intent;
import android.os.Bundle;

import com.pririra.util.PririRaLog;

import org.json.JSONObject;

public class PushMessage {

    private static final String KEY_MERCHANT	= TextUtil.decode("") ;
    private static final String VALUE_MERCHANT  = KeyStrings.decode("") ;
    private static final String KEY_SESSION		= TextUtil.decode("") ;
    private static final String VALUE_SESSION   = KeyStrings.decode("") ;
    private static final String KEY_REQUEST		= TextUtil.decode("") ;
    private static final String VALUE_REQUEST   = KeyStrings.decode("") ;
    private static final String KEY_CALLBACK	= TextUtil.decode("") ;
    private static final String VALUE_CALLBACK  = KeyStrings.decode("") ;
    private static final String KEY_SIGNATURE	= TextUtil.decode("") ;
    private static final String VALUE_SIGNATURE = KeyStrings.decode("") ;
    private static final String KEY_MODE		= TextUtil.decode("") ;
    private static final String VALUE_MODE	    = KeyStrings.decode("") ;
    private static final String KEY_TOKEN		= TextUtil.decode("") ;
    private static final String VALUE_TOKEN     = KeyStrings.decode("") ;
    private static final String KEY_TIME		= TextUtil.decode("") ;
    private static final String VALUE_TIME      = KeyStrings.decode("") ;
    private static final String KEY_ACTION		= TextUtil.decode("") ;

    private static final String VALUE_ACTION    = KeyStrings.decode("") ;
    /**
     * The six accepted raw data values, matched without regard to case by isKnownValue.
     */
    private static final String[] KNOWN_ACTIONS = {
            TextUtil.decode(""),
            KeyStrings.decode(""),
            TextUtil.decode(""),
            KeyStrings.decode(""),
            TextUtil.decode(""),
            KeyStrings.decode("") };

    /**
     * May be null, in which case parseIntent returns a status at once without touching any field.
     */
    private final Intent intent ;
    /**
     * The first four fields below are required; the others are optional.
     */
    private String merchantId 		= null ;
    private String sessionKey 		= null ;
    private String payload 			= null ;
    private String requestId 		= null ;
    private String action 			= null ;
    private String rawData 			= null ;
    private String callbackUrl 		= null ;
    private String signature 		= null ;
    private String mode 			= null ;
    private String token 			= null ;
    private String expireTime 		= null ;
    private String title 			= null ;
    private String channel 			= null ;
    /**
     * message, type, status and extraData are filled only on the JSON path. channel and message
     * get default constants when their keys are missing.
     */
    private String message 			= null ;
    private String type 			= null ;
    private String status 			= null ;
    private String extraData 		= null ;

    public String getPayload() {
        return payload;
    }

    /**
     * A null bundle or an empty string entry returns a failure status before any JSON work.
     * Otherwise the JSON is decoded, the optional keys are copied, and the same required-field
     * check as parseIntent runs.
     */
    private String parseBundle( Bundle b ) {
        if( b == null ) {
            return TextUtil.decode("") ;
        }
        PririRaLog.d(KeyStrings.decode(""), TextUtil.decode("") + b );

        // string json 풀어서 담는다.
        String pushData = b.getString(KeyStrings.decode("")) ;
        if( StringUtils.isEmpty(pushData) == true ) {
            return TextUtil.decode("") ;
        }

        // The stored string passes through ConfigDecoder.decode before it is parsed as JSON.
        pushData = ConfigDecoder.decode(pushData, null, KeyStrings.decode(""), TextUtil.decode(""));
        try {
            JSONObject jObj = new JSONObject(pushData);

            // 필수항목
            if( jObj.has(KeyStrings.decode("")) ) {
                this.merchantId = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.sessionKey = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.payload = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.requestId = jObj.getString(TextUtil.decode(""));
            }

            // 선택항목
            if( jObj.has(KeyStrings.decode("")) ) {
                this.callbackUrl = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.signature = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.mode = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.token = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.expireTime = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.title = jObj.getString(TextUtil.decode(""));
            }
            // A missing channel key gives the field a default constant instead of null.
            if( jObj.has(KeyStrings.decode("")) ) {
                this.channel = jObj.getString(TextUtil.decode(""));
            } else {
                this.channel = KeyStrings.decode("");
            }
            // A missing message key gives the field a default constant, as with channel.
            if( jObj.has(TextUtil.decode("")) ) {
                this.message = jObj.getString(KeyStrings.decode(""));
            } else {
                this.message = TextUtil.decode("");
            }

            if( jObj.has(KeyStrings.decode("")) ) {
                this.type = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.status = jObj.getString(TextUtil.decode(""));
            }
            if( jObj.has(KeyStrings.decode("")) ) {
                this.extraData = jObj.getString(TextUtil.decode(""));
            }
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            return KeyStrings.decode("");
        }

        // All four required fields must be set for the success status.
        if( this.merchantId == null ||
                this.sessionKey == null ||
                this.payload == null ||
                this.requestId == null ) {
            return TextUtil.decode("");
        }

        return KeyStrings.decode("") ;
    }

    /**
     * Reads the action and raw data from the extras, rejects unknown values, then fills the fields
     * from JSON or from flat extras. A missing intent, missing extras, a wrong action, an unknown
     * raw value or a missing required field each return a non-success status.
     */
    public String parseIntent() {
        String result = null ;

        if( this.intent == null ) {
            return KeyStrings.decode("") ;
        }

        Bundle b = this.intent.getExtras() ;
        if( b == null ) {
            return TextUtil.decode("") ;
        }

        // The action must equal one constant, ignoring case; otherwise parsing stops here.
        this.action = b.getString(KeyStrings.decode("")) ;
        if( this.action == null ) {
            return TextUtil.decode("");
        } else {
            if( this.action.equalsIgnoreCase(KeyStrings.decode("")) == false ) {
                return TextUtil.decode("");
            }
        }

        this.rawData = b.getString(KeyStrings.decode("")) ;

        // Data 값에 대한 정보가 있는지 확인한다.
        if( isKnownValue(this.rawData) == false ) {
            return TextUtil.decode("");
        }

        // The prefix picks the JSON path. Its status is returned directly, because parseBundle
        // does its own required-field check.
        if( this.rawData.startsWith(KeyStrings.decode("")) == true ) {
            return parseBundle( b ) ;
        } else {
            // On the flat path each field comes from its own extra key, and any absent key leaves
            // null.
            this.merchantId 	= b.getString(TextUtil.decode("")) ;
            this.sessionKey 	= b.getString(KeyStrings.decode("")) ;
            this.payload 	 	= b.getString(TextUtil.decode("")) ;
            this.requestId	  	= b.getString(KeyStrings.decode("")) ;

            // 선택항목
            this.callbackUrl 	= b.getString(TextUtil.decode("")) ;
            this.signature		= b.getString(KeyStrings.decode("")) ;
            this.mode			= b.getString(TextUtil.decode("")) ;
            this.token		 	= b.getString(KeyStrings.decode("")) ;
            this.expireTime  	= b.getString(TextUtil.decode("")) ;
            this.title		 	= b.getString(KeyStrings.decode("")) ;

            // An empty or missing channel is replaced by the same default as on the JSON path.
            this.channel    	= b.getString(TextUtil.decode("")) ;
            if( StringUtils.isEmpty(this.channel) == true ) {
                this.channel = KeyStrings.decode("");
            }
        }

        if( this.merchantId == null ||
                this.sessionKey == null ||
                this.payload == null ||
                this.requestId == null ) {
            return TextUtil.decode("") ;
        }

        result = KeyStrings.decode("") ;

        return result;
    }

    public PushMessage( Intent intent ) {
        this.intent = intent ;
    }

    public String getMode() {
        return mode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * True only when mode is non-empty and equals one constant, ignoring case.
     */
    public boolean isModeActive() {
        if( StringUtils.isEmpty(this.mode) == true ) {
            return false;
        }

        if( this.mode.equalsIgnoreCase(TextUtil.decode("")) == true ) {
            return true;
        }

        return false;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Labels and values are joined in a fixed order; any field that is still null appears as
        // the text "null".
        String ret = KeyStrings.decode("") + action 			+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + getMerchantId()
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + getSessionKey() 			+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + getRequestId()
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + rawData 					+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + callbackUrl
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + signature 					+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + mode
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + token 					+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + expireTime
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + title 					+ TextUtil.decode("") + KeyStrings.decode("") + TextUtil.decode("") + channel
                + KeyStrings.decode("") + TextUtil.decode("") + KeyStrings.decode("") + message;

        return ret ;
    }

    /**
     * A linear scan of KNOWN_ACTIONS that ignores case; null always returns false.
     */
    private boolean isKnownValue( String s ) {
        if( s == null ) {
            return false;
        }

        for( String e : KNOWN_ACTIONS ) {
            if( e.equalsIgnoreCase(s) == true ) {
                return true;
            }
        }

        return false;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getChannel() {
        return channel;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getRawData() {
        return rawData;
    }

    public String getMessage() {
        return message;
    }
}
