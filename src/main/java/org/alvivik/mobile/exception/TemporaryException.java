package org.alvivik.mobile.exception;

/**
 * 일시적으로 처리할 수 없는 경우(작업 관리자가 실행 중이 아님 등)
 */
public class TemporaryException extends Exception {
    public TemporaryException(String message) {
        super(message);
    }
}
