package kr.co.bratavex.omb.main.mybanking.transfer;

/**
 * 계좌 행을 목록 위 끝으로 끄는 동안 스크롤을 위로 옮긴다.
 */
public class ScrollUpRunnable implements Runnable {

    private static final int STEP = 30;

    public final MyBankingListBackgroundLayout layout;

    public ScrollUpRunnable(MyBankingListBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.dragging && layout.nestedScrollView != null) {
            layout.nestedScrollView.smoothScrollBy(0, -STEP);
        }
    }
}
