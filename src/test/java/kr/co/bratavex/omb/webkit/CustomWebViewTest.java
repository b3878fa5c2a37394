package kr.co.bratavex.omb.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A handler called with a callback gets the page's answer to its call id. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {

    @Test
    public void thePagesAnswerReachesTheHandlersCallback() {
        CustomWebView view = new CustomWebView(RuntimeEnvironment.getApplication());
        String[] answer = {null};
        view.callHandler("getName", result -> answer[0] = result);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:JAVA_CB_1"));

        view.handleResponse("JAVA_CB_1/Kim");
        assertEquals("Kim", answer[0]);
    }
}
