package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;

public class SavingsNumberCopyListener implements View.OnClickListener {
    public final SavingsViewHolder owner;
    public final Context context;

    public SavingsNumberCopyListener(SavingsViewHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String accountNumber = SavingsViewHolder.getBinding(owner).icInstallmentContent.savingsNumberView.getText().toString()
                .replace(BitmapUtils.decodeString(""), "");

        if (AppUtils2.copyToClipboard(context, accountNumber)) {
            Toast.makeText(context, LiveImageResBody.decodeString(""), Toast.LENGTH_SHORT).show();
        }
    }
}
