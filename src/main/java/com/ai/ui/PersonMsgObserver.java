/*
 * LiveData observer that ignores the new value and only asks the owner's adapter to redraw item 1.
 */
package com.ai.ui;

import androidx.lifecycle.Observer;

import kr.co.bratavex.omb.data.main.home.HomePersonMsgResponse;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class PersonMsgObserver implements Observer<HomePersonMsgResponse> {

  public final ShadowHostFragment listOwner;

  public PersonMsgObserver(ShadowHostFragment view) {
    this.listOwner = view;
  }

  @Override
  public void onChanged(HomePersonMsgResponse homePersonMsgResponse) {
    try {
      // The size check makes sure position 1 exists. IllegalStateException, which RecyclerView
      // throws when notified during layout or scrolling, is logged instead of crashing, and so is
      // NullPointerException.
      if (listOwner.itemList.size() > 1)
        listOwner.itemAdapter.notifyItemChanged(1);
    } catch (IllegalStateException e) {
      AppLogger.logInfo(
          FaceprintEngine.decodeString("") + e.getMessage());
    } catch (NullPointerException npe) {
      AppLogger.logInfo(KeypadData.decodeString("") + npe.getMessage());
    }
  }
}
