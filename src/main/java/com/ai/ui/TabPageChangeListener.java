package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoanGuideOwner owner;
    public final FinanceOpenAccountAdapter tabs;

    public TabPageChangeListener(LoanGuideOwner loanGuideOwner, FinanceOpenAccountAdapter financeOpenAccountAdapter) {
        this.owner = loanGuideOwner;
        this.tabs = financeOpenAccountAdapter;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        AppLogger.logTrace(CrdtMstrMap.unmaskString(""));
    }

    @Override
    public void onPageSelected(int i) {
        if (this.tabs != null) {
            LoanGuideOwner.getPageCallback(this.owner).onPageChanged(this.tabs.getPageItem(i));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        AppLogger.logTrace(CheckCustomerCode.decodeXorString(""));
    }
}
