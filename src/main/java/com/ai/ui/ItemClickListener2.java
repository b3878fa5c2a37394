package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener2 implements ItemClickListener6 {
	public final MyBankingFragment owner;

	public ItemClickListener2(MyBankingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
	}
}
