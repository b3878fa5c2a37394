/*
 * Wraps an integer code and a message in a checked IOException, which callers read back through
 * code() and message().
 */
package kr.co.bratavex.omb.api.retrofit.core.exception;

import java.io.IOException;

/**
 * <pre>
 * Retrofit 서버 인터페이스 에러 처리.
 *
 * </pre>
 */
@Deprecated
public class NetworkException extends IOException {

    private int code;
    private String msg;

    /**
     * The inherited getMessage() returns null because the constructor never passes msg to super.
     */
    public String message() {
        return msg;
    }

    public int code() {
        return code;
    }

    public NetworkException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
