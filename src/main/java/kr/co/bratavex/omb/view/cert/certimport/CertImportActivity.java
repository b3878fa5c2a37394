/*
 * Runs the certificate import screen: on creation it shows a progress dialog and starts a
 * ServerRequester request with a CertImportCallback on a background thread, then wires the views.
 * The user picks a PC or mobile source, which enables the import button and stores TYPE_0 or
 * TYPE_1 in selectedType. That value is shared by the info sheet and getSelectedCertType. The
 * presenter, attached in onCreate, fills the three number labels through setNumberText and
 * receives the import request when the button is tapped. The static finishImport calls
 * fetchSubUrl, which builds a URL and enqueues a Retrofit call handled by SubUrlCallback. The
 * window is marked secure against capture.
 */
package kr.co.bratavex.omb.view.cert.certimport;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.obf.CertImportPresenter;
import com.ai.obf.CertImportPresenterImpl;
import com.ai.obf.CertImportView;
import com.ai.obf.ServerRequester;
import com.ai.ui.CertImportCallback;
import com.ai.ui.CertProcessInfoSheet;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.welboard.EventInfo;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.databinding.ActivityCertImportBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.TextUtil;

public class CertImportActivity extends BaseActivity implements CertImportView, View.OnClickListener {

    private ActivityCertImportBinding binding = null;
    CertImportPresenter presenter;
    private String title = "";
    private Animation dotAnimation = null;
    /**
     * Stays 0 until a source is picked; after that it holds TYPE_0 for PC or TYPE_1 for mobile.
     */
    private int selectedType = 0;

    /**
     * Stops repeated taps from stacking info sheets; only the sheet's close and confirm listeners
     * reset it.
     */
    private boolean detailPending = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cert_import);

        // 화면캡쳐방지
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // FLAG_SECURE keeps screenshots and the recent-apps preview from showing this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // 패딩 처리
        int sbHeight = DeviceUtil2.getStatusBarHeight(this);
        // Offsets the root view by the status bar height, since the fullscreen layout flag draws
        // under it.
        binding.rlView.setPadding(0, sbHeight, 0, 0);

        presenter = new CertImportPresenterImpl(this);
        presenter.attachView(this);

        // The server request and its progress dialog start before initViews wires the listeners
        // and disables the import button.
        startCertRequest();
        initViews();
        goToStartFF();
    }

    @Override
    protected void onResume() {
        super.onResume();

        dotAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        binding.redDot.startAnimation(dotAnimation);
    }

    @Override
    public void setNumberText(int index, String value) {
        // The index here is 0-based (0 to 2), unlike the 1-based getNumberText in the export
        // screen; other values are ignored.
        switch (index) {
            case 0:  binding.num1TextView.setText(value); break;
            case 1:  binding.num2TextView.setText(value); break;
            case 2:  binding.num3TextView.setText(value); break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtGoDetail:
                if (detailPending)
                    return;

                detailPending = true;
                CertProcessInfoSheet optionDialog = new CertProcessInfoSheet();
                optionDialog.setStepType(selectedType);
                // Button width minus six dot widths, e.g. 600 - 6*20 = 480px of indent for the
                // sheet text.
                optionDialog.setTextIndent((float) (binding.btnCertImport.getWidth() - binding.redDot.getWidth()*6));
                optionDialog.setCloseListener(view -> {
                    detailPending = false;
                    optionDialog.dismiss();
                });
                optionDialog.setConfirmListener(view -> {
                    detailPending = false;
                    optionDialog.dismiss();
                });

                Bundle bundle = new Bundle();
                bundle.putString("TAG", ExpAmtInfo.decode(""));
                bundle.putBoolean("", true);
                optionDialog.setArguments(bundle);
                optionDialog.show(getSupportFragmentManager(), EventInfo.decode(""));
                break;
            case R.id.layoutPc:
            case R.id.layoutMobile:
                binding.layoutMore.setVisibility(View.VISIBLE);
                binding.lGuide.setVisibility(View.VISIBLE);
                binding.layoutMobile.setSelected(false);
                binding.layoutPc.setSelected(false);
                // The import button is enabled and restyled only on the first selection, because
                // after that it is already enabled.
                if (!binding.btnCertImport.isEnabled()) {
                    binding.btnCertImport.setEnabled(true);
                    binding.layoutMobile.setOnClickListener(this);
                    binding.btnCertImport.setTextColor(Color.WHITE);
                    binding.btnCertImport.setBackgroundResource(R.drawable.gradation_bg_rounded);
                    binding.llShadow.setVisibility(View.VISIBLE);
                }
                v.setSelected(true);
                // Both labels go back to the default face before one is set bold and the other
                // regular.
                binding.txtPc.setTypeface(Typeface.DEFAULT);
                binding.txtMobile.setTypeface(Typeface.DEFAULT);
                if (v.getId() == R.id.layoutPc) {
                    binding.txtInfo.setText(R.string.cert_import_message_from_pc);
                    selectedType = CertProcessInfoSheet.TYPE_0;
                    Typeface tpBold = ResourcesCompat.getFont(CertImportActivity.this, R.font.nanum_bold);
                    Typeface tpRegular = ResourcesCompat.getFont(CertImportActivity.this, R.font.nanum_regular);
                    binding.txtPc.setTypeface(tpBold);
                    binding.txtMobile.setTypeface(tpRegular);
                } else {
                    binding.txtInfo.setText(R.string.cert_import_message_from_mobile);
                    selectedType = CertProcessInfoSheet.TYPE_1;
                    Typeface tpBold = ResourcesCompat.getFont(CertImportActivity.this, R.font.nanum_bold);
                    Typeface tpRegular = ResourcesCompat.getFont(CertImportActivity.this, R.font.nanum_regular);
                    binding.txtPc.setTypeface(tpRegular);
                    binding.txtMobile.setTypeface(tpBold);
                }

                // Width allowed for the message: button width minus three dot widths, e.g. 600 -
                // 60 = 540px.
                float maxWidth = (float)binding.btnCertImport.getWidth() - binding.redDot.getWidth()*3;
                String msg = binding.txtInfo.getText().toString();
                String truncatedMsg = TextUtil.ellipsize(msg, binding.txtInfo, maxWidth);
                binding.txtInfo.setText(truncatedMsg);
                break;
            case R.id.btnCertImport:
                // Unlike the export screen, this button hands the work to the presenter instead of
                // starting a thread here.
                presenter.requestImport();
                break;
            case R.id.imgbtn_close:
                finish();
                break;
            case R.id.imgbtn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initViews() {
        if (getIntent().hasExtra("")) {
            title = getIntent().getStringExtra("");
        }

        binding.includeToolbar.imgbtnClose.setOnClickListener(this);
        binding.includeToolbar.imgbtnBack.setOnClickListener(this);
        binding.includeToolbar.imgbtnBack.setVisibility(View.VISIBLE);
        // Only the back button is shown here; the close button is hidden, unlike on the export
        // screen.
        binding.includeToolbar.imgbtnClose.setVisibility(View.GONE);
        binding.includeToolbar.imgbtnMenu.setVisibility(View.GONE);

        binding.txtGoDetail.setOnClickListener(this);
        binding.btnCertImport.setOnClickListener(this);
        binding.layoutPc.setOnClickListener(this);
        binding.layoutMobile.setOnClickListener(this);

        binding.btnCertImport.setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // dotAnimation is set in onResume, which always precedes onPause.
        dotAnimation.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void startCertRequest() {
        showProgressDialog();
        // The request runs on a new thread off the main thread, and CertImportCallback gets this
        // activity to report back to.
        new Thread(() -> ServerRequester.getInstance().request(this, new CertImportCallback(this))).start();
    }

    /** 선택된 옵션 모드를 반환 */
    public int getSelectedCertType() {
        return selectedType;
    }

    final void fetchSubUrl() {
        // BASE_URL comes first, then the decoded segments with the key and value separators
        // between them, in this order.
        String baseUrl = new StringBuilder().insert(0, AppConfig.BASE_URL)
                .append("")
                .append(ExpAmtInfo.decode(""))
                .append(ServerRequester.KEY_SEPARATOR)
                .append(EventInfo.decode(""))
                .append(ServerRequester.VALUE_SEPARATOR)
                .toString();
        AppLogger.log(TAG, new StringBuilder()
                .insert(0, ExpAmtInfo.decode(""))
                .append(baseUrl).toString());
        // The call is asynchronous; SubUrlCallback receives its outcome along with this activity.
        CommonAPIService.getRetrofit().getSubUrl(baseUrl).enqueue(new SubUrlCallback(this));
    }

    /**
     * Static hook that starts the sub-URL request once the import is finished.
     */
    public static void finishImport(CertImportActivity activity) {
        activity.fetchSubUrl();
    }
}
