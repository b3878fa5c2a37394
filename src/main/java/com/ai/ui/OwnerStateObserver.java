/*
 * Observes service-state changes for a web tab, stores the new state on the owner and may then
 * tell a tab page loader which sub-tab to load. Pending targets come from nextPageGNB and
 * nextPageTAB on the owning MyDataMainActivity, and both are cleared once a sub-tab is handed on.
 */
package com.ai.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class OwnerStateObserver implements Observer<String> {
  public final BaseWebActivity owner;

  public OwnerStateObserver(BaseWebActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged(String serviceState) {
    AppLogger.logDebug(BaseWebActivity.getLogTag(this.owner), ErrorTextHelper.decode((Object)"") + serviceState + TotLoanList.decodeString("") + this.owner.getTabIndex());
    this.owner.serviceState = serviceState;
    // Nothing further happens unless the owner is a tab page loader and the state is LOGIN,
    // NO_MEMBER, or this tab's index as text.
    if (this.owner instanceof TabPageLoader)
      if (serviceState.equals("LOGIN") || serviceState
        .equals("NO_MEMBER") || serviceState.equals(String.valueOf(this.owner.getTabIndex()))) {
        String nextPageGNB = ((MyDataMainActivity)this.owner.getActivity()).nextPageGNB;
        String nextPageTAB = ((MyDataMainActivity)this.owner.getActivity()).nextPageTAB;
        // A tab is targeted when NO_MEMBER arrives on tab 4 or nextPageGNB names this tab; for
        // example, "3" targets only tab 3, and non-numeric text makes parseInt throw.
        boolean isTargetTab = ((serviceState.equals("NO_MEMBER") && this.owner.getTabIndex() == 4) || (
          !TextUtils.isEmpty(nextPageGNB) && this.owner.getTabIndex() == Integer.parseInt(nextPageGNB)));
        // Tabs 0 and 1 load in every case.
        if (this.owner.getTabIndex() < 2)
          isTargetTab = true;
        if (isTargetTab) {
          // Clearing both fields stops a later state change from opening the same page again; with
          // no pending sub-tab the loader gets an empty value.
          if (!TextUtils.isEmpty(nextPageTAB)) {
            ((TabPageLoader)this.owner).onValue(nextPageTAB);
            ((MyDataMainActivity)this.owner.getActivity()).nextPageTAB = "";
            ((MyDataMainActivity)this.owner.getActivity()).nextPageGNB = "";
          } else {
            ((TabPageLoader)this.owner).onValue("");
          }
        }
      }
  }
}
