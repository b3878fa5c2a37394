package kr.co.bratavex.omb.main.mydata;

import com.airbnb.lottie.LottieListener;

import kr.co.bratavex.omb.util.AppLogger;

/**
 * 하단 탭 아이콘 애니메이션을 읽지 못하면 기록만 한다 (정지 아이콘이 그대로 남는다).
 */
public class TabLottieFailureListener implements LottieListener<Throwable> {

    public final MyDataMainActivity activity;

    public TabLottieFailureListener(MyDataMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable error) {
        AppLogger.logError(activity.TAG, String.valueOf(error));
    }
}
