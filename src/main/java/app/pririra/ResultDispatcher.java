package app.pririra;

import android.content.Context;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherListener;

/**
 * Clears a registration the server no longer knows, on its own thread, and tells the launcher
 */
public class ResultDispatcher extends Thread {
    private Context context;
    private LauncherListener listener;

    public static ResultDispatcher getInstance() {
        return new ResultDispatcher();
    }

    public void init(Context context, LauncherListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (context == null) return;
        PrefStore prefStore = PrefStore.getInstance();
        prefStore.open(context);
        prefStore.putEncrypted("");
        prefStore.commit();
        PreferenceStore2 simInfo = PreferenceStore2.getInstance();
        simInfo.initialize(context);
        simInfo.clearAll();
        PhoneInfoStore session = PhoneInfoStore.getInstance();
        session.init(context);
        session.refreshFromSim();

        if (listener != null) {
            listener.recvLauncherResult(PririraConstants.PRIRIRA_RESULT_CODE_RESET_LAUNCHER_DATA, "");
        } else {
            LauncherPririRa.getInstance().sendResult(PririraConstants.PRIRIRA_RESULT_CODE_RESET_LAUNCHER_DATA, "");
        }
    }
}
