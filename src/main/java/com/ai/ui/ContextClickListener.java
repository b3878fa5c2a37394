/*
 * Click listener that holds an adapter, a context and one account card. On each click it passes
 * all three to the adapter's static openAccountCard.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

public class ContextClickListener implements View.OnClickListener {

	public final AccountCardAdapter owner;
	public final Context context;
	public final AccountCard item;

	public ContextClickListener(AccountCardAdapter owner, Context context, AccountCard item) {
		this.owner = owner;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		AccountCardAdapter.openAccountCard(owner, context, item);
	}
}
