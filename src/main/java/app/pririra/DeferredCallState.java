package app.pririra;

import com.pririra.service.visualars.webview.WVClient;

/**
 * 지연 호출 상태 관리 정적 클래스
 */
public class DeferredCallState {
    // 준비 상태 플래그
    private static boolean ready = false;

    // 지연된 호출 존재 여부
    private static boolean hasPending = false;

    // 지연된 호출 파라미터
    private static boolean pendingSecure = false;
    private static boolean pendingFlag = false;
    private static String pendingMode = null;
    private static String pendingTag = null;
    private static String pendingKey = null;

    /**
     * 상태 초기화 (재사용 시)
     */
    public static synchronized void reset() {
        ready = false;
        hasPending = false;
        pendingMode = null;
        pendingTag = null;
        pendingKey = null;
    }

    /**
     * 호출을 지연 혹은 즉시 요청
     */
    public static synchronized void setDeferred(boolean sec, boolean flag, String m, String t, String k) {
        if (ready) {
            // 이미 준비 완료 → 즉시 요청
            WVClient.startNFC(sec, flag, m, t, k);
        } else {
            // 준비되지 않음 → 지연
            hasPending = true;
            pendingSecure = sec;
            pendingFlag = flag;
            pendingMode = m;
            pendingTag = t;
            pendingKey = k;
        }
    }

    /**
     * 지연된 호출을 처리하고 준비 완료 상태로 변경
     */
    public static synchronized void flushDeferred() {
        ready = true;
        if (hasPending) {
            hasPending = false;
            WVClient.startNFC(pendingSecure, pendingFlag, pendingMode, pendingTag, pendingKey);
        }
    }

}
