/*
 * On click, URL-decodes the loan item's elecContUrl with AppUtils and passes the result, with the
 * adapter, to the adapter's static openWebPage.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener7 implements View.OnClickListener {

	public final LoanAdapter owner;
	public final LoanAccountItem item;

	public ItemClickListener7(LoanAdapter adapter, LoanAccountItem item) {
		owner = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		LoanAdapter.openWebPage(owner, AppUtils.urlDecode(item.elecContUrl));
	}
}
