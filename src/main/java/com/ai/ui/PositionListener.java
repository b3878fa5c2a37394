/*
 * Callback that reports which photo view holder was selected and its position.
 */
package com.ai.ui;

public interface PositionListener {
    void onSelected(PhotoViewHolder holder, int position);
}
