package com.ai.obf;

import com.ai.ui.UpdateCallback;

/**
 * 값 변경(로그인 상태, 금액 표시 여부 등)을 통보받는 관찰자
 */
public interface BooleanObserver<T> extends UpdateCallback<T> {
}
