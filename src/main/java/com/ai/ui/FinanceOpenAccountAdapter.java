package com.ai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.main.home.ext.TotList;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.main.home.etc.GraphStickView;

/**
 * Pager adapter for the open-account card on the home finance screen. Each page inflates the same
 * row, whatever its TotList item holds, and shows a decoded fixed text in a grey color with the
 * move link hidden. The inflated View is the page's key object: instantiateItem adds it to the
 * container and returns it, isViewFromObject matches it by identity, and destroyItem removes it.
 * pagerContainer and context keep whichever container and view were inflated last.
 */
public class FinanceOpenAccountAdapter extends InfinitePagerAdapter<TotList> {
    
    public LinearLayout cardLayout, emptyLayout, bodyLayout, infoLayout, moveLayout;

    public LinearLayout rootLayout;

    public TextView titleView;
    public GraphStickView graphView;

    public ViewGroup pagerContainer;

    private Context context;

    public FinanceOpenAccountAdapter(List<TotList> items) {
        super(items);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        pagerContainer = container;
        // Inflating with a null parent means the row's root layout params from XML are not
        // applied.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_home_myfinance_open_account, null);

        context = view.getContext();

        TextView body = view.findViewById(R.id.body);
        TextView move = view.findViewById(R.id.move);
        View empty = view.findViewById(R.id.empty);

        // The empty view is hidden but still keeps its space, because INVISIBLE rather than GONE
        // is used.
        if(LayoutConfig.shouldHideEmptyView()){ empty.setVisibility(View.INVISIBLE);}

        body.setText(CreditInfo.xorDecodeString(""));
        // The color is a packed ARGB int, so it is used directly rather than as a resource id.
        body.setTextColor(-7105383);

        move.setVisibility(View.GONE);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged instead of keeping existing views.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);

    }

}
