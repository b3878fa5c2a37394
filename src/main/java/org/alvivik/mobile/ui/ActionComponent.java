package org.alvivik.mobile.ui;

/**
 * 화면과 업무 처리 사이에 주고받는 action 코드
 */
public interface ActionComponent {

    //화면 종료(성공)
    int ACTION_FINISH_SUCCESS = 0x65;

    //화면 종료(실패)
    int ACTION_FINISH_FAIL = 0x66;

    //화면 갱신
    int ACTION_UPDATE_VIEW = 0x67;
}
