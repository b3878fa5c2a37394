/*
 * Runnable that first reports a scroll change to the layout's scroll listener, using the layout's
 * own scroll view. It then sets the layout's scroll offset to -20 and its scroll step to 5, in
 * that order.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.mybanking.transfer.MyBankingListBackgroundLayout;

public class BackgroundScrollRunnable implements Runnable {
    public final MyBankingListBackgroundLayout layout;
    @Override
    public void run() {
        this.layout.scrollChangeListener.onScrollChange(this.layout.scrollView, 0, 0, 0, 1);

        MyBankingListBackgroundLayout.setScrollOffset(this.layout, -20);
        MyBankingListBackgroundLayout.setScrollStep(this.layout, 5);
    }

    public BackgroundScrollRunnable(MyBankingListBackgroundLayout layout) {
        this.layout = layout;
    }
}
