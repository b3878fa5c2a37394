/*
 * Click handler that copies an account card's number to the clipboard and confirms with a toast.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class CopyClickListener implements View.OnClickListener {

    public final AccountCardHost owner;
    public final AccountCard item;
    public final Context context;

    public CopyClickListener(AccountCardHost owner, AccountCard item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String accountNumber = item.accNoFmt;
        // The formatted number is preferred and only an empty one falls back to the raw number; a
        // null formatted number is kept and then skipped by the check below.
        if ("".equals(accountNumber)) {
            accountNumber = item.accNo;
        }

        if (accountNumber != null && accountNumber.trim().length() > 0) {
            // A string is removed from the number before copying, and the toast appears only if
            // copyToClipboard reports success.
            if (AppUtils2.copyToClipboard(context, accountNumber.replace(PersonMsgDataList.xorDecode(""), ""))) {
                Toast.makeText(context, context.getString(R.string.clipboard_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
