package org.alvivik.mobile.domain.task;

/**
 * Task 수행 결과를 전달받는 리스너
 */
public interface OnTaskFinishListener<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
