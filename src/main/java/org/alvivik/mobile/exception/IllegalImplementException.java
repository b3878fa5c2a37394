package org.alvivik.mobile.exception;

/**
 * 잘못된 구현(파라메터, 초기화 누락 등)으로 처리할 수 없는 경우
 */
public class IllegalImplementException extends Exception {
    public IllegalImplementException(String message) {
        super(message);
    }

    public IllegalImplementException(String message, Throwable cause) {
        super(message, cause);
    }
}
