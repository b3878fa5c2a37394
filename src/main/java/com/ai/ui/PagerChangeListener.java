package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.main.home.ext.NowYyIntAmtMap;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final CurationBannerViewHolder owner;
    public final CurationPagerAdapter pageSource;

    public PagerChangeListener(CurationBannerViewHolder bannerViewHolder, CurationPagerAdapter adapter) {
        owner = bannerViewHolder;
        pageSource = adapter;
    }

    @Override
    public void onPageScrolled(int position, float X, int Y) {
        AppLogger.logTrace(NowYyIntAmtMap.unmaskString(""));
    }

    @Override
    public void onPageSelected(int position) {
        if (pageSource != null) {
            CurationBannerViewHolder.getIndicator(owner).setPage(pageSource.getPageItem(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int newState) { // 0: 초기 상태, 1: 드래그, 2: 놓은 후
        AppLogger.logTrace(SettingsItem.transformText((Object) ""));
    }
}
