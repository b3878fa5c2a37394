/*
 * Dialog button handler for a failed app check: whichever button is pressed, it dismisses the
 * dialog and then closes all activities through the base activity.
 */
package com.ai.obf;

import android.app.Dialog;
import android.content.Context;

import com.ai.ui.DialogButtonListener;

import kr.co.bratavex.omb.base.BaseActivity;

/** The app check failed during a sign-in: the app closes. */
public class PatternAppIronFailListener implements DialogButtonListener {
  public final AuthStateHolder holder;

  public final Context context;

  public PatternAppIronFailListener(AuthStateHolder holder, Context context) {
    this.holder = holder;
    this.context = context;
  }

  @Override
  public void onPressButton(int buttonType, Dialog dialog) {
    // The dialog is dismissed before the cast, so if the context is not a BaseActivity the cast
    // throws with the dialog already gone.
    dialog.dismiss();
    ((BaseActivity)this.context).finishActivityAll();
  }
}
