package com.ai.ui;

/**
 * 업데이트를 위한 범용 콜백 인터페이스.
 * 
 * @param <T> 업데이트 데이터 타입
 */
public interface UpdateCallback<T> {
    void update(T t);
}
