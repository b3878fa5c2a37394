/*
 * Callback through which a list asks its owner to begin dragging the given row.
 */
package com.ai.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
