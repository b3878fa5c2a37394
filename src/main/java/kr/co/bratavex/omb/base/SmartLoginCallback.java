package kr.co.bratavex.omb.base;

import android.app.Dialog;
import android.content.Intent;

import com.ai.ui.AppGlobals;
import com.ai.ui.DialogButtonListener;
import com.ai.ui.KeypadIntentFactory;

import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;
import kr.co.bratavex.omb.view.pin.PinSignActivity;

public class SmartLoginCallback implements DialogButtonListener {
    public final BaseMainActivity activity;

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            AppGlobals.pinResult = "";
            String PIN_LENGTH = WelBoardMyInfo.decodeString("");
            SecureKeypad.getInstance().setValue("", "pin", ProdList.unmaskString(""), String.valueOf(6), String.valueOf(6), PIN_LENGTH, null, WelBoardMyInfo.decodeString(""), null);
            Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(this.activity.mContext, 4, 2, PIN_LENGTH, PIN_LENGTH, Integer.valueOf(6).intValue(), "", Integer.valueOf(6).intValue(), "", -4, 20, null, PinSignActivity.class);
            intent.putExtra("PURPOSE", 16405);
            intent.putExtra("PARAM_NAME_PLAINDATA", AppGlobals.plainData);
            this.activity.startActivityForResult(intent, 4128);
        } else if (index == 1) {
            dialog.dismiss();
        }
    }

    public SmartLoginCallback(BaseMainActivity activity) {
        this.activity = activity;
    }
}
