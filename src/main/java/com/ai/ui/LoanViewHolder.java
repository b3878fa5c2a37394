/*
 * Holds the views of one loan row, looking each one up by id once in the constructor so that
 * binding does not search the tree again. The same holder can serve different row layouts.
 * findViewById returns null for an id the inflated layout lacks, so binding code must check fields
 * before using them. A click listener is attached to the whole row only when the layout contains
 * the loan_view container.
 */
package com.ai.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

public class LoanViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter given to the row click listener together with this holder.
     */
    public final LoanAdapter adapter;
    /**
     * Menu, edit button and full-number text belong to the row's edit menu.
     */
    public RelativeLayout menuLayout;
    public LinearLayout editButton;
    public TextView allNumberText;
    private final View rootView;
    public TextView btnElect;
    public TextView btnEmit;
    public TextView btnLimit;
    public TextView dueDateTxt;
    public TextView expiredDay;
    public TextView expiredRemained;
    public TextView expiredRemainedDay;
    public TextView expiredRemainedTxt;
    public TextView loanName;
    public TextView loanNotNumber;
    public TextView loanNumber;
    public TextView limitLoanTxt;
    public LinearLayoutCompat loanView;
    public FrameLayout limitLoanFrame;
    public ImageView accountColorBg;
    public ImageView limitLoanImg;
    public LinearLayoutCompat tooltipLayout;
    public TextView tooltipText;

    public LoanViewHolder(LoanAdapter accountAdapter, View itemView) {
        super(itemView);
        adapter = accountAdapter;
        rootView = itemView;
        menuLayout = itemView.findViewById(R.id.loan_menu);
        editButton = itemView.findViewById(R.id.loan_edit_button);
        allNumberText = itemView.findViewById(R.id.loan_all_number);

        // Name, number and maturity texts, plus the tooltip, that describe the loan itself.
        loanName = itemView.findViewById(R.id.view_loan_name);
        loanNumber = itemView.findViewById(R.id.view_loan_number);
        expiredDay = itemView.findViewById(R.id.view_expired_day);
        expiredRemained = itemView.findViewById(R.id.view_expired_remained);
        expiredRemainedDay = itemView.findViewById(R.id.view_expired_remained_day);
        loanNotNumber = itemView.findViewById(R.id.view_loan_not_number);
        expiredRemainedTxt = itemView.findViewById(R.id.view_expired_remained_txt);
        tooltipLayout = itemView.findViewById(R.id.tooltip);
        tooltipText = itemView.findViewById(R.id.txt_tooltip);

        // Container that decides whether the row is clickable, followed by the limit-loan badge
        // and the action buttons.
        loanView = itemView.findViewById(R.id.loan_view);
        limitLoanFrame = itemView.findViewById(R.id.limitloanyn_img);
        btnLimit = itemView.findViewById(R.id.btn_limit);
        btnEmit = itemView.findViewById(R.id.btn_emit);
        btnElect = itemView.findViewById(R.id.btn_elect);

        // Due-date text, account color background and the limit-loan badge image and text.
        dueDateTxt = itemView.findViewById(R.id.view_due_date_txt);
        accountColorBg = itemView.findViewById(R.id.bg_accoount_color);
        limitLoanImg = itemView.findViewById(R.id.bg_limitloanyn_img);
        limitLoanTxt = itemView.findViewById(R.id.bg_limitloanyn_txt);
        // 대출 계좌 행(item_mybanking_loan)만 누르면 그 계좌 화면을 연다
        if (loanView != null) {
            // The listener receives both this holder and the adapter, which links a tapped row to
            // the adapter's data.
            itemView.setOnClickListener(new CertItemClickListener(this, accountAdapter));
        }
    }
}
