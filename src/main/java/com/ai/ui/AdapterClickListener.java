/*
 * Click handler bound to one list position: on click it looks up the CardItem at that position in
 * the holder's item list and opens that item's cardImageUrl through the holder.
 */
package com.ai.ui;

import android.view.View;

public class AdapterClickListener implements View.OnClickListener {
    public final CardsMenuViewHolder adapter;
    public final int position;

    public AdapterClickListener(CardsMenuViewHolder adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so the lookup reads whatever item sits at that
        // index when the click happens.
        CardItem item = CardsMenuViewHolder.getItems(adapter).get(position);
        CardsMenuViewHolder.openUrlFor(adapter, item.cardImageUrl);
    }
}
