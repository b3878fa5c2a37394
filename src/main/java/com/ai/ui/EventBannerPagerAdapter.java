/*
 * Supplies event banner pages to a ViewPager. Each page inflates a banner row, loads its image
 * from the server URL joined with the item's image path, and opens the item's action link when
 * tapped. Items are read through getItem from the InfinitePagerAdapter superclass.
 */
package com.ai.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.main.home.ext.EvtListArea;

/**
 * Infinite-scroll pager adapter for home-screen event banners.
 * Inflates {@code row_home_event} layouts and loads banner images via {@link ImageLoader2}.
 */
public class EventBannerPagerAdapter extends InfinitePagerAdapter<EvtListArea> {

    /**
     * @param items the list of event banner items to display in the pager
     */
    public EventBannerPagerAdapter(List<EvtListArea> items) {
        super(items);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the row view itself as the page object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed banner list does not keep stale views.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = AppGlobals.serverUrl + ImageLoader2.toImagePath(getItem(position).getImgUrl());

        // The row is inflated without a parent, so the layout params of its root are not applied;
        // the view is added to the container further down.
        View rowView = LayoutInflater.from(container.getContext()).inflate(R.layout.row_home_event, null);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image);

        ImageLoader2.loadImage(container.getContext(), imageUrl, imageView);

        // The lambda captures position and reads the item again at click time, so it opens
        // whichever item that position maps to when tapped.
        rowView.setOnClickListener(v -> ImageLoader2.openLink(v.getContext(), getItem(position).getActUrl()));

        container.addView(rowView);
        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }
}
