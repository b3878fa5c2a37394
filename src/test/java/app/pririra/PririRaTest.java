package app.pririra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.service.callquest.infopush.InfoPushViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PririRaTest {

    @Test
    public void callEndShowsTheServicesInfoPushView() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the phone stand-in: a call comes in while the server's services arrive
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "0212345678");
        FallbackLauncher.getInstance().init(app, KeyType.DEFAULT);

        CallQuestServiceData service = new CallQuestServiceData();
        service.setCallerID("0212345678");
        service.setEtcOrder(1);
        service.setWebUrl("http://127.0.0.1/info");
        List<CallQuestServiceData> services = new ArrayList<>();
        services.add(service);
        // what the registration launcher does with the services of its server's answer
        PririRa.prepare();
        PririRa.dispatch(services);

        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "0212345678");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InfoPushViewData.getBannerWebView());

        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "0212345678");
        shadowOf(Looper.getMainLooper()).idle();
        InfoPushView view = InfoPushViewData.getBannerWebView();
        assertTrue(view != null && view.isShowed());
        // the service is settled: no listener waits any more
        assertTrue(PririRa.getSessionList().isEmpty());
        assertTrue(PririRa.getCallList().isEmpty());

        // a later call shows nothing more
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "0212345678");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "0212345678");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(view, InfoPushViewData.getBannerWebView());
        assertFalse(PririRa.getRecords().contains(service));
    }
}
