/*
 * Page-change listener for a banner pager. It logs scroll events, and on selection it stores the
 * position in the presenter and shows or hides the image depending on whether the selected item
 * has an image URL.
 */
package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;

/**
 * ViewPager 페이지 선택 시 현재 위치를 저장하고 항목의 이미지 유무에 따라 처리를 나눔.
 */
public class PagerChangeListener3 implements ViewPager.OnPageChangeListener {

    private final BannerPagerHost host;
    private final BannerPresenter presenter;

    public PagerChangeListener3(BannerPagerHost host, BannerPresenter presenter) {
        this.host = host;
        this.presenter = presenter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppLogger.logTrace(HoldLoanAccList.decodeString(""));
    }

    @Override
    public void onPageSelected(int position) {
        AppLogger.logTrace(PrefsHelper.unscramble("") + position);
        presenter.currentPosition = position;

        // The raw pager position is mapped through getRealPosition before the item lookup; a null
        // imgUrl hides the image, and any non-null one shows it.
        if (presenter.getItem(presenter.getRealPosition(position)).getImgUrl() != null) {
            presenter.showImage();
        } else {
            presenter.hideImage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppLogger.logTrace(HoldLoanAccList.decodeString(""));
    }
}
