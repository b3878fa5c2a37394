package com.ai.obf;

import kr.co.bratavex.omb.main.MainViewModel;

/**
 * 하단 GNB 탭(화면) 이동을 처리하는 화면
 */
public interface MenuNavigator {

    void navigateTo(MainViewModel.SELECT_GNB gnb, String subPage, boolean skipAfterLogin);
}
