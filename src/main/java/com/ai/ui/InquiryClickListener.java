/*
 * Starts an account inquiry from an adapter row. If inquiry is enabled, it shows the progress
 * dialog when the context is a BaseActivity and passes a callback wrapping this listener to the
 * adapter's inquiry requester.
 */
package com.ai.ui;

import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;

public class InquiryClickListener implements View.OnClickListener {
  public final AccountListAdapter adapter;

  public InquiryClickListener(AccountListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // When inquiry is disabled, a short toast (duration 0) is shown and no request is made.
    if (!this.adapter.isInquiryEnabled()) {
      Toast.makeText(AccountListAdapter.getContext(this.adapter), PasswordAuthResponse.decodeXorString(""), 0).show();
      return;
    }
    // If no requester is set, the click does nothing and no progress dialog appears.
    if (AccountListAdapter.getInquiryRequester(this.adapter) != null) {
      if (AccountListAdapter.getContext(this.adapter) instanceof BaseActivity)
        ((BaseActivity)AccountListAdapter.getContext(this.adapter)).showProgressDialog();
      AccountListAdapter.getInquiryRequester(this.adapter).requestInquiry("", new OpenBankingInquiryCallback(this));
    }
  }
}
