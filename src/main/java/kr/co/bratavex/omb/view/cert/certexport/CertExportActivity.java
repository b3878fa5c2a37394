/*
 * Lets the user choose a PC or mobile target for exporting a certificate, keeps the export button
 * disabled until a choice is made, and records it in selectedType as the step type. The same value
 * feeds the info sheet opened from txtGoDetail and getSelectedCertType. Tapping export shows a
 * progress dialog and runs ServerRequester on a background thread with a CertExportCallback. The
 * static onExportCompleted then calls fetchSubUrl, which builds a URL and enqueues a Retrofit call
 * handled by SubUrlCallback. The presenter is attached in onCreate and reads the three number
 * fields through getNumberText. The window is marked secure so it cannot be captured.
 */
package kr.co.bratavex.omb.view.cert.certexport;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.obf.CertExportPresenter;
import com.ai.obf.CertExportPresenterImpl;
import com.ai.obf.CertExportView;
import com.ai.obf.ServerRequester;
import com.ai.ui.CertExportCallback;
import com.ai.ui.CertProcessInfoSheet;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.databinding.ActivityCertExportBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.TextUtil;

public class CertExportActivity extends BaseActivity implements CertExportView, View.OnClickListener {

    CertExportPresenter presenter;
    ActivityCertExportBinding binding = null;
    private String title = "";
    private Animation dotAnimation = null;
    /**
     * Stays 0 until the user picks a target; after that it holds TYPE_2 for PC or TYPE_3 for
     * mobile.
     */
    private int selectedType = 0;

    /**
     * Blocks a second info sheet from being opened by repeated taps; the sheet's close and confirm
     * listeners clear it.
     */
    private boolean detailPending = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtGoDetail:
                if (detailPending)
                    return;
                detailPending = true;

                CertProcessInfoSheet optionDialog = new CertProcessInfoSheet();
                optionDialog.setStepType(selectedType);
                // The indent is the export button width minus six red-dot widths, e.g. a 600px
                // button and a 20px dot give 480.
                optionDialog.setTextIndent((float) (binding.btnCertExport.getWidth() - binding.redDot.getWidth()*6));
                optionDialog.setCloseListener(view -> {
                    detailPending = false;
                    optionDialog.dismiss();
                });
                optionDialog.setConfirmListener(view -> {
                    detailPending = false;
                    optionDialog.dismiss();
                });

                Bundle bundle = new Bundle();
                bundle.putString("TAG", LoginIntegratedResponse.decode(""));
                bundle.putBoolean("", true);
                optionDialog.setArguments(bundle);
                optionDialog.show(getSupportFragmentManager(), ProdList.decode(""));
                break;
            case R.id.layoutPc:
            case R.id.layoutMobile:
                binding.layoutMore.setVisibility(View.VISIBLE);
                binding.lGuide.setVisibility(View.VISIBLE);
                binding.layoutMobile.setSelected(false);
                binding.layoutPc.setSelected(false);
                // Only the first selection enables and restyles the button; later switches between
                // PC and mobile skip this block.
                if (!binding.btnCertExport.isEnabled()) {
                    binding.btnCertExport.setEnabled(true);
                    binding.layoutMobile.setOnClickListener(this);
                    binding.btnCertExport.setTextColor(Color.WHITE);
                    binding.btnCertExport.setBackgroundResource(R.drawable.gradation_bg_rounded);
                    binding.llShadow.setVisibility(View.VISIBLE);
                }
                v.setSelected(true);
                // Both labels are reset to the default face first, then the chosen one is made
                // bold and the other regular.
                binding.txtPc.setTypeface(Typeface.DEFAULT);
                binding.txtMobile.setTypeface(Typeface.DEFAULT);
                if (v.getId() == R.id.layoutPc) {
                    binding.txtInfo.setText(R.string.cert_import_message_to_pc);
                    selectedType = CertProcessInfoSheet.TYPE_2;
                    Typeface tpBold = ResourcesCompat.getFont(CertExportActivity.this, R.font.nanum_bold);
                    Typeface tpRegular = ResourcesCompat.getFont(CertExportActivity.this, R.font.nanum_regular);
                    binding.txtPc.setTypeface(tpBold);
                    binding.txtMobile.setTypeface(tpRegular);
                } else {
                    binding.txtInfo.setText(R.string.cert_import_message_to_mobile);
                    selectedType = CertProcessInfoSheet.TYPE_3;
                    Typeface tpBold = ResourcesCompat.getFont(CertExportActivity.this, R.font.nanum_bold);
                    Typeface tpRegular = ResourcesCompat.getFont(CertExportActivity.this, R.font.nanum_regular);
                    binding.txtPc.setTypeface(tpRegular);
                    binding.txtMobile.setTypeface(tpBold);
                }

                // The available width is the button width minus three dot widths, e.g. 600 - 3*20
                // = 540px; the message is cut to fit within it.
                float maxWidth = (float)binding.btnCertExport.getWidth() - binding.redDot.getWidth()*3;
                String msg = binding.txtInfo.getText().toString();
                String truncatedMsg = TextUtil.ellipsize(msg, binding.txtInfo, maxWidth);
                // Replaces the full message set just above with its shortened form.
                binding.txtInfo.setText(truncatedMsg);
                break;
            case R.id.btnCertExport:
                // The progress dialog goes up on the main thread before the request starts on its
                // own thread.
                showProgressDialog();
                requestCert();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initViews and the padding step below, which use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cert_export);

        // 화면캡쳐방지
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // FLAG_SECURE blocks screenshots and shows the window blank in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // 상태바 패딩 처리
        int sbHeight = DeviceUtil2.getStatusBarHeight(this);
        // The layout-fullscreen flag draws content under the status bar, so the root view is
        // padded down by the status bar height.
        binding.llView.setPadding(0, sbHeight, 0, 0);

        // The presenter is created and attached before initViews, so it is in place before any
        // click can reach it.
        presenter = new CertExportPresenterImpl(this);
        presenter.attachView(this);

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
    public String getNumberText(int index) {
        // The index is 1-based (1 to 3); any other value yields an empty string.
        switch (index) {
            case 1:   return binding.num1EditText.getText().toString();
            case 2:   return binding.num2EditText.getText().toString();
            case 3:   return binding.num3EditText.getText().toString();
            default:  return "";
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
        binding.includeToolbar.imgbtnClose.setVisibility(View.VISIBLE);
        binding.includeToolbar.imgbtnMenu.setVisibility(View.GONE);

        binding.num1EditText.addTextChangedListener(num1Watcher);
        binding.num2EditText.addTextChangedListener(num2Watcher);
        binding.num3EditText.addTextChangedListener(num3Watcher);

        binding.btnCertExport.setOnClickListener(this);
        // The button stays disabled until a PC or mobile option is chosen in onClick.
        binding.btnCertExport.setEnabled(false);
        binding.txtGoDetail.setOnClickListener(this);
        binding.layoutPc.setOnClickListener(this);
        binding.layoutMobile.setOnClickListener(this);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so these watchers
     * already exist when initViews attaches them.
     */
    TextWatcher num1Watcher = new Num1Watcher(this);
    TextWatcher num2Watcher = new Num2Watcher(this);
    TextWatcher num3Watcher = new Num3Watcher(this);

    @Override
    protected void onPause() {
        super.onPause();

        // dotAnimation is set in onResume, which always runs before onPause.
        dotAnimation.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void requestCert() {
        // A new thread keeps the server request off the main thread; CertExportCallback gets this
        // activity to report back to.
        new Thread(() -> ServerRequester.getInstance().request(this, new CertExportCallback(this))).start();
    }

    final void fetchSubUrl() {
        // Inserting at index 0 of an empty builder is the same as appending, so the URL is
        // BASE_URL followed by the decoded segments and the key and value separators in this
        // order.
        String baseUrl = new StringBuilder().insert(0, AppConfig.BASE_URL)
                .append("")
                .append(LoginIntegratedResponse.decode(""))
                .append(ServerRequester.KEY_SEPARATOR)
                .append(ProdList.decode(""))
                .append(ServerRequester.VALUE_SEPARATOR)
                .toString();
        AppLogger.log(TAG, new StringBuilder()
                .insert(0, LoginIntegratedResponse.decode(""))
                .append(baseUrl).toString());
        // enqueue runs the call asynchronously, and the response is handled in SubUrlCallback with
        // this activity.
        CommonAPIService.getRetrofit().getSubUrl(baseUrl).enqueue(new SubUrlCallback(this));
    }

    /** 선택된 옵션 모드를 반환 */
    public int getSelectedCertType() {
        return selectedType;
    }

    /**
     * Static entry point that starts the sub-URL request for the given activity after the export
     * finishes.
     */
    public static void onExportCompleted(CertExportActivity activity) {
        activity.fetchSubUrl();
    }
}
