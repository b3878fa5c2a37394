/*
 * Copies the displayed savings number to the clipboard when tapped, after removing a decoded
 * separator string from it. A short toast appears only when the copy helper returns true.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.data.AppNoFaceCustomData;

public class SavingsNumberClickListener implements View.OnClickListener {
    public final AccountViewHolder owner;
    public final Context context;
    public SavingsNumberClickListener(AccountViewHolder owner, Context context) {

        this.owner = owner;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        // String.replace removes every occurrence of the separator, not only the first.
        String number = AccountViewHolder.getBinding(this.owner).icInstallmentContent.savingsNumberView.getText().toString().replace(StringDecoder.decodeXor(""), "");
        if (AppUtils2.copyToClipboard(this.context, number)) {
            Toast.makeText(context, AppNoFaceCustomData.xorDecode(""), Toast.LENGTH_SHORT).show();
        }
    }
}
