/*
 * Page-change listener for a banner pager that writes the current page number and the banner count
 * into the holder's page text; scroll and scroll-state events only write trace logs.
 */
package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final BannerViewHolder holder;
    public final EventBannerPagerAdapter pageInfo;

    public PageIndicatorListener(BannerViewHolder holder, EventBannerPagerAdapter pageInfo) {
        this.holder = holder;
        this.pageInfo = pageInfo;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppLogger.logTrace(XorStringDecoder.decode(""));
    }

    @Override
    public void onPageSelected(int position) {
        // The real position is zero-based, so 1 is added: pager position 1007 over 5 banners gives
        // page 3.
        String nowPageStr = String.valueOf(pageInfo.getRealPosition(position)+1);
        // The total is the real banner count, not the padded page count the pager sees.
        String getCountStr = String.valueOf(pageInfo.getRealCount());
        BannerViewHolder.getBinding(holder).page.setText(nowPageStr+""+getCountStr);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppLogger.logTrace(OpenBankingBalArrResponse.decodeString(""));
    }
}
