/*
 * Binds one personal product message card from the shared static message list, using the holder's
 * position. A message with an animation path shows its short text and plays an animation loaded
 * from baseUrl plus the decoded path. Any other message shows the product name, the text and an
 * icon loaded with Glide. Either way the product row gets a click listener, and most other card
 * methods are empty.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;
import kr.co.bratavex.omb.databinding.MybankingProductMsgBinding;

public class ProductMsgViewHolder extends CardItemBase {

    private MybankingProductMsgBinding binding;
    private List<AccountCard> items;

    public ProductMsgViewHolder(View itemView) {
        super(itemView);
        binding = MybankingProductMsgBinding.bind(itemView);
    }

    @Override
    public void bindItem(final int position, Context context) {
        // Position must index gsonPersonMsgDataList, which is read on every call; an out-of-range
        // position throws IndexOutOfBoundsException.
        if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getLotiImg())) {
            if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getMsg_simple())) {
                binding.wbtvMsg.setVisibility(View.VISIBLE);
                binding.wbtvMsg.setText(IntentReader.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getMsg_simple()));
            }
            try {
                binding.ivLottie.setVisibility(View.VISIBLE);
                // A failed animation load is only logged; the view stays visible.
                binding.ivLottie.setFailureListener(e -> AppLogger.logInfo(CrdtMstrMap.unmaskString("") + e.getMessage()));
                // The animation address is baseUrl's current value joined to the URL-decoded path
                // from the message.
                String struUrl = AppConfig2.baseUrl
                        + ""
                        + IntentReader.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getLotiImg());
                binding.ivLottie.setAnimationFromUrl(struUrl);
                binding.ivLottie.resumeAnimation();
            } catch (NullPointerException ne) {
                AppLogger.logInfo(EmptyLoanMnuData.decodeString("") + ne.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getPRD_NM())) {
                binding.tvPronm.setVisibility(View.VISIBLE);
                binding.tvPronm.setText(IntentReader.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getPRD_NM()));
            } else {
                // Only the product name is set to GONE when empty; the message and icon views are
                // only ever made visible in this method.
                binding.tvPronm.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getMsg_simple())) {
                binding.tvMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(IntentReader.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getMsg_simple()));
            }
            if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getIconImg())) {
                binding.ivImg.setVisibility(View.VISIBLE);
                String struUrl = AppConfig2.baseUrl
                        + ""
                        + IntentReader.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getIconImg());
                // Skipping the memory cache and using no disk cache makes Glide fetch the icon
                // again on every bind.
                Glide.with(context).load(struUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivImg);
            }
        }
        // The listener gets this holder and the bound position, so it refers to the same list
        // entry that was drawn.
        binding.llProduct.setOnClickListener(new ProductClickListener(this, position));
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void bindData(String label, String payRate, int pos) {
    }

    @Override
    public void setEnabledFlag(boolean isEnabledFlag) {

    }

    @Override
    public void setVisibleFlag(boolean isVisibleFlag) {

    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void setItems(List<AccountCard> cardItems) {
        // Stored only; bindItem reads the static message list, not these items.
        items = cardItems;
    }
}
