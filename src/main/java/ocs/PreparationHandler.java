package ocs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.launcher.LauncherPririRaCore;
import com.pririra.launcher.LauncherPririRaPreparation;

/** Main-thread handler of LauncherPririRaPreparation: push token and config download steps. */
public final class PreparationHandler extends Handler {
    private final LauncherPririRaPreparation preparation;

    public PreparationHandler(LauncherPririRaPreparation preparation, Looper looper) {
        super(looper);
        this.preparation = preparation;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LauncherPririRaPreparation.MESSAGE_RECEIVED_PUSH_TOKEN:
                LauncherPririRaPreparation.saveTokenAndRegisterFor(preparation,
                        LauncherPririRaPreparation.launcherIdOf(preparation), (String) msg.obj);
                break;
            case LauncherPririRaPreparation.MESSAGE_RECEIVED_PUSH_TOKEN_FINISH:
            case LauncherPririRaPreparation.MESSAGE_RECEIVED_CONFIG_DOWNLOAD_FINISH:
                new LauncherPririRaCore(LauncherPririRaPreparation.contextOf(preparation)).start();
                break;
            default:
                break;
        }
    }
}
