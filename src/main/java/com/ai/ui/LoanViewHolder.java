package com.ai.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

public class LoanViewHolder extends RecyclerView.ViewHolder {
    public final LoanAdapter adapter;
    public RelativeLayout menuLayout;
    public LinearLayout editButton;
    public TextView allNumberText;
    private final View rootView;

    public LoanViewHolder(LoanAdapter accountAdapter, View itemView) {
        super(itemView);
        adapter = accountAdapter;
        rootView = itemView;
        menuLayout = itemView.findViewById(R.id.loan_menu);
        editButton = itemView.findViewById(R.id.loan_edit_button);
        allNumberText = itemView.findViewById(R.id.loan_all_number);
    }
}
