/*
 * Pager adapter for a looping carousel. With more than one item it reports two extra pages: a copy
 * of the last item before the first, and a copy of the first item after the last. getRealPosition
 * and getItem map pager positions back to list indexes.
 */
package com.ai.ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LoopPagerAdapter<Item> extends PagerAdapter {
    private List<Item> items;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    @Override
    public int getCount() {
        List<Item> list = this.items;
        int realCount = list != null ? list.size() : 0;
        // Example: 3 items give 5 pages, positions 0 to 4. A null list counts as 0, and 0 or 1
        // items get no padding.
        return realCount > 1 ? realCount + 2 : realCount;
    }

    public LoopPagerAdapter(List<Item> items) {
        this.items = items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With 3 items, position 0 maps to 2, position 4 maps to 0, and positions 1 to 3 map to 0 to
     * 2. A single item passes through unchanged.
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 1) {
            return position;
        }
        if (position == 0) {
            return realCount - 1;
        }
        if (position == realCount + 1) {
            return 0;
        }
        return position - 1;
    }

    public int getRealCount() {
        // Unlike getCount, this throws when items is null.
        return this.items.size();
    }

    /**
     * Pages 0 and realCount + 1 return the wrapped copies of the last and first items.
     */
    public Item getItem(int position) {
        int realCount = getRealCount();
        if (position == 0) {
            return this.items.get(realCount - 1);
        }
        if (position == realCount + 1) {
            return this.items.get(0);
        }
        return this.items.get(position - 1);
    }
}
