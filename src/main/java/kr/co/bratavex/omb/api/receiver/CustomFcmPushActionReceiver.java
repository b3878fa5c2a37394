/*
 * Handles action broadcasts from the push library. It logs the action and ignores any action that
 * does not contain this app's package name. For two package-suffixed actions it reads the stored
 * registration ID and rebroadcasts it, together with the package name, under the launcher's token
 * action. It then compares the intent's return-type extra with decoded values and logs the
 * matching extra value; with no match nothing more happens.
 */
package kr.co.bratavex.omb.api.receiver;

import android.content.Context;
import android.content.Intent;

import com.ai.obf.TextDecoder;
import com.pririra.launcher.PririraConstants;

import kr.co.bratavex.omb.data.model.ToastInfo;
import kr.co.bratavex.omb.util.AppLogger;

import m.client.push.library.common.Logger;
import m.client.push.library.receiver.FcmActionReceiver;
import m.client.push.library.utils.PushUtils;

public class CustomFcmPushActionReceiver extends FcmActionReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info(TextDecoder.decode(""),
                String.format("%s%s", ToastInfo.decodeXorString(""), intent.getAction().toString()));

        String returnTypeKey = TextDecoder.decode("");
        // The return type may be absent; a null here is only logged, and the return-type block at
        // the end is then skipped entirely.
        String returntype = intent.getStringExtra(returnTypeKey);

        if (returntype == null) {
            Logger.i(ToastInfo.decodeXorString(""));
        }

        String packageName = context.getPackageName();
        String itemAction = intent.getAction();

        // Returning here means the registration ID forwarding and the return-type logging run only
        // for actions that name this package.
        if (!itemAction.contains(packageName)) {
            Logger.i(TextDecoder.decode(""));
            return;
        }

        if (itemAction.equals(packageName + ToastInfo.decodeXorString("")) ||
                itemAction.equals(packageName + TextDecoder.decode(""))) {

            String regID = PushUtils.getStringFromStorage(
                    ToastInfo.decodeXorString(""), context);

            AppLogger.info(TextDecoder.decode(""), ToastInfo.decodeXorString("") + regID);

            // 저장된 등록 ID 를 콜게이트로 전달
            Intent toastIntent = new Intent(PririraConstants.PRIRIRA_ACTION_BROADCAST_TOKEN);
            // Setting the package limits delivery of the token broadcast to this app's own
            // receivers.
            toastIntent.setPackage(context.getPackageName());

            toastIntent.putExtra(TextDecoder.decode(""), regID);
            toastIntent.putExtra(ToastInfo.decodeXorString(""), context.getPackageName());
            context.sendBroadcast(toastIntent);
        }

        // Each branch returns after logging, so only the first comparison that matches logs
        // anything; the last branch needs no return because the method ends there.
        if (returntype != null) {
            if (returntype.equals(TextDecoder.decode(""))) {
                String value = intent.getExtras().getString("");


                AppLogger.info(ToastInfo.decodeXorString(""),
                        TextDecoder.decode("") + value);
                return;
            }
            if (returntype.equals(ToastInfo.decodeXorString(""))) {
                String value = intent.getExtras().getString("");


                AppLogger.info(TextDecoder.decode(""),
                        ToastInfo.decodeXorString("") + value);
                return;

            }
            if (returntype.equals(TextDecoder.decode(""))) {
                String value = intent.getExtras().getString("");


                AppLogger.info(ToastInfo.decodeXorString(""),
                        TextDecoder.decode("") + value);
                return;

            }
            if (returntype.equals(ToastInfo.decodeXorString(""))) {
                String value = intent.getExtras().getString("");


                AppLogger.info(TextDecoder.decode(""),
                        ToastInfo.decodeXorString("") + value);
                return;

            }
            if (returntype.equals(TextDecoder.decode(""))) {
                String value = intent.getExtras().getString("");


                AppLogger.info(ToastInfo.decodeXorString(""),
                        TextDecoder.decode("") + value);
            }
        }
    }
}
