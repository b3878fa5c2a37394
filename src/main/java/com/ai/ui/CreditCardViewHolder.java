/*
 * View holder for the home credit card. It reads the shared HomeResponse and LoginResponse
 * singletons and fills the views once, from the constructor. bindData is empty, so a reused holder
 * keeps what it showed when it was built. When the credit score is missing it changes nothing, and
 * the layouts keep their inflated state. Otherwise an empty PCF_PUSH_YN flag shows the credit box
 * with the customer name, an underline image and a click target, and any other flag value hides
 * the box and drops the bottom margin.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;

public class CreditCardViewHolder extends BindableViewHolder {
    private LinearLayout notJoinLayout, joinLayout;
    private RelativeLayout cardLayout, creditBoxLayout, msgLayout;
    private TextView moveText, nameText;
    private TextView colorMsgText;

    public CreditCardViewHolder(View itemView) {
        super(itemView);

        notJoinLayout = itemView.findViewById(R.id.ll_credit_not_join);
        joinLayout = itemView.findViewById(R.id.ll_credit_join);

        cardLayout = itemView.findViewById(R.id.rl_layout);
        creditBoxLayout = itemView.findViewById(R.id.rl_credit_box);
        msgLayout = itemView.findViewById(R.id.rl_msg);

        moveText = itemView.findViewById(R.id.move);
        nameText = itemView.findViewById(R.id.tv_name);
        colorMsgText = itemView.findViewById(R.id.tv_color_msg);

        // Because this runs only here, the underline image added below is added once per holder.
        this.bindCreditInfo();
    }

    @Override
    public void bindData(int pos, Context context) {

    }

    /**
     * 신용정보
     */
    private void bindCreditInfo() {
        HomeResponse.Msg itemData = HomeResponse.getInstance().getMsg();

        // TextUtils.isEmpty is true for null and for "", so both cases return early; only getMsg()
        // is null-checked, not the getters chained after it.
        if (itemData == null || TextUtils.isEmpty(itemData.getBody().getRES_DATA_PART().getCrdtMstrMap().getCSCORE())) {
            return;
        }

        String cScore = itemData.getBody().getRES_DATA_PART().getCrdtMstrMap().getCSCORE();
        String pcf_PUSH_YN = itemData.getBody().getRES_DATA_PART().getCrdtMstrMap().getPCF_PUSH_YN();
        String actUrl = itemData.getBody().getRES_DATA_PART().getCrdtMstrMap().getActUrl();

        // The guard above has already returned for an empty score, so past it this branch shows
        // joinLayout and hides notJoinLayout.
        if (!"".equals(cScore)) {
            joinLayout.setVisibility(View.VISIBLE);
            notJoinLayout.setVisibility(View.GONE);
        } else {
            notJoinLayout.setVisibility(View.VISIBLE);
            joinLayout.setVisibility(View.GONE);
        }

        if ("".equals(pcf_PUSH_YN)) {
            LinearLayout.LayoutParams lcParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A bottom margin of 30 converted to pixels gives the card space below it for the
            // visible credit box; the other branch sets 0.
            int marginInPx = IntentReader.dimensionToPixels(30, itemView.getResources());
            lcParams.bottomMargin = marginInPx;
            cardLayout.setLayoutParams(lcParams);

            creditBoxLayout.setVisibility(View.VISIBLE);

            // Without a logged-in body the name is cleared, so no previous text stays.
            if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
                nameText.setText(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm() + HoldDpstAccList1.decodeString(""));
            } else {
                nameText.setText("");
            }

            ImageView line = new ImageView(itemView.getContext());
            line.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.text_under_line));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The line's width is the pixel width of the decoded text as drawn with colorMsgText's
            // paint, so the underline spans exactly that text.
            layoutParams.width = (int) colorMsgText.getPaint().measureText(XorStringDecoder.decode(""));
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_color_msg);
            line.setLayoutParams(layoutParams);
            msgLayout.addView(line);
            // Raises the text above the new ImageView so the underline sits behind the text and
            // does not cover it.
            colorMsgText.bringToFront();

            creditBoxLayout.setOnClickListener(new ShareClickListener(this, actUrl));

        } else {
            LinearLayout.LayoutParams lcParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginInPx = IntentReader.dimensionToPixels(0, itemView.getResources());
            lcParams.bottomMargin = marginInPx;
            cardLayout.setLayoutParams(lcParams);

            creditBoxLayout.setVisibility(View.GONE);

        }

        // Set in both branches, so the move text always opens actUrl when the score exists.
        moveText.setOnClickListener(new UrlClickListener2(this, actUrl));

    }

}
