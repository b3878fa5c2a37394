package org.alvivik.mobile.exception;

/**
 * 단말 환경(KeyStore, 알고리즘, 권한 등)이 처리를 지원하지 않는 경우
 */
public class UnprocessableEnvironmentException extends Exception {
    public UnprocessableEnvironmentException(String message) {
        super(message);
    }

    public UnprocessableEnvironmentException(String message, Throwable cause) {
        super(message, cause);
    }
}
