package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.data.welboard.DpstInfo;

public class PagerChangeListener2 implements ViewPager.OnPageChangeListener {
    public final LoanGuideOwner owner;
    public final LoanGuidePagerAdapter listener;

    public PagerChangeListener2(LoanGuideOwner loanGuideOwner, LoanGuidePagerAdapter pagerAdapter) {
        this.owner = loanGuideOwner;
        this.listener = pagerAdapter;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        AppLogger.logTrace(PasswordAuthResponse.decodeXorString(""));
    }

    @Override
    public void onPageSelected(int i) {
        if (this.listener != null) {
            LoanGuideOwner.getPageCallback(this.owner).onPageChanged(this.listener.getPageItem(i));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        AppLogger.logTrace(DpstInfo.xorDecodeString(""));
    }
}
