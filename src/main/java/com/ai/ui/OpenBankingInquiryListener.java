/*
 * Callback for an open-banking inquiry. On success it reloads the account cards into the owner's
 * activity and then closes the progress dialog. On failure it only closes the dialog. In both
 * cases the dialog is closed only when the context resolved from the owner's activity is a
 * BaseActivity.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;

public class OpenBankingInquiryListener implements MyBankingRetrofit.OnOpenBankingInquiryListener {
    public final OpenBankingHost owner;

    public OpenBankingInquiryListener(OpenBankingHost owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // The items are set before the progress dialog closes, so the list is already filled when
        // the dialog goes away.
        owner.activity.setItems(AccountCard.loadCards());
        if (AccountListAdapter.contextOf(owner.activity) instanceof BaseActivity) {
            ((BaseActivity) AccountListAdapter.contextOf(owner.activity)).closeProgressDialog();
        }
    }

    @Override
    public void onFail() {
        if (AccountListAdapter.contextOf(owner.activity) instanceof BaseActivity) {
            ((BaseActivity) AccountListAdapter.contextOf(owner.activity)).closeProgressDialog();
        }
    }
}
