package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.data.welboard.DpstInfo;

public class PagerChangeListener2 implements ViewPager.OnPageChangeListener {
    public final LoanGuideOwner owner;
    public final LoanGuidePagerAdapter adapter;

    public PagerChangeListener2(LoanGuideOwner loanGuideOwner, LoanGuidePagerAdapter pagerAdapter) {
        this.owner = loanGuideOwner;
        this.adapter = pagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppLogger.logTrace(PasswordAuthResponse.decodeXorString(""));
    }

    @Override
    public void onPageSelected(int position) {
        if (this.adapter != null) {
            LoanGuideOwner.getPageCallback(this.owner).onPageChanged(this.adapter.getPageItem(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppLogger.logTrace(DpstInfo.xorDecodeString(""));
    }
}
