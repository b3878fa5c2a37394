/*
 * RecyclerView row that shows a floor banner from the shared HomeResponse singleton: two text
 * lines, an optional icon loaded with Glide, and a click target carrying the banner's action URL.
 * The constructor sets up the view binding and fills it once through bindBanner. bindData is
 * empty, so later binds do not refresh the banner. The banner container is made visible only when
 * a banner map exists with a non-empty first line; otherwise its visibility is left as the layout
 * defines it.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.databinding.LayoutHomeFloorBannerBinding;

public class FloorBannerViewHolder extends BindableViewHolder {
    private final View view;
    private LayoutHomeFloorBannerBinding binding;

    private void bindBanner() {
        HomeResponse.Msg resMessage = HomeResponse.getInstance().getMsg();
        // Precondition: whenever the message exists, its body and data part are present; only the
        // message and the banner map are null-checked.
        if (resMessage != null && resMessage.getBody().getRES_DATA_PART().getFloorBannerMap() != null) {
            // An empty first line means nothing is bound, no click listener is set and the
            // container stays as inflated.
            if (!TextUtils.isEmpty(resMessage.getBody().getRES_DATA_PART().getFloorBannerMap().getMsgFirstLine())) {
                String firstMsg = resMessage.getBody().getRES_DATA_PART().getFloorBannerMap().getMsgFirstLine();
                String secondMsg = resMessage.getBody().getRES_DATA_PART().getFloorBannerMap().getMsgSecondLine();
                String imgUrl = resMessage.getBody().getRES_DATA_PART().getFloorBannerMap().getIconImg();
                String actUrl = resMessage.getBody().getRES_DATA_PART().getFloorBannerMap().getActUrl();
                binding.tvFitstMsg.setText(firstMsg);
                binding.tvSecondMsg.setText(secondMsg);
                // OutOfMemoryError and NullPointerException from the image load are logged as
                // warnings and swallowed, so the click handler and visibility below are still set.
                try {
                    if (!AppState.getInstance().isBlank(imgUrl)) {
                        // The decoded icon path is appended to AppConfig2.baseUrl. Memory and disk
                        // caching are both off, so the image is fetched again each time this runs.
                        Glide.with(itemView.getContext())
                                .load(new StringBuilder().insert(0, AppConfig2.baseUrl).append("").append(IntentReader.urlDecode(imgUrl)).toString())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(binding.ivIcon);
                    }
                } catch (final OutOfMemoryError e) {
                    AppLogger.logWarning(DebtInfo.xorDecodeString(""), e.toString());
                } catch (final NullPointerException e) {
                    AppLogger.logWarning(MktGuideInfo.decodeString(""), e.toString());
                }
                // The listener captures actUrl as read here; later changes to the response do not
                // reach it.
                binding.rlHomeCouponBox.setOnClickListener(new BannerClickListener(this, actUrl));
                binding.clHomeFloorBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindData(int position, final Context context) {

    }

    public FloorBannerViewHolder(View view) {
        super(view);
        binding = LayoutHomeFloorBannerBinding.bind(view);
        this.view = view;
        bindBanner();
    }

}
