/*
 * Switches the fragment's top header between its two flipper children as the page scrolls. The
 * choice depends on whether the welcome board title is still visible below an offset of 56
 * converted to pixels.
 */
package com.ai.ui;

import androidx.core.widget.NestedScrollView;

import kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment;

public class HeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final MyDataHomeFragment fragment;

  public HeaderScrollListener(MyDataHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    if (TextUtil.isVisibleBelow(this.fragment.myDataHomeBinding.tvWelBoardTitle, AppUtils.dimensionToPixels(56.0F, this.fragment.getResources()))) {
      // Each branch checks the displayed child first, so showPrevious or showNext runs only when
      // the header has to change, not on every scroll event.
      if (this.fragment.myDataHomeBinding.flipperTopHeader.getDisplayedChild() == 1)
        this.fragment.myDataHomeBinding.flipperTopHeader.showPrevious();
    } else if (this.fragment.myDataHomeBinding.flipperTopHeader.getDisplayedChild() == 0) {
      this.fragment.myDataHomeBinding.flipperTopHeader.showNext();
    }
  }
}
