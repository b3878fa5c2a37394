package com.ai.obf;

import com.ai.ui.ObservableSource;

/**
 * 관찰자에게 값 변경을 통보하는 대상
 */
public interface BooleanSubject<T> extends ObservableSource<T> {
}
