package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.databinding.MybankingCardsMenuBinding;
import kr.co.bratavex.omb.view.web.WebActivity;

public class CardsMenuViewHolder extends RecyclerView.ViewHolder implements ItemClickListener6 {

    private List<CardItem> items;
    public ItemClickListener6 itemClickListener;
    private MybankingCardsMenuBinding binding;
    private Context context;

    public CardsMenuViewHolder(View itemView) {
        super(itemView);
        binding = MybankingCardsMenuBinding.bind(itemView);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder, view, position);
        }
    }

    public void setItemClickListener(ItemClickListener6 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<CardItem> items) {
        this.items = items;
    }

    public void showCardsMenu(int position, Context context, Boolean isAllTitle) {
        this.context = context;

        if (isAllTitle) {
            if (MyBankingRetrofit.gsonOpenHoldCardList == null) {
                binding.cardsMenu.setVisibility(View.GONE);
                return;
            } else if (MyBankingRetrofit.gsonOpenHoldCardList.size() == 0) {
                binding.cardsMenu.setVisibility(View.GONE);
                return;
            } else {
                if (position != 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, AppUtils2.getPixelSize(itemView.getContext(), R.dimen.item_margin_40), 0, AppUtils2.getPixelSize(itemView.getContext(), R.dimen.item_margin_14));
                    binding.cardsMenu.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, AppUtils2.getPixelSize(itemView.getContext(), R.dimen.item_margin_14));
                    binding.cardsMenu.setLayoutParams(layoutParams);
                }

                binding.tvCardsAllTitle.setText(AnalyticsTracker.xorDecode(""));
                binding.cardsAllNumber.setText(Integer.toString(MyBankingRetrofit.gsonOpenHoldCardList.size()));

                binding.cardsEditButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.ivOpenBankingMore.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt3Result)) {
                binding.cardsMenu.setVisibility(View.GONE);
                return;
            } else {
                if (Integer.parseInt(UrlEncoder.decode(MyBankingRetrofit.gsonInqrTotcnt3Result)) == 0) {
                    binding.cardsMenu.setVisibility(View.GONE);
                    return;
                } else {
                    binding.cardsAllNumber.setText(String.valueOf(MyBankingRetrofit.gsonInqrTotcnt3Result));
                }
            }
        }
        // 편집버튼추가
        bindButtons(position);
    }

    public void showCardsSummary(int position, Context context) {
        this.context = context;

        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt3Result)) {
            binding.cardsMenu.setVisibility(View.GONE);
            return;
        } else {
            if (Integer.parseInt(UrlEncoder.decode(MyBankingRetrofit.gsonInqrTotcnt3Result)) == 0) {
                binding.cardsMenu.setVisibility(View.GONE);
                return;
            } else {
                binding.cardsAllNumber.setText(String.valueOf(MyBankingRetrofit.gsonInqrTotcnt3Result));
            }
        }

        // 편집버튼추가
        bindButtons(position);
    }

    private void openWebPage(String url) {
        String decodedURL = UrlEncoder.decodeUrl(url);
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("PARAM_URL", decodedURL);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    private void bindButtons(int position) {
        // 편집버튼 클릭
        binding.cardsEditButton.setOnClickListener(new AdapterClickListener(this, position));
        binding.llCardCount.setOnClickListener(v -> {
            if (binding.ivOpenBankingMore.getVisibility() == View.VISIBLE) {
                AppUtils2.openWebPageDefault(context, MyBankingRetrofit.gsonOpenAllAccUrl);
            }
        });
    }

    public static List<CardItem> getItems(CardsMenuViewHolder holder) {
        return holder.items;
    }

    public static void openUrlFor(CardsMenuViewHolder cardsMenuViewHolder, String str) {
        cardsMenuViewHolder.openWebPage(str);
    }
}
