package com.ai.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

public class LoanViewHolder2 extends RecyclerView.ViewHolder {
    public final LoanAdapter owner;
    public TextView loanAllMoney;
    public TextView loanAllMoneyNoDisp;
    public LinearLayoutCompat bssLayout;
    public TextView tbBss1;
    public TextView tbBss2;
    public LottieAnimationView lottieView;

    public LoanViewHolder2(LoanAdapter loanAdapter, View view) {
        super(view);
        this.owner = loanAdapter;
        this.loanAllMoney = (TextView) view.findViewById(R.id.loan_all_money);
        this.loanAllMoneyNoDisp = (TextView) view.findViewById(R.id.loan_all_money_no_disp);
        this.bssLayout = (LinearLayoutCompat) view.findViewById(R.id.ll_bss);
        this.tbBss1 = (TextView) view.findViewById(R.id.tb_bss1);
        this.tbBss2 = (TextView) view.findViewById(R.id.tb_bss2);
        this.lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_view);
    }
}
