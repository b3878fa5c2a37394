/*
 * Any click opens the total menu of the MainActivity hosting the clicked view. The view's context
 * must be a MainActivity, otherwise the cast throws ClassCastException.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.main.MainActivity;

public class TotalMenuClickListener implements View.OnClickListener {

  public final StatusBarController menuOwner;

  public TotalMenuClickListener(StatusBarController menuOwner) {
    this.menuOwner = menuOwner;
  }

  @Override
  public void onClick(View view) {
    ((MainActivity) view.getContext()).showTotalMenu();
  }
}
