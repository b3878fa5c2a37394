package kr.co.bratavex.omb.main.mydata.fragment;

import androidx.core.widget.NestedScrollView;

/**
 * 마이데이터 홈을 내리면 상단 헤더를 작은 제목으로 바꾸고, 맨 위로 오면 되돌린다.
 */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final MyDataHomeFragment fragment;

    public ScrollChangeListener(MyDataHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int child = scrollY > fragment.myDataHomeBinding.tvWelBoardTitle.getBottom() ? 1 : 0;
        if (fragment.myDataHomeBinding.flipperTopHeader.getDisplayedChild() != child) {
            fragment.myDataHomeBinding.flipperTopHeader.setDisplayedChild(child);
        }
    }
}
