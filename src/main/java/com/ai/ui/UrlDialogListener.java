package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.data.welboard.AsetInfo;

public class UrlDialogListener implements DialogButtonListener {
  public final AutoLoginCallback callback;

  public final String url;

  public UrlDialogListener(AutoLoginCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  @Override
  public void onPressButton(int buttonType, Dialog dialog) {
    if (buttonType == 0) {
      dialog.dismiss();
      this.callback.activity.finishActivityAll();
      if (this.url.contains(EncodedStrings.decode("")) || this.url
        .contains(AsetInfo.xorDecodeString(""))) {
        String uriString = EncodedStrings.decode("");
        Intent intent = new Intent(AsetInfo.xorDecodeString(""), Uri.parse(uriString));
        this.callback.activity.startActivity(intent);
      }
    }
  }
}
