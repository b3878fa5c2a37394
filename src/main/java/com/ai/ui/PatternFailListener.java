package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class PatternFailListener implements DialogButtonListener {
  public final AuthStateHolder holder;

  public final Context context;

  public PatternFailListener(AuthStateHolder holder, Context context) {
    this.holder = holder;
    this.context = context;
  }

  @Override
  public void onPressButton(int buttonType, Dialog dialog) {
    dialog.dismiss();
    ((BaseActivity)this.context).finishActivityAll();
  }
}
