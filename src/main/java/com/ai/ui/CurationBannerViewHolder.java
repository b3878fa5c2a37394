/*
 * RecyclerView row that shows a looping pager of MinusList items read from the shared HomeResponse
 * singleton. The constructor pulls the list out of the response, then either collapses the row
 * when the list is empty or calls bindPager. bindPager sets up the dot indicator, a
 * CurationPagerAdapter and a PagerChangeListener. bindData is empty, so the row reflects the
 * response as it was when the holder was created.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.MinusList;
import kr.co.bratavex.omb.main.mybanking.views.CircleAnimIndicator;
import kr.co.bratavex.omb.main.mybanking.views.CurationViewPager;

public class CurationBannerViewHolder extends BindableViewHolder {
    private final View root;
    public TextView titleView;
    private Context context;
    private CurationViewPager pager;
    private CircleAnimIndicator indicator;
    public List<MinusList> minusList;

    public void bindPager() {
        indicator.setItemMargin(5);
        indicator.setAnimDuration(300);
        // There is one dot per list item, so the dot count is the list size, not the pager
        // adapter's getCount.
        indicator.initDots(minusList.size(), R.drawable.bg_unselected_mybanking_dot, R.drawable.bg_selected_mybanking_dot);
        indicator.setVisibility(View.VISIBLE);
        final CurationPagerAdapter homePagerAdapter = new CurationPagerAdapter(minusList);
        pager.setClipToPadding(false);
        pager.setAdapter(homePagerAdapter);
        pager.addOnPageChangeListener(new PagerChangeListener(this, homePagerAdapter));

        // start in the middle of the looping range, aligned to the first real item
        int currentPosition = (homePagerAdapter.getCount() / 2);
        // The start page is moved back to a multiple of the real count. Example: getCount 1000 and
        // getRealCount 3 give a middle of 500; 500 % 3 = 2, so the pager starts at 498.
        int startItem = currentPosition % homePagerAdapter.getRealCount();

        if (startItem != 0) {
            currentPosition -= startItem;
        }
        pager.setCurrentItem(currentPosition);
    }

    @Override
    public void bindData(int position, final Context context) {

    }

    public CurationBannerViewHolder(View root) {
        super(root);
        this.root = root;
        pager = root.findViewById(R.id.pager);
        indicator = root.findViewById(R.id.circleAnimIndicator);
        // Each level of the response is null-checked; if any level is missing, minusList stays
        // null and the row is hidden below.
        if (HomeResponse.getInstance().getMsg() != null && HomeResponse.getInstance().getMsg().getBody() != null&& HomeResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
            HomeResponse.Msg.Body.ResDataPart resDataPartMsg = HomeResponse.getInstance().getMsg().getBody().getRES_DATA_PART();
            if (resDataPartMsg.getFinancStatusArea() != null) {
                this.minusList = resDataPartMsg.getFinancStatusArea().getMinusList();
            }
        }
        // A null or empty list hides the row and also gives it zero-size layout params, so it
        // takes no space in the list; bindPager is never called in that case.
        if (minusList == null || minusList.size() == 0) {
            root.setVisibility(View.GONE);
            root.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            bindPager();
        }
    }

    /**
     * Static accessor that exposes the private indicator to other classes.
     */
    public static CircleAnimIndicator getIndicator(CurationBannerViewHolder holder) {
        return holder.indicator;
    }

}
