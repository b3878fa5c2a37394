package org.alvivik.mobile.authenticator.ui;

import org.alvivik.mobile.ui.ActionComponent;

/**
 * 패턴 화면에서 사용하는 action 코드를 정의한다.
 */
public interface PatternActionComponent extends ActionComponent {

    //패턴 초기화
    int ACTION_PATTERN_INIT = 0xc9;

    //패턴 입력 완료
    int ACTION_PATTERN_COMPLETE = 0xca;

    //패턴 시도횟수 초과
    int ACTION_PATTERN_ERR_COUNT_OVER = 0xcb;

    //패턴 재등록 요청
    int ACTION_PATTERN_REG_AGAIN = 0xcc;


}
