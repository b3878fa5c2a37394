package org.alvivik.mobile.domain.presenter;

import android.os.Handler;

import org.alvivik.mobile.domain.task.OnTaskFinishListener;

/**
 * 업무 처리 결과를 actionHandler 로 화면에 전달하는 Presenter
 */
public abstract class Presenter {
    protected Handler actionHandler;

    public Presenter(Handler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public abstract int getFailCount();

    public abstract void initialize(String initValue, String organCode, String svcCode, int tryCount, String useMode, boolean lockExpired);

    public abstract void register(byte[] authKeySalt, byte[] userDrawValues, boolean isAgain);

    public abstract void authenticate(byte[] authKeySalt, byte[] userDrawValues, boolean isRegProcess);

    public abstract void deregister(byte[] authKeySalt, byte[] userDrawValues);

    public abstract void forceDeregister();

    public abstract void getPattern(byte[] patternBytes);

    protected abstract void onTaskFailure(Exception e);

    /** 성공만 구현하는 리스너. 실패는 onTaskFailure 로 전달된다. */
    protected abstract class OnTaskSuccessListener<T> implements OnTaskFinishListener<T> {
        @Override
        public void onFailure(Exception e) {
            onTaskFailure(e);
        }
    }
}
