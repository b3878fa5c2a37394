/*
 * Callback for a click on a RecyclerView item, with its view and position.
 */
package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener6 {
	void onItemClick(RecyclerView.ViewHolder viewDta, View view, int position);
}
