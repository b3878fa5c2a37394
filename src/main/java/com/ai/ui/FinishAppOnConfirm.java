/*
 * For button index 0 it dismisses the dialog and then, when the owner's web view sits in a
 * BaseActivity, finishes all activities. Other indexes do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAppOnConfirm implements DialogButtonListener {

  public final DeviceUnregisterListener owner;

  public FinishAppOnConfirm(DeviceUnregisterListener owner) {
    this.owner = owner;
  }

  @Override
  public void onPressButton(int index, Dialog dlg) {
    if (index == 0) {
      dlg.dismiss();

      if (owner.owner.webView.getContext() instanceof BaseActivity) {
        ((BaseActivity) owner.owner.webView.getContext()).finishActivityAll();
      }
    }
  }
}
