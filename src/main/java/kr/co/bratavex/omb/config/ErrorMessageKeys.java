package kr.co.bratavex.omb.config;

/**
 * Keys of the app's error and dialog messages, and what a message dialog does when its button is
 * pressed. The message texts are hidden strings: the decoders hand their input back.
 */
public class ErrorMessageKeys {

    /** What the confirm button of a message dialog does; code is the value BaseActivity's dialog listeners switch on. */
    public enum DIALOG_ACTION {
        DEFAULT(12289),
        DISMISS(12289),
        OPEN_SETTINGS(12292);

        public final int code;

        DIALOG_ACTION(int code) {
            this.code = code;
        }
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }

    /** Hands its input back as it is. */
    public static String decodeKey(Object value) {
        return (String) value;
    }

    /** Hands its input back as it is. */
    public static String decodeString(Object value) {
        return (String) value;
    }
}
