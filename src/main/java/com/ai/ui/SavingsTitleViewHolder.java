package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.databinding.MybankingSavingsTitleBinding;

public class SavingsTitleViewHolder extends BaseViewHolder {

    public List<AccountCard> items;
    private MybankingSavingsTitleBinding binding;

    public SavingsTitleViewHolder(View itemView) {
        super(itemView);
        binding = MybankingSavingsTitleBinding.bind(itemView);
    }

    @Override
    public void bindList(List<AccountCard> items) {
        this.items = items;
    }

    @Override
    public void bind(int position, Context context) {

        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt1Result)) {
            binding.savingsTitle.setVisibility(View.GONE);
        } else {
            if (Integer.parseInt(UrlEncoder.decode(MyBankingRetrofit.gsonInqrTotcnt1Result)) == 0) {
                binding.savingsTitle.setVisibility(View.GONE);
            } else if (MyBankingRetrofit.gsonHoldDpstAccList2.size() == 0) {
                binding.savingsTitle.setVisibility(View.GONE);
            } else {
                binding.inaccountAllNumber.setText(String.valueOf(MyBankingRetrofit.gsonHoldDpstAccList2.size()));

                if (MyBankingRetrofit.gsonHoldDpstAccList1.size() == 0) {
                    ((LinearLayout.LayoutParams) binding.savingsTitle.getLayoutParams()).setMargins(0, 0, 0, 0);
                    binding.savingsEditButton.setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout.LayoutParams) binding.savingsTitle.getLayoutParams()).setMargins(0, AppUtils.dimensionToPixels(32f, binding.savingsTitle.getResources()), 0, 0);
                    binding.savingsEditButton.setVisibility(View.GONE);
                }

                //편집버튼 추가
                binding.savingsEditButton.setOnClickListener(new BankItemClickListener(this, context, position));
            }
        }
    }
}
