package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;

public class LoanPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoanGuideOwner owner;
    public final FinanceOpenAccountAdapter pageData;

    public LoanPageChangeListener(LoanGuideOwner owner, FinanceOpenAccountAdapter pageData) {
        this.owner = owner;
        this.pageData = pageData;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppLogger.logTrace(LoanGuideArea.unmaskString(""));
    }

    @Override
    public void onPageSelected(int position) {
        if (pageData == null) {
            return;
        }

        LoanGuideOwner.selectionListenerOf(owner).onItemSelected(pageData.itemAt(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppLogger.logTrace(WelBoardMyInfo.decodeString(""));
    }
}
