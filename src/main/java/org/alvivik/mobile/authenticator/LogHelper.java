package org.alvivik.mobile.authenticator;

/**
 * 디버그 로그 출력(AuthenticatorDebug 로 전달)
 */
class LogHelper {
    static void log(String message) {
        AuthenticatorDebug.print(message);
    }
}
