package kr.co.bratavex.omb.api.dalvebex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ai.ui.AppConfig2;
import com.ai.ui.RecognizerResultHolder;
import com.dalvebex.reader.vRecognizerResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class DalveBexResultActivityTest {
    private BankServer server;
    private final String setting = AppConfig2.baseUrl;

    @Before
    public void serve() throws Exception {
        server = BankServer.start();
        AppConfig2.baseUrl = server.baseUrl();
    }

    @After
    public void release() {
        server.stop();
        AppConfig2.baseUrl = setting;
    }

    @Test
    public void aCardReadWithoutNameOrIssueDateStillOpensTheResultScreen() {
        vRecognizerResult read = new vRecognizerResult();
        read.idType = 1;
        read.rrn = "9001011234567";
        RecognizerResultHolder.getInstance().setResult(read);

        DalveBexResultActivity result = Robolectric.buildActivity(DalveBexResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DalveBexResultActivity.class)).setup().get();
        assertEquals("900101", DalveBexResultActivity.bindingOf(result).resultRecogJuminnoText1.getText().toString());
        assertEquals("", DalveBexResultActivity.bindingOf(result).resultRecogNameText.getText().toString());
    }
}
