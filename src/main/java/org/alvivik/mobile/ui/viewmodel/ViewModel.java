package org.alvivik.mobile.ui.viewmodel;

/**
 * 화면에 전달되는 ViewModel의 기본 클래스
 */
public abstract class ViewModel {
}
