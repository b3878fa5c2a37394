package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.databinding.LoanTitleBinding;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * View holder for the loan section title. bind shows the BSS message block from the shared
 * MyBankingResponse when one exists, and shows either the total balance of the item at position or
 * a no-display view. setItems must supply the list before a visible bind, and bind must run before
 * openWebUrl because bind sets the context the web screen is started from.
 */
public class LoanTitleViewHolder extends RecyclerView.ViewHolder {

    private LoanTitleBinding binding;
    /**
     * Starts empty, so a visible bind before setItems throws IndexOutOfBoundsException.
     */
    private List<LoanAccountItem> items = new ArrayList<>();
    private Context context;

    public LoanTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = LoanTitleBinding.bind(itemView);
    }

    /**
     * visible is a boxed Boolean, so passing null throws NullPointerException when it is unboxed
     * below.
     */
    public void bind(int position, Context context, Boolean visible) {
        this.context = context;

        if (hasBssMessage()) {
            bindBssMessage();
        } else {
            binding.llBss.setVisibility(View.GONE);
        }

        if (visible) {
            // The balance comes from the item at position, so position must be a valid index into
            // the list set by setItems.
            binding.loanAllMoney.setText(items.get(position).totalBalance);
            binding.loanAllMoney.setVisibility(View.VISIBLE);
            binding.loanAllMoneyNoDisp.setVisibility(View.GONE);
        } else {
            binding.loanAllMoney.setVisibility(View.GONE);
            binding.loanAllMoneyNoDisp.setVisibility(View.VISIBLE);
        }

    }

    public void setItems(List<LoanAccountItem> items) {
        this.items = items;
    }

    /**
     * Static bridge that lets code holding only the holder, such as the click listener set in
     * bindBssMessage, reach the private openWebUrl.
     */
    public static void openWebUrl(LoanTitleViewHolder holder, String url) {
        holder.openWebUrl(url);
    }

    private void bindBssMessage() {
        MyBankingResponse.Msg msgData = MyBankingResponse.getInstance().getMsg();
        if (msgData == null) return;
        MyBankingResponse.Msg.Body.ResDataPart respDataPart = msgData.getBody().getRES_DATA_PART();

        binding.llBss.setVisibility(View.VISIBLE);

        // Both messages are URL-decoded before display; only the first is checked by
        // hasBssMessage, so the second may be empty.
        binding.tbBss1.setText(IntentReader.urlDecode(respDataPart.getBssMsg1()));
        binding.tbBss2.setText(IntentReader.urlDecode(respDataPart.getBssMsg2()));

        binding.llBss.setOnClickListener(new BankClickListener(this, respDataPart));

    }

    private Boolean hasBssMessage() {
        MyBankingResponse.Msg msgData = MyBankingResponse.getInstance().getMsg();
        if (msgData != null) {
            MyBankingResponse.Msg.Body.ResDataPart respDataPart = msgData.getBody().getRES_DATA_PART();
            // A message exists only when bssMsg1 is neither null nor "".
            return respDataPart.getBssMsg1() != null && !"".equals(respDataPart.getBssMsg1());
        }

        return false;
    }

    private void openWebUrl(String url) {
        // The URL gets the app's prefix through UrlEncoder.prefixUrl before it is passed as
        // PARAM_URL.
        url = UrlEncoder.prefixUrl(url);

        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("PARAM_URL", url);
        // setFlags replaces every flag with SINGLE_TOP, which reuses a WebActivity already on top
        // of the stack instead of stacking another.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }
}
