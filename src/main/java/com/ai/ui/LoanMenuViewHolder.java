package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.databinding.MybankingLoanMenuBinding;
import kr.co.bratavex.omb.view.web.WebActivity;

public class LoanMenuViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout menuLayout;
    public RelativeLayout editContainer;
    public TextView title;

    private MybankingLoanMenuBinding binding;
    private Context context;

    private List<LoanAccountItem> loanItems = new ArrayList<>();

    public void setItems(List<LoanAccountItem> loanItems) {
        this.loanItems = loanItems;

    }

    public void bind(int position, Context context) {
        this.context = context;

        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt2Result)) {
            binding.loanMenu.setVisibility(View.GONE);
        } else if (Integer.parseInt(TextUtil.extractNumber(MyBankingRetrofit.gsonInqrTotcnt2Result)) == 0) {
            binding.loanMenu.setVisibility(View.GONE);
        } else {
            binding.loanAllNumber.setText(String.valueOf(MyBankingRetrofit.gsonInqrTotcnt2Result));

            bindEditButton(position);
        }
    }


    public LoanMenuViewHolder(View itemView) {
        super(itemView);
        binding = MybankingLoanMenuBinding.bind(itemView);

    }

    private void bindEditButton(int position) {
        binding.loanEditButton.setOnClickListener(new ItemSelectClickListener(this, position));
    }

    private void openWebPage(String url) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("PARAM_URL", TextUtil.buildWebUrl(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static List getItems(LoanMenuViewHolder loanMenuViewHolder) {
        return loanMenuViewHolder.loanItems;
    }

    public static void openWebPageFrom(LoanMenuViewHolder loanMenuViewHolder, String directUrl) {
        loanMenuViewHolder.openWebPage(directUrl);
    }
}
