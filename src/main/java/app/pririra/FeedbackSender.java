/*
 * Builds a feedback message about a delivered push and sends it in the background. A caller
 * creates the sender with a Context and RequestFeedbackData, plus the push Intent when send() is
 * used. buildFeedbackInfo first makes the target string from the SessionStore and ConfigTable
 * singletons, using resolveWithKey for the base value. Next, PhoneInfoStore must hold values, and
 * the message comes from the first of three intent parsers that succeeds. BackgroundRequester then
 * sends the target and the message. Each step returns silently when its input is missing, so
 * nothing is sent unless every stage produces a value.
 */
package app.pririra;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;

public class FeedbackSender {

    /**
     * Used for every store initialisation and the package lookup; when it is null, send,
     * sendSimple and both string builders return early.
     */
    private final Context context ;
    /**
     * Stays null after the two-argument constructor, and send() then does nothing until setIntent
     * supplies one.
     */
    private Intent intent = null ;
    private RequestFeedbackData feedbackData = null;

    public FeedbackSender( Context context, RequestFeedbackData request ) {
        this.context 		= context ;
        this.feedbackData 	= request ;
    }

    public FeedbackSender( Context context, RequestFeedbackData request, Intent intent ) {
        this.context 		= context ;
        this.feedbackData 	= request ;
        this.intent			= intent ;
    }

    /**
     * When the session holds JSON, returns the ConfigTable value for key, or a fixed constant if
     * that value is empty. Without session JSON it returns one of two constants, chosen by the
     * PreferenceStore flag. Returns null only when there is no context.
     */
    private String resolveWithKey( KeyType key ) {
        PririRaLog.d(JSCallFun.decodeXor(""), ValueHolder.unscramble("") ) ;

        if( this.context == null ) {
            return null;
        }

        SessionStore instance = SessionStore.getInstance();
        instance.init(this.context);
        String f = instance.getArrayJson() ;
        if( StringUtils.isEmpty(f) == false ) {
            ConfigTable configTable = ConfigTable.getInstance();
            configTable.load(this.context, f);
            f = configTable.getValue(key);
            // An empty lookup is replaced by a fixed constant rather than passed back as is.
            if( StringUtils.isEmpty(f) == true ) {
                f = JSCallFun.decodeXor("");
            }
        } else {

            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            preferenceStore.open(this.context);
            PririRaLog.d(ValueHolder.unscramble(""), JSCallFun.decodeXor("") + preferenceStore);

            // This flag is the only thing that decides the result when the session holds no JSON.
            if( preferenceStore.readFlagWithFallback() == true ) {
                f = ValueHolder.unscramble("") ;
            } else {
                f = JSCallFun.decodeXor("") ;
            }
        }

        return f ;
    }

    /**
     * Joins the resolved FEEDBACK value, a separator constant and the FEEDBACK display value. For
     * example, a base "a" and a display "b" give "a" + separator + "b". When the display value is
     * empty, only the base is returned.
     */
    private String buildFeedbackInfo() {
        PririRaLog.d(JSCallFun.decodeXor(""), ValueHolder.unscramble("") ) ;

        if( this.context == null ) {
            return null;
        }

        SessionStore instance = SessionStore.getInstance();
        instance.init(this.context);
        String f = instance.getArrayJson();
        String feedbackValue = resolveWithKey(KeyType.FEEDBACK);

        if( StringUtils.isEmpty(f) == false ) {
            ConfigTable configTable = ConfigTable.getInstance();
            configTable.load(this.context, f);
            f = configTable.getDisplayValue(KeyType.FEEDBACK);
        } else {
            f = JSCallFun.decodeXor("") ;
        }

        // If no display value is found, the separator is left out and only the base value is
        // returned.
        if( StringUtils.isEmpty(f) == true ) {
            return feedbackValue ;
        }

        return new StringBuilder().insert(0, feedbackValue).append(ValueHolder.unscramble("")).append(f).toString();
    }

    /**
     * Needs context, feedback data and intent. It builds the target string, checks the stored
     * phone info, picks a parser for the intent, builds the message and sends the request in the
     * background.
     */
    public void send() {
        if( this.context == null || this.feedbackData == null ||
                this.intent == null ) {
            return;
        }

        // Becomes the target argument of requestWithListener; an empty result stops the send.
        String c = buildFeedbackInfo() ;
        if( StringUtils.isEmpty(c) == true ) {
            return;
        }

        PhoneInfoStore statusControl = PhoneInfoStore.getInstance();
        statusControl.init(this.context);
        // Without stored phone info, FeedbackBuilder has no device data, so nothing is sent.
        if( statusControl.hasStoredValues() == false ) {
            return;
        }

        String feedbackMsg = null ;
        ActionType feedbackCode = ActionType.FEEDBACK ;

        // Three parsers are tried in a fixed order: IntentParser, then PushMessage, then
        // IntentData. The first whose result equals its success constant supplies the data for the
        // matching FeedbackBuilder.build overload. If none matches, the method returns.
        IntentParser p = new IntentParser(this.intent);
        String result = p.parse();

        if( ValueHolder.unscramble("").equals(result) == true ) {
            feedbackMsg = FeedbackBuilder.build(feedbackCode, p.getPushData(), statusControl, this.feedbackData, getAppVersion(this.context)) ;
        } else {
            PushMessage pushMessage = new PushMessage(this.intent);

            result = pushMessage.parseIntent() ;
            if( JSCallFun.decodeXor("").equals(result) == true ) {
                feedbackMsg = FeedbackBuilder.build(feedbackCode, pushMessage, statusControl, this.feedbackData, getAppVersion(this.context));
            } else {
                IntentData intentData = new IntentData(this.intent);

                result = intentData.readExtras();
                if (ValueHolder.unscramble("").equals(result) == true) {
                    feedbackMsg = FeedbackBuilder.build(feedbackCode, intentData, statusControl, this.feedbackData, getAppVersion(this.context));
                } else {
                    return;
                }
            }
        }

        if( StringUtils.isEmpty(feedbackMsg) == true ) {
            return;
        }

        BackgroundRequester sender = new BackgroundRequester();
        // The request runs through BackgroundRequester, and LoggingResultListener receives its
        // outcome.
        sender.requestWithListener(new LoggingResultListener(this), c, feedbackMsg, feedbackCode, JSCallFun.decodeXor("")) ;
    }

    /**
     * Same checks as send() except that no intent is needed. The message is built from phone info
     * and feedback data only, and ResponseLogCallback receives the result.
     */
    public void sendSimple() {
        if (this.context == null || this.feedbackData == null) {
            return;
        }

        String c = buildFeedbackInfo();
        if (StringUtils.isEmpty(c) == true) {
            return;
        }

        PhoneInfoStore statusControl = PhoneInfoStore.getInstance();
        statusControl.init(this.context);
        if (statusControl.hasStoredValues() == false) {
            return;
        }

        ActionType feedbackCode = ActionType.FEEDBACK;
        String feedbackMsg = FeedbackBuilder.build(feedbackCode, statusControl, this.feedbackData, getAppVersion(this.context));
        if (StringUtils.isEmpty(feedbackMsg) == true) {
            return;
        }

        BackgroundRequester sender = new BackgroundRequester();
        sender.requestWithListener(new ResponseLogCallback(this), c, feedbackMsg, feedbackCode, ValueHolder.unscramble(""));
    }

    /**
     * A null argument is ignored, so an intent already set is never cleared.
     */
    public void setIntent(Intent intent) {
        if( intent == null ) {
            return;
        }

        this.intent = intent ;
    }

    /**
     * A null argument is ignored and the current data is kept.
     */
    public void setFeedbackData(RequestFeedbackData feedbackData) {
        if( feedbackData == null ) {
            return;
        }

        this.feedbackData = feedbackData;
    }

    /**
     * Reads versionName of this app's own package, and returns an empty string if the package
     * manager cannot find it.
     */
    private String getAppVersion( Context c ) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Walks backwards from the last character and XORs characters in pairs: the last with 116, the
     * one before it with 2, and so on. For length 3, index 2 gets ^116, index 1 gets ^2 and index
     * 0 gets ^116. Because XOR undoes itself at the same positions, applying the method twice
     * returns the input.
     */
    public static String xorChars(String str) { int len = str.length(); char[] chars = new char[len]; int index = len - 1; while (index >= 0) {
        char current = str.charAt(index); int next = index - 1; chars[index] = (char) (current ^ 116); if (next < 0) break; chars[next] = (char) (str.charAt(next) ^ 2); index = next - 1; } return new String(chars);
    }

}
