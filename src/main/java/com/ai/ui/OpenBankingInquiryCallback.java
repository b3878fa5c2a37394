package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;

/**
 * When the open-banking inquiry finishes, success reloads the account cards into the owner's
 * adapter. Both outcomes then close the progress dialog, but only if the adapter's host context is
 * a BaseActivity; otherwise no dialog is closed.
 */
public class OpenBankingInquiryCallback implements MyBankingRetrofit.OnOpenBankingInquiryListener {

    public final OpenBankingOwner owner;

    public OpenBankingInquiryCallback(OpenBankingOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.adapter.setItems(AccountCard.loadCards());

        if (AccountListAdapter.getHostContext(owner.adapter) instanceof BaseActivity)
            ((BaseActivity) AccountListAdapter.getHostContext(owner.adapter)).closeProgressDialog();
    }

    @Override
    public void onFail() {
        if (AccountListAdapter.getHostContext(owner.adapter) instanceof BaseActivity)
            ((BaseActivity) AccountListAdapter.getHostContext(owner.adapter)).closeProgressDialog();
    }
}
