package com.ai.ui;

import android.view.View;

public class ItemClickListener7 implements View.OnClickListener {

	public final LoanAccountAdapter owner;
	public final LoanAccountItem item;

	public ItemClickListener7(LoanAccountAdapter adapter, LoanAccountItem item) {
		owner = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		LoanAccountAdapter.openUrl(owner, UrlUtil.urlDecode(item.elecContUrl));
	}
}
