package app.pririra;

/**
 * A payment result (code and message) handed to the screen's result handler
 */
public class ResultPayload {
    public final String code;
    public final String message;

    public ResultPayload(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
