package kr.co.bratavex.omb.main.mydata;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * 하단 탭 아이콘 애니메이션을 읽으면 그 탭의 Lottie 뷰에 걸고 재생한다.
 */
public class TabLottieLoadListener implements LottieListener<LottieComposition> {

    public final MyDataMainActivity activity;
    private final LottieAnimationView view;

    public TabLottieLoadListener(MyDataMainActivity activity, LottieAnimationView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.playAnimation();
    }
}
