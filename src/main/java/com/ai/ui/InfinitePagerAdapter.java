/*
 * Pager adapter that reports 1000 extra pages so a short list can be swiped as if endless, mapping
 * every pager position back onto the list by modulo of its size.
 */
package com.ai.ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class InfinitePagerAdapter<Item> extends PagerAdapter {
    private List<Item> items;

    public InfinitePagerAdapter(List<Item> items) {
        this.items = items;
    }

    /**
     * Position 1007 over 5 items maps to 2; an empty list throws ArithmeticException here, and a
     * null one NullPointerException, unlike getRealCount.
     */
    public int getRealPosition(int position) {
        return position % this.items.size();
    }

    public int getRealCount() {
        if (this.items == null) {
            return 0;
        }

        return this.items.size();
    }

    public Item getItem(int position) {
        return this.items.get(position % this.items.size());
    }

    @Override
    public int getCount() {
        int count = this.items != null ? this.items.size() : 0;

        // Only lists of two or more items are padded, so 5 items give 1005 pages while 0 or 1
        // items give 0 or 1.
        return count > 1 ? count + 1000 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return false;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public void setItems(List<Item> items) {
        this.items = items;

        notifyDataSetChanged();
    }
}
