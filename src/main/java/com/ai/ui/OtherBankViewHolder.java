/*
 * View holder for the other-bank section of an account list. The constructor looks up the title,
 * count, more and balance views once. Each bind reads the static lists in MyBankingRetrofit: it
 * hides the title when there are no accounts, shows the account count, shows the more arrow only
 * when an all-accounts URL exists, and attaches a click listener. bindList only stores the cards.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

public class OtherBankViewHolder extends BaseViewHolder {

    public LinearLayout titleLayout;
    public List<AccountCard> items;
    public TextView accountCountText;
    public LinearLayout moreLayout;
    public ImageView moreButton;
    public LinearLayout balanceInquiryLayout;

    public OtherBankViewHolder(View itemView) {
        super(itemView);

        this.titleLayout = (LinearLayout) itemView.findViewById(R.id.other_bank_title);
        this.accountCountText = (TextView) itemView.findViewById(R.id.other_bank_inaccount_all_number);
        this.moreLayout = (LinearLayout) itemView.findViewById(R.id.ll_other_bank_more);
        this.moreButton = (ImageView) itemView.findViewById(R.id.other_bank_more);
        balanceInquiryLayout = (LinearLayout) itemView.findViewById(R.id.ll_all_balance_inquiry);

    }

    @Override
    public void bind(int position, Context context) {
        // Null and empty lists are handled the same way: only the title layout is hidden, and the
        // method returns before the count, the more button or the listener are touched.
        if (MyBankingRetrofit.gsonOpenHoldDpstAccList1 == null || MyBankingRetrofit.gsonOpenHoldDpstAccList1.size() == 0) {
            titleLayout.setVisibility(View.GONE);
            return;
        }
        // For example, a list of three accounts shows "3".
        accountCountText.setText(String.valueOf(MyBankingRetrofit.gsonOpenHoldDpstAccList1.size()));
        // A null or empty URL hides the more button, but the click listener below is still
        // attached to moreLayout.
        if (MyBankingRetrofit.gsonOpenAllAccUrl == null || "".equals(MyBankingRetrofit.gsonOpenAllAccUrl)) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }
        // Each bind creates a new listener that captures this holder and the context passed in.
        moreLayout.setOnClickListener(new OpenAllAccountButtonListener(this, context));
    }

    @Override
    public void bindList(List<AccountCard> items) {
        this.items = items;
    }
}
