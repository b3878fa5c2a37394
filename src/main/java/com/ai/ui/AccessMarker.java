package com.ai.ui;

/**
 * 생성자 구분용 표지 타입 (값은 쓰이지 않는다)
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
