/*
 * Runnable that calls the layout's scroll-change listener on its scroll view with the arguments 0,
 * 1, 0, 0. It then sets the layout's scroll offset to 20 and its scroll count to 5 through the
 * static setters.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.mybanking.transfer.MyBankingListBackgroundLayout;

public class MyBankingScrollTask implements Runnable {

  public final MyBankingListBackgroundLayout layout;

  public MyBankingScrollTask(MyBankingListBackgroundLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    layout.scrollChangeListener.onScrollChange(layout.scrollView, 0, 1, 0, 0);
    MyBankingListBackgroundLayout.setScrollOffset(layout, 20);
    MyBankingListBackgroundLayout.setScrollCount(layout, 5);
  }
}
