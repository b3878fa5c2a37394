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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppLogger.logTrace(CrdtMstrMap.unmaskString(""));
    }

    @Override
    public void onPageSelected(int position) {
        if (this.tabs != null) {
            LoanGuideOwner.getPageCallback(this.owner).onPageChanged(this.tabs.getPageItem(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppLogger.logTrace(CheckCustomerCode.decodeXorString(""));
    }
}
