package com.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

/**
 * 나의 뱅킹 대출 탭의 대출 계좌 행(item_mybanking_loan): 상품 아이콘·이름, 잔액(또는 가림 안내), 만기일,
 * 납입 회차, 다음 이자일과 상태 표시(tag)들. 값과 색은 LoanAdapter 가 채운다.
 */
public class LoanViewHolder3 extends RecyclerView.ViewHolder {
    public final LoanAdapter adapter;
    public final View backgroundLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView colorText;
    public final TextView balanceText;
    public final TextView balanceHint;
    public final TextView dueDateText;
    public final TextView currentDegreeText;
    public final TextView currentDegreeUnit;
    public final TextView degreeEmptyText;
    public final TextView nextInterestDateText;
    public final LinearLayout tagLayout;
    public final TextView tagText;
    public final TextView tagA;
    public final TextView tagB;
    public final TextView tagC;
    public final TextView tagD;

    public LoanViewHolder3(LoanAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        backgroundLayout = view.findViewById(R.id.loan_item_frame);
        contentLayout = view.findViewById(R.id.loan_item_content);
        iconImage = view.findViewById(R.id.loan_item_icon);
        titleText = view.findViewById(R.id.loan_item_title);
        colorText = view.findViewById(R.id.loan_item_color);
        balanceText = view.findViewById(R.id.loan_item_balance);
        balanceHint = view.findViewById(R.id.loan_item_balance_hint);
        dueDateText = view.findViewById(R.id.loan_item_due_date);
        currentDegreeText = view.findViewById(R.id.loan_item_degree);
        currentDegreeUnit = view.findViewById(R.id.loan_item_degree_unit);
        degreeEmptyText = view.findViewById(R.id.loan_item_degree_empty);
        nextInterestDateText = view.findViewById(R.id.loan_item_next_interest_date);
        tagLayout = view.findViewById(R.id.loan_item_tag_layout);
        tagText = view.findViewById(R.id.loan_item_tag_text);
        tagA = view.findViewById(R.id.loan_item_tag_a);
        tagB = view.findViewById(R.id.loan_item_tag_b);
        tagC = view.findViewById(R.id.loan_item_tag_c);
        tagD = view.findViewById(R.id.loan_item_tag_d);
        view.setOnClickListener(v -> adapter.onItemClick(this, v, getAdapterPosition()));
    }
}
