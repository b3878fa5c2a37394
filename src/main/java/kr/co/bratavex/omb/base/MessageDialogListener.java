package kr.co.bratavex.omb.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.ai.ui.DialogButtonListener;
import com.ai.ui.EncodedStrings;

import kr.co.bratavex.omb.data.welboard.AsetInfo;

public class MessageDialogListener implements DialogButtonListener {
  public final AppironAuthCallback callback;

  public final String url;

  public MessageDialogListener(AppironAuthCallback callback, String url) {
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
