package kr.co.bratavex.omb.main.mydata.fragment;

import com.ai.ui.BaseWebActivity;

import kr.co.bratavex.omb.main.MainViewModel;

/**
 * 마이데이터 하단 탭 '부채 관리' 웹 화면. 앱 설정에 이 탭의 메뉴가 없어 내용은 웹이 정한다.
 */
public class LiabilitiesMngFragment extends BaseWebActivity {

    @Override
    public int getTabIndex() {
        return Integer.parseInt(MainViewModel.SELECT_GNB.LIABILITIES_MNG.code);
    }
}
