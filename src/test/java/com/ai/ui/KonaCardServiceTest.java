package com.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavio.sdk.storage.lde.crypto.LdeCryptoService;
import com.bradavio.sdk.storage.lde.exception.LdeUninitializedException;
import com.bradavio.sdk.storage.lde.model.LdeModel;

import kr.co.bratavex.omb.webkit.CustomWebView;
import kr.co.bratavex.omb.webkit.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page's Kona card calls reach the payment SDK through the bridge. The app's start stopped
 * the SDK's initSDK before it opened its encrypted storage (a hidden system service name), so the
 * payment request stops there; member registration is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class KonaCardServiceTest {
    @Test
    public void registrationIsAnsweredAndThePaymentStopsAtTheUnopenedStorage() {
        LdeModel.initializeLde((LdeCryptoService) null); // closed, as the start leaves it (the DAO tests open it)
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomWebView page = new CustomWebView(screen);
        JsBridge bridge = new JsBridge();
        bridge.setWebView(page);

        bridge.doNCallKonaCardRegisterUser("onRegistered", "id", "pw", "Kim", "19900101", "M",
                "01012345678", "ci", "KR", "04500", "Seoul", "1F");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onRegistered", shadowOf(page).getLastEvaluatedJavascript());

        assertThrows(LdeUninitializedException.class,
                () -> bridge.doNCallKonaCardGetPaymentBarCode("onBarcode", "agent", "key", "PAR-1", "user"));
    }
}
