package kr.co.bratavex.omb.main.mybanking.transfer;

/**
 * 앱바가 그려진 뒤 그 높이와 아래 끝을 배경 레이어에 기록한다.
 */
public class AppBarInitRunnable implements Runnable {

    public final MyBankingListBackgroundLayout layout;

    public AppBarInitRunnable(MyBankingListBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.appBarHeight = layout.appBarLayout.getMeasuredHeight();
        layout.appBarBottom = layout.appBarLayout.getBottom();
    }
}
