package org.alvivik.mobile.domain.task;

import java.util.HashMap;

/**
 * 작업 관리자(DefaultManager)가 수행하는 작업. 수행 전에 inject 로 데이터 소스를 전달받고,
 * 결과 또는 예외를 리스너에 전달한 뒤 recycle 된다.
 */
public abstract class Task<T> {
    private OnTaskFinishListener<T> listener;

    public Task(OnTaskFinishListener<T> listener) {
        this.listener = listener;
    }

    /** 작업에 필요한 데이터 소스를 전달받는다(클래스 이름이 키). */
    public void inject(HashMap extra) {
    }

    protected abstract T process() throws Exception;

    protected void recycle() {
        listener = null;
    }

    /** 작업을 수행하고 결과를 리스너에 전달한다. */
    public final void execute(HashMap extra) {
        OnTaskFinishListener<T> l = listener;
        try {
            inject(extra);
            T result = process();
            if (l != null) l.onSuccess(result);
        } catch (Exception e) {
            if (l != null) l.onFailure(e);
        } finally {
            recycle();
        }
    }
}
