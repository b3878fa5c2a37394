/*
 * Click handler that copies an account number to the clipboard and shows a short toast when the
 * copy reports success.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.R;

public class ClipboardCopyListener implements View.OnClickListener {
    public final AccountViewHolder2 holder;
    public final AccountCard item;
    public final Context context;

    public ClipboardCopyListener(AccountViewHolder2 holder, 
                                AccountCard item, Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String formattedAccountNumber = item.getLftmAccNo2();
        
        // The formatted number from getLftmAccNo2 is preferred. When it is null or only
        // whitespace, the raw accNo is copied instead. In both branches the toast appears only
        // when copyToClipboard returns true, so a failed copy stays silent.
        if (formattedAccountNumber != null && formattedAccountNumber.trim().length() > 0) {
            boolean isCopied = AppUtils2.copyToClipboard(context, formattedAccountNumber);
            
            if (isCopied) {
                Toast.makeText(
                    context, 
                    context.getString(R.string.clipboard_message), 
                    Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            boolean isCopied = AppUtils2.copyToClipboard(context, item.accNo);
            
            if (isCopied) {
                Toast.makeText(
                    context, 
                    context.getString(R.string.clipboard_message), 
                    Toast.LENGTH_SHORT
                ).show();
            }
        }
    }
}
