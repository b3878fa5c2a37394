package com.ai.ui;

import android.content.Context;

public class ShowDialogRunnable implements Runnable {
  public final Context context;

  public final String title;

  public final CharSequence message;

  public final int style;

  public final DialogButtonListener listener;

  public ShowDialogRunnable(Context context, String title, CharSequence message, int style, DialogButtonListener listener) {
    this.context = context;
    this.title = title;
    this.message = message;
    this.style = style;
    this.listener = listener;
  }

  @Override
  public void run() {
    DialogUtil.showDialog(this.context, this.title, this.message, this.style, this.listener, -1, -1);
  }
}
