package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.HomePersonMsgResponse;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.databinding.LayoutHomePersonMsgBinding;

public class HomePersonMsgHolder extends BindableViewHolder {
    private LayoutHomePersonMsgBinding binding;
    private final View rootView;

    public HomePersonMsgHolder(View view) {
        super(view);

        binding = LayoutHomePersonMsgBinding.bind(view);
        rootView = view;

        setSkeletonVisible(true);
        renderMessage();
    }

    @Override
    public void bindData(int position, Context context) {
    }

    private void renderMessage() {

        HomePersonMsgResponse homePersonMsgResponse = HomePersonMsgResponse.getInstance();

        HomePersonMsgResponse.Msg msg = homePersonMsgResponse.getMsg();

        if (msg == null) {
            //통신 중일수도 있기 때문에 통신이 끝났을때만 처리
            boolean callComplete = homePersonMsgResponse.getCallComplete();
            if (callComplete) {
                setSkeletonVisible(false); //스켈레톤 비노출
            }
            return;
        }

        String msgFirstLine = msg.getBody().getRES_DATA_PART().getMsgFirstLine();
        if (TextUtils.isEmpty(msgFirstLine)) {
            setSkeletonVisible(false); //스켈레톤 비노출
            return;
        }

        String msgSecondLine = msg.getBody().getRES_DATA_PART().getMsgSecondLine();
        String iconImg = msg.getBody().getRES_DATA_PART().getIconImg();
        String actUrl = msg.getBody().getRES_DATA_PART().getActUrl();

        binding.tvFitstMsg.setText(msgFirstLine);
        binding.tvSecondMsg.setText(msgSecondLine);

        try {
            AppState requestUtils = AppState.getInstance();
            if(!requestUtils.isBlank(iconImg)) {
                Glide.with(itemView.getContext())
                        .load(AppConfig2.baseUrl + "" + IntentReader.urlDecode(iconImg))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivImg);
            }
        } catch (OutOfMemoryError e) {
            AppLogger.logWarning(OCRRes.decodeString(""), e.toString());
        } catch(NullPointerException e){
            AppLogger.logWarning(PrdRecommArea.unmaskString(""), e.toString());
        }

        binding.llHomePersonMsg.setOnClickListener(view-> UiUtil.actUrl(this, actUrl));

        setSkeletonVisible(false); //스켈레톤 비노출
        binding.llHomePersonMsg.setVisibility(View.VISIBLE);
    }

    public void setSkeletonVisible(boolean bShow) {

        if (bShow) {
            ((BaseActivity)itemView.getContext()).runOnUiThread(() -> {
                binding.icSkeleton.skeletonLayout.setDrawingCacheEnabled(true);
                binding.icSkeleton.skeletonLayout.bringToFront();
                binding.icSkeleton.skeletonLayout.setVisibility(View.VISIBLE);
                binding.icSkeleton.skeletonLayout.startSkeleton();
            });
        } else {
            binding.icSkeleton.skeletonLayout.stopSkeleton();
            binding.icSkeleton.skeletonLayout.setVisibility(View.GONE);
        }
    }
}
