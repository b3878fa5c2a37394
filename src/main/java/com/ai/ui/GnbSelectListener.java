package com.ai.ui;

import kr.co.bratavex.omb.main.MainViewModel;

//gnb 선택리스너
public interface GnbSelectListener {
    void onSelect(MainViewModel.SELECT_GNB gnb, String gnbTitle, boolean flagBottomLayer);
}
