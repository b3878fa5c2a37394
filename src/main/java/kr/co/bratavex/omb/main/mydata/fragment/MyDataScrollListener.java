package kr.co.bratavex.omb.main.mydata.fragment;

import com.ai.ui.HeaderScrollListener;

/**
 * 마이데이터 홈 스크롤: 제목이 헤더 아래로 가려지면 상단 헤더를 작은 제목으로 바꾼다 (HeaderScrollListener).
 */
public class MyDataScrollListener extends HeaderScrollListener {

    public MyDataScrollListener(MyDataHomeFragment fragment) {
        super(fragment);
    }
}
