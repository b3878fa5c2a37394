package sdk.core.internal.exception;

/**
 * Failure of a UAF operation, with the SDK's numeric code (SwidchAuthSDKError), optional extra
 * data (such as a failure count) and a message. errorCount and errorString are the ASM names of
 * extraData and errorMessage.
 */
public class UAFException extends Exception {
    public final int errorCode;
    public final String extraData;
    public final String errorMessage;
    public final String errorCount;
    public final String errorString;

    public UAFException(int errorCode) {
        this(errorCode, null, null);
    }

    public UAFException(int errorCode, String extraData, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.extraData = extraData;
        this.errorMessage = errorMessage;
        this.errorCount = extraData;
        this.errorString = errorMessage;
    }
}
