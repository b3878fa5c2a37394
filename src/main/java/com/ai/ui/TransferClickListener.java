/*
 * Click handler for an account's transfer action. It hides the long-press transfer overlay and
 * opens the account's transfer URL as a web page, or shows a toast when there is no URL.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.data.welboard.CompareRate;

/**
 * 계좌 이체 버튼 클릭 시 계좌의 auxFlag를 확인하고 이체 URL로 이동하는 기능.
 */
public class TransferClickListener implements View.OnClickListener {

    private final AccountCard account;
    private final Context context;
    private final AccountViewHolder2 fragment;

    public TransferClickListener(AccountViewHolder2 fragment, AccountCard account, Context context) {
        this.fragment = fragment;
        this.account = account;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // When auxFlag matches the literal, the handler returns at once without even hiding the
        // overlay.
        if ("".equals(account.auxFlag)) {
            return;
        }

        AccountViewHolder2.getBinding(fragment).icAccount.icLongPressTransfer
                .longPressTransferItem.setVisibility(View.INVISIBLE);

        // TextUtils.isEmpty covers a null URL and an empty URL alike; in both cases only the toast
        // is shown.
        if (TextUtils.isEmpty(account.getTrasferUrl2())) {
            Toast.makeText(context, CompareRate.xorDecodeString(""), Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils2.openWebPageDefault(context, account.getTrasferUrl2());
    }
}
