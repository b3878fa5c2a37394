/*
 * Pull-to-refresh header view that shows one of two loading layouts, chosen once in inflateView by
 * AppConfig.isLegacyLoader(). The current layout runs two Lottie animations, vibrates on refresh
 * start and completion, and on completion shows a random message and icon from the app-config
 * loading data. The legacy layout only plays a third animation when loading finishes. Each
 * layout's views stay null in the other mode, so the callbacks rely on isLegacyLoader() returning
 * the same value it did at inflation.
 */
package kr.co.bratavex.omb.main.mybanking.refresh.ui;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;

public class LoaderDotView extends LinearLayout implements RefresherListener {
    private boolean animating;
    private LottieAnimationView dotAnimation;
    private LottieAnimationView dotAnimation2;
    private LottieAnimationView dotAnimation3;
    private ImageView iconView;
    private LinearLayout mydataLoadingLayout;
    private TextView loadingMessage;
    /**
     * Starts as an empty list in every constructor and is replaced in inflateView only when the
     * config supplies loading data.
     */
    private ArrayList<AppConfigData.Msg.Body.ResDataPart.AppLoadingData> loadingData;
    private RelativeLayout welbankLoadingLayout;

    public LoaderDotView(Context context) {
        super(context);
        this.loadingData = new ArrayList<>();
        inflateView();
    }

    public LoaderDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadingData = new ArrayList<>();
        inflateView();
    }

    public LoaderDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.loadingData = new ArrayList<>();
        inflateView();
    }

    /**
     * Inflates without attaching, looks up and sizes the mode-specific views, and only then adds
     * the root to this layout.
     */
    public void inflateView() {
        View rootView = ((LayoutInflater) getContext().getSystemService(WelBoardMyInfo.decodeXor(""))).inflate(R.layout.layout_loader_dot, this, false);
        this.mydataLoadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_mydata_loading);
        this.welbankLoadingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_welbank_loading);
        if (!AppConfig.isLegacyLoader()) {
            this.welbankLoadingLayout.setVisibility(View.VISIBLE);
            this.mydataLoadingLayout.setVisibility(View.GONE);
            this.dotAnimation = (LottieAnimationView) rootView.findViewById(R.id.lottie_loader_dot);
            this.dotAnimation2 = (LottieAnimationView) rootView.findViewById(R.id.lottie_loader_dot2);
            this.loadingMessage = (TextView) rootView.findViewById(R.id.tv_loading_msg);
            this.iconView = (ImageView) rootView.findViewById(R.id.img_icon);
            LayoutParams imgLp = (LayoutParams) this.iconView.getLayoutParams();
            // During construction the view has no parent, so getRootView() is this view and the
            // constructor's context must be a MainActivity or the cast fails. Easy mode uses 16sp
            // text and a 24dp icon; otherwise it uses 13sp and 20dp.
            if (((MainActivity) getRootView().getContext()).getEasyMode()) {
                this.loadingMessage.setTextSize(16.0f);
                imgLp.width = DensityUtil.dpToPx(getContext(), 24.0f);
                imgLp.height = DensityUtil.dpToPx(getContext(), 24.0f);
                this.iconView.setLayoutParams(imgLp);
            } else {
                this.loadingMessage.setTextSize(13.0f);
                imgLp.width = DensityUtil.dpToPx(getContext(), 20.0f);
                imgLp.height = DensityUtil.dpToPx(getContext(), 20.0f);
                this.iconView.setLayoutParams(imgLp);
            }
            // If the config message or its loading data is null, loadingData stays the empty list
            // and onRefreshComplete shows its fallback text.
            if (!(AppConfigData.getInstance().getMsg() == null || AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOADING_DATA() == null)) {
                this.loadingData = AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOADING_DATA();
            }
        } else {
            this.mydataLoadingLayout.setVisibility(View.VISIBLE);
            this.welbankLoadingLayout.setVisibility(View.GONE);
            this.dotAnimation3 = (LottieAnimationView) rootView.findViewById(R.id.lottie_loader_dot3);
        }
        addView(rootView);
    }

    /**
     * Each check is needed because only the animations of the inflated layout were looked up; the
     * others stay null.
     */
    private void cancelAnimations() {
        if (this.dotAnimation != null) {
            this.dotAnimation.cancelAnimation();
        }
        if (this.dotAnimation2 != null) {
            this.dotAnimation2.cancelAnimation();
        }
        if (this.dotAnimation3 != null) {
            this.dotAnimation3.cancelAnimation();
        }
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onRefreshStart() {
        // Vibrates for 10 ms and shows a short toast; the legacy layout does nothing here.
        if (!AppConfig.isLegacyLoader()) {
            ((Vibrator) getContext().getSystemService(ExpAmtInfo.decodeXor(""))).vibrate(10);
            Toast.makeText(getContext(), WelBoardMyInfo.decodeXor(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onOffsetChanged(float offset, float baseRefreshDistance) {
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onRefreshComplete() {
        // Vibrates for 10 ms, then picks a random loading entry. If the algorithm named for
        // SecureRandom.getInstance is unavailable, the exception is only logged and the previous
        // message and icon stay in place.
        if (!AppConfig.isLegacyLoader()) {
            ((Vibrator) getContext().getSystemService(ExpAmtInfo.decodeXor(""))).vibrate(10);
            try {
                SecureRandom rand = SecureRandom.getInstance(WelBoardMyInfo.decodeXor(""));
                // With no loading data, a fixed fallback text is shown and no image is requested.
                if (this.loadingData == null || this.loadingData.size() <= 0) {
                    this.loadingMessage.setText(ExpAmtInfo.decodeXor(""));
                    return;
                }
                // randPos falls between 0 and size - 1 (0, 1 or 2 for three entries), and the same
                // index picks both the text and the image.
                int randPos = rand.nextInt(this.loadingData.size());
                // The image URL is AppConfig.imageBaseUrl followed by the entry's image path.
                // Memory and disk caching are both turned off, so each completion fetches the
                // image again.
                this.loadingMessage.setText(this.loadingData.get(randPos).getLoadingTxt());
                ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(new StringBuilder().insert(0, AppConfig.imageBaseUrl).append("").append(DensityUtil.orEmpty(this.loadingData.get(randPos).getLoadingImg())).toString()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(this.iconView);
            } catch (NoSuchAlgorithmException e) {
                AppLogger.error(WelBoardMyInfo.decodeXor(""), e.getMessage());
            }
        }
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onReset() {
        // dotAnimation and dotAnimation2 are non-null only in the current layout, hence the mode
        // check before playing them.
        if (!AppConfig.isLegacyLoader()) {
            this.dotAnimation.playAnimation();
            this.dotAnimation2.playAnimation();
        }
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onLoadStart() {
        cancelAnimations();
        this.animating = false;
    }

    @Override // kr.co.bratavex.omb.main.mybanking.refresh.ui.RefresherListener
    public void onLoadFinish() {
        // dotAnimation3 exists only in the legacy layout, so in the current layout this only sets
        // the flag.
        this.animating = true;
        if (this.dotAnimation3 != null) {
            this.dotAnimation3.playAnimation();
        }
    }
}
