package kr.co.bratavex.omb.view.intro;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ai.obf.AlertMessage;
import com.ai.ui.AppUtils2;
import com.ai.ui.MedicScanHelper;
import com.ai.ui.RootCheckListener;
import com.ai.ui.UrlEncoder;
import com.interezen.mobile.android.I3GAsyncResponse;
import com.interezen.mobile.android.I3GServiceProc;

import kr.co.bratavex.omb.BuildConfig;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.ServerCheckData;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

/**
 * The intro's checks before the app lets the user in: the permissions, the install source, the
 * network, USB debugging, rooting (the vaccine's scan), the device information service, the
 * server's service check and app config (with its update), each posting its result for the intro
 * to go on. When all have passed, the device certificate is checked.
 */
public class IntroViewModel extends CommonViewModel {

    /** The waiting room (NetFunnel): start it, show its waiting dialog, or end it. */
    public enum NET_FUNNEL_STATE { START, SHOW_DIALOG, END }

    /** The app's update as the server's app config asks for it. */
    public enum APP_UPDATE { NONE, OPTIONAL, REQUIRED }

    public MutableLiveData<Boolean> isPermissionOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFakeFinderPermissionOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUnknownSourceOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCheckUnknownSource = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNetworkOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAdbOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRootingOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isServiceOK = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFinish3GService = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCheckDeviceCert = new MutableLiveData<>();
    public MutableLiveData<I3GServiceProc> i3GServiceProc = new MutableLiveData<>();
    public MutableLiveData<NET_FUNNEL_STATE> quaviFenState = new MutableLiveData<>();
    public MutableLiveData<APP_UPDATE> appUpdate = new MutableLiveData<>();
    /** The intro's messages; the shadowing field keeps CommonViewModel's for the other screens. */
    public MutableLiveData<AlertMessage> alertMsg = new MutableLiveData<>();

    /** Where a required or optional update is downloaded. */
    public String downUrl = "";

    private Context context;
    private boolean serviceChecked;
    private boolean deviceCertAsked;

    /** Starts a new round of checks for the intro screen. */
    public void init(Activity activity) {
        context = activity.getApplicationContext();
        serviceChecked = false;
        deviceCertAsked = false;
        downUrl = "";
    }

    /** The waiting room is always asked; it tells whether the user waits. */
    public void setQuavifen() {
        quaviFenState.postValue(NET_FUNNEL_STATE.SHOW_DIALOG);
    }

    /** True (a problem) when no app store installed this app. */
    public void checkUnknownSource(Activity activity) {
        isUnknownSourceOK.postValue(TextUtils.isEmpty(AppUtils2.getInstallerPackage(activity, "")));
    }

    public void checkNetwork(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        isNetworkOK.postValue(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    /** OK when USB debugging is off. */
    public void checkAdbEnabled(Activity activity) {
        isAdbOK.postValue(!kr.co.bratavex.omb.util.DeviceUtil2.isUsbDebugEnabled(activity));
    }

    /** The vaccine's last scan tells whether the device is rooted. */
    public void checkRooting(Activity activity) {
        MedicScanHelper.getInstance().checkScanResult(activity, new RootCheckListener(this));
    }

    /** The vaccine's scan, whose result comes back to the intro (request 777). */
    public void runVaccine(Activity activity) {
        MedicScanHelper.getInstance().startScan(activity);
    }

    /** The device information service; its result comes to the response's i3GProcessFinish. */
    public void startI3GService(Context ctx, I3GAsyncResponse response, I3GServiceProc proc) {
        i3GServiceProc.postValue(proc);
        proc.start(ctx, response);
    }

    /** The server's service check: a service stop shows its notice, a failure the connection message. */
    public void checkService(Activity activity) {
        AppConfigRetrofit.getInstance().checkInformation(new AppConfigRetrofit.OnServerCheckListener() {
            @Override
            public void onSuccess() {
                ServerCheckData check = ServerCheckData.getInstance();
                if ("Y".equalsIgnoreCase(check.getShowYn())) {
                    AlertMessage message = new AlertMessage();
                    message.title = check.getTitle();
                    message.message = check.getMsg1();
                    message.extra = check.getMsg2();
                    message.action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
                    alertMsg.postValue(message);
                    return;
                }
                serviceChecked = true;
                checkAllPass(activity);
            }

            @Override
            public void onFail() {
                postServerFailure();
            }
        });
    }

    /** The server's app config: it holds the versions that decide an update. */
    public void getAppConfigData(Activity activity) {
        AppConfigRetrofit.getInstance().getAppConfigData(new AppConfigRetrofit.OnServerCheckListener() {
            @Override
            public void onSuccess() {
                AppConfigData.Msg.Body.ResDataPart.VerMap ver = AppConfigData.getInstance().getVER_MAP();
                APP_UPDATE update = APP_UPDATE.NONE;
                if (ver != null) {
                    downUrl = ver.getAndroid_App_Dn() == null ? "" : ver.getAndroid_App_Dn();
                    if (isNewer(ver.getAndroid_App_MinVer())) {
                        update = APP_UPDATE.REQUIRED;
                    } else if (isNewer(ver.getAndroid_App_Ver())) {
                        update = APP_UPDATE.OPTIONAL;
                    }
                }
                appUpdate.postValue(update);
            }

            @Override
            public void onFail() {
                postServerFailure();
            }
        });
    }

    private static boolean isNewer(String version) {
        return !TextUtils.isEmpty(version) && UrlEncoder.compareVersions(version, BuildConfig.VERSION_NAME) > 0;
    }

    private void postServerFailure() {
        AlertMessage message = new AlertMessage();
        message.message = context.getString(R.string.dialog_server_check_fail2);
        message.action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
        alertMsg.postValue(message);
    }

    private static boolean passed(MutableLiveData<Boolean> check) {
        return Boolean.TRUE.equals(check.getValue());
    }

    /** When every check has passed, asks once for the device certificate's check. */
    public void checkAllPass(Activity activity) {
        if (deviceCertAsked) {
            return;
        }
        if (passed(isPermissionOK) && passed(isAdbOK) && passed(isRootingOK) && passed(isServiceOK)
                && passed(isFinish3GService) && serviceChecked) {
            deviceCertAsked = true;
            isCheckDeviceCert.postValue(true);
        }
    }
}
