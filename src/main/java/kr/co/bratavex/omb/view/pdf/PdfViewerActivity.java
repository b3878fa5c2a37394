/*
 * Shows a document URL from the launching intent in a web view, with an optional confirm button.
 * onCreate reads the URL and may put a prefix on it. It then ties the view model's loading flag to
 * the progress dialog, sets up the confirm button, and gives the web view a client that reports
 * through the view model's listener. Only after that does it load the URL. Pressing confirm
 * returns RESULT_OK to the caller.
 */
package kr.co.bratavex.omb.view.pdf;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;
import kr.co.bratavex.omb.data.model.ToastInfo;
import kr.co.bratavex.omb.databinding.ActivityPdfViewerBinding;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;

/**
 * PDF 뷰어
 */
public class PdfViewerActivity extends BaseActivity {
    public static final String pdfUrlExtra = "PDF_URL";
    public static final String agreeYnExtra = "AGREE_YN";
    public static final String agreeButtonTextExtra = "AGREE_BTN_TXT";


    private ActivityPdfViewerBinding binding = null;
    private PdfViewModel viewModel = new PdfViewModel();

    private String pdfUrl;
    private String title;
    private boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        if (getIntent().hasExtra(pdfUrlExtra)) {
            pdfUrl = getIntent().getStringExtra(pdfUrlExtra);

            // A prefix is put in front of the URL only when it ends with one decoded suffix and
            // lacks another decoded marker; otherwise it is loaded as given. Without the URL
            // extra, pdfUrl stays null when passed to loadPdfUrl.
            if (pdfUrl.endsWith(ToastInfo.decodeXorString(""))) {
                if (!pdfUrl.contains(RateCouponBoxMap.decodeXorString(""))) {
                    pdfUrl = new StringBuilder().insert(0, ToastInfo.decodeXorString("")).append(pdfUrl).toString();
                }
            }
        }

        if (getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");
        }

        viewModel.isShowLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean r) {
                if (viewModel.isShowLoading.getValue()) {
                    showProgressDialog();
                } else {
                    closeProgressDialog();
                }
            }
        });

        bindConfirmButton();

        // Color 0 is fully transparent, so the layout behind the web view shows through.
        binding.webview.setBackgroundColor(0);
        binding.webview.setWebViewClient(new CustomWebViewClient(PdfViewerActivity.this, viewModel.onWebViewListener));
        binding.webview.configureSettings(PdfViewerActivity.this, binding.webview);

        loadPdfUrl(pdfUrl);
    }

    private void bindConfirmButton() {
        // When AGREE_YN is absent, the button keeps its layout visibility. When it is present, the
        // button shows only if agreed is true and a button text is supplied. The click handler is
        // attached in every case.
        if (getIntent().hasExtra(agreeYnExtra)) {
            agreed = getIntent().getBooleanExtra(agreeYnExtra, false);

            if (agreed && getIntent().hasExtra(agreeButtonTextExtra)) {
                String agreeButtonText = getIntent().getStringExtra(agreeButtonTextExtra);

                binding.confirmButton.setText(agreeButtonText);
                binding.confirmButton.setVisibility(View.VISIBLE);
            } else {
                binding.confirmButton.setVisibility(View.GONE);
            }
        }
        binding.confirmButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void loadPdfUrl(String url) {
        // Posting to the UI thread lets this run even if it is called from another thread.
        runOnUiThread(() -> binding.webview.loadUrl(url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
