package kr.co.bratavex.omb.view.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PDF viewer shows the document it is given; with an agreement asked, its button agrees. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

    @Test
    public void showsTheDocumentAndItsAgreeButtonAnswersOk() {
        String pdf = AppConfig.baseUrl + "/file/terms.pdf";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra(PdfViewerActivity.pdfUrlExtra, pdf)
                .putExtra(PdfViewerActivity.agreeYnExtra, true)
                .putExtra(PdfViewerActivity.agreeButtonTextExtra, "Agree");
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();

        assertEquals(pdf, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
        View agree = viewer.findViewById(R.id.confirm_button);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }
}
