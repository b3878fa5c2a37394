/*
 * Dialog button listener that dismisses the dialog for button index 0 and ignores every other
 * index.
 */
package com.ai.ui;

import android.app.Dialog;

public class DismissOnConfirm implements DialogButtonListener {

  public final PongiftInitListener owner;

  public DismissOnConfirm(PongiftInitListener owner) {
    this.owner = owner;
  }

  @Override
  public void onPressButton(int index, Dialog dlg) {
    if (index == 0) {
      dlg.dismiss();
    }
  }
}
