package org.alvivik.mobile;

import org.alvivik.mobile.util.LogUtil;

/**
 * 공통 클래스
 * - 어플리케이션 내에서 접근이 필요한 객체는 해당 클래스를 통해 관리된다.
 */
public class CommonRepository {
    private static LogUtil mLogUtil;

    /**
     * logUtil을 변경하는 메소드
     * @param logUtil 변경할 로그 유틸 클래스
     */
    public static void setLogUtil(LogUtil logUtil) {
        // Passing null makes the next getLogUtil call create a new default instance.
        mLogUtil = logUtil;
    }

    /**
     * 로그 유틸 클래스를 받아오는 메소드
     * @return 로그 유틸 클래스
     * */
    public static LogUtil getLogUtil() {
        // 설정되지 않았으면 기본 클래스를 생성한다.
        if(mLogUtil == null) {
            // Created lazily on first read, so getLogUtil never returns null.
            mLogUtil = new LogUtil();
        }

        return mLogUtil;
    }

}
