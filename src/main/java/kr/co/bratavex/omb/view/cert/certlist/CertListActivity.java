/*
 * Shows the certificates found by RSKSWCertManager, lets the user pick one and sends them to a
 * secure keypad activity to enter its password. The result is then used in a way chosen by the
 * PURPOSE extra: CMS or UCPID signing, a password check, export data, deletion, or saving scraping
 * credentials. onCreate reads the launch extras and builds the screen, and onResume reloads the
 * list each time the activity comes to the front. A click on btnProcess stores the chosen
 * certificate in CertificateHolder and starts the keypad for request 4101 or 4132.
 * onActivityResult derives the password and finishes with RESULT_OK, or shows an error dialog.
 * Fields such as processing, encryptedPassword, subjectDn and certDirectory carry state from the
 * click to the result callbacks.
 */
package kr.co.bratavex.omb.view.cert.certlist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.ui.CertificateHolder;
import com.ai.ui.CertListAdapter;
import com.ai.ui.PrefsHelper;
import com.ai.ui.AppConfig2;
import com.ai.ui.KeypadIntentFactory;
import com.ai.ui.AppLogger;
import com.ai.ui.EnableProcessCallback;
import com.ai.ui.CertHandler2;
import com.ai.ui.CertItem;
import com.dalleria.ksw.RSKSWCertManager;
import com.dalleria.ksw.RSKSWCertificate;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;
import com.quarira.transkey.Global;
import com.quarira.transkey.TransKeyCipher;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.databinding.ActivityCertListBinding;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;

public class CertListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final String TAG = "CertListActivity";
    private ActivityCertListBinding binding;
    private Animation shakeAnimation = null;
    /**
     * Assigned from RSKSWCertManager.getInstance when btnProcess is clicked; verifyCertPassword
     * skips checkPassword while this is still null.
     */
    public RSKSWCertManager certManager;
    public CertListAdapter certAdapter;
    /**
     * Raw list from getArrCert, holding RSKSWCertificate elements that are cast one by one; it is
     * cleared and replaced on each loadCertList.
     */
    public ArrayList<?> certList = null;
    public ArrayList<CertItem> certItems;
    /**
     * Set from CertificateHolder in processCertAction, so it holds the most recently signed or
     * checked certificate.
     */
    public RSKSWCertificate certificate = null;
    /**
     * Two-slot arrays written by storeValues; the only caller passes slot 0, so slot 1 keeps the
     * empty string from the constructor.
     */
    public String[] keys, values;
    /**
     * Filled in before a what -1 message is posted to handler, so it is ready by the time that
     * message is dispatched.
     */
    public String errorMessage = "";
    public byte[] signData = null;
    public byte[] randomData = null;
    public byte[] secureRandom = null;
    public Handler handler;
    public Button importButton;
    private String title  = "";
    private String callFrom = "";
    private int purpose = 0;
    /**
     * Maps a row of the filtered adapter to its index in certList; only consulted when
     * ownFilterOnly is true.
     */
    private int[] certIndexMap;
    private boolean ownFilterOnly = false;
    private boolean saveNew = false;
    private String saveLastKey = "";
    private String loginYn = "";
    private String callback = "";
    private int authType = 0;
    private String encryptedPassword = "";
    private boolean extraFlag = false;
    private boolean showCopyBtn = false;
    private String subjectDn = "";
    private String certDirectory = "";
    private RelativeLayout noCertLayout;
    private String plainData = "";
    /**
     * Guards btnProcess against a second tap while the keypad flow is running; onResume and the
     * 4101 result branches clear it.
     */
    private boolean processing = false;
    private boolean ucpidMode;

    /**
     * Gives code outside the activity access to the private view binding.
     */
    public static ActivityCertListBinding getBinding(CertListActivity activity) {
        return activity.binding;
    }

    /**
     * Fills keys and values with empty strings so storeValues and later reads never see null
     * slots. The handler is created here and passed this activity.
     */
    public CertListActivity() {
        keys = new String[2];
        keys[0] = "";
        keys[1] = "";
        values = new String[2];
        values[0] = "";
        values[1] = "";
        handler = new CertHandler2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cert_list);


        //전체화면
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // FLAG_SECURE stops the window from appearing in screenshots, screen recordings or
        // non-secure displays while certificates and the password flow are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The decor view is laid out fullscreen, so the root view is padded down by the status bar
        // height to keep content from sitting under it.
        binding.llView.setPadding(0,DeviceUtil2.getStatusBarHeight(this), 0,0);

        // initViews has to run before any other setup because purpose, ownFilterOnly and the click
        // listeners it sets are read by later code.
        initViews();
        goToStartFF();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the keypad activity always passes through here, which re-enables
        // btnProcess even on result paths that do not reset processing themselves.
        processing = false;

        shakeAnimation = AnimationUtils.loadAnimation(CertListActivity.this, R.anim.shake_dot);
        // In delete mode (purpose 16432) the second title is visible, so its dot is animated
        // instead of the default one.
        if(purpose == 16432) {
            binding.redDot1.startAnimation(shakeAnimation);
        } else {
            binding.redDot.startAnimation(shakeAnimation);
        }
        binding.noCertLayout.shakingDot.startAnimation(shakeAnimation);

        binding.includeToolbar.btnBack.setVisibility(View.GONE);

        // Reloading on every resume means certificates added through CertImportActivity show up
        // without restarting this screen.
        loadCertList();

        //선택된 공인인증서 없을때 활성화 비활성화 설정
        int selectedIndex = certAdapter == null ? 0 : certAdapter.getSelectedPosition();
        // With no adapter the index defaults to 0, so the button is left alone; a negative
        // selected position greys out and disables btnProcess and hides its shadow.
        if (selectedIndex < 0) {
            binding.btnProcess.setEnabled(false);
            binding.btnProcess.setTextColor(0xFFADAEB3);
            binding.btnProcess.setBackgroundResource(R.drawable.gradation_bg_rounded_gray);
            binding.llShadow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // shakeAnimation is loaded in onResume, which always runs before onPause, so it is
        // non-null here.
        shakeAnimation.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnClose:
                onBackPressed();
                break;
            // Starts the password flow for the selected certificate. It locks out repeat taps,
            // finds the certificate, creates a fresh 20-byte secure random and launches the keypad
            // with a request code chosen by purpose.
            case R.id.btnProcess: {
                if (processing) {
                    return;
                }
                processing = true;
                // When ownFilterOnly is set, the adapter row goes through certIndexMap. For
                // example, certs 0 and 2 kept out of 3 give map [0,2,-1], so row 1 becomes
                // certList index 2.
                int position = certAdapter.getSelectedPosition();
                if (ownFilterOnly) {
                    position = certIndexMap[position];
                }
                RSKSWCertificate selectedCert;
                try {
                    selectedCert = (RSKSWCertificate) certList.get(position);
                    // CertificateHolder is how the chosen certificate reaches processCertAction
                    // and verifyCertPassword after the keypad returns.
                    CertificateHolder.setCertificate(selectedCert);
                } catch (NullPointerException npe) {
                    AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
                    showMessageDialog(CreditInfo.xorDecodeString(""), getString(R.string.dialog_cert_list_fail), 12291);
                    processing = false;
                    return;
                }
                certManager = RSKSWCertManager.getInstance(this);
                try {
                    secureRandom = RSKSWUtils.genSecRandom(20);
                } catch (RSKSWException e) {
                    AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
                    processing = false;
                }
                // The same secureRandom goes to the cert manager and to the keypad intent below,
                // so both sides work with one shared value for this attempt.
                certManager.setCertPwdModeMTranskey(secureRandom);
                SecureKeypad.getInstance().setValue(callback, "", "", String.valueOf(8), String.valueOf(32), title, "", "", null);
                if (purpose == 16387 || purpose == 16643) {
                    startActivityForResult(KeypadIntentFactory.getInstance().createDefaultIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom), 4101);
                } else if (purpose == 16389) {
                    startActivityForResult(KeypadIntentFactory.getInstance().createDefaultIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom), 4101);
                } else if (purpose == 16419 || purpose == 16420 || purpose == 16424) {
                    subjectDn = selectedCert.getSubjectDn();
                    certDirectory = selectedCert.getDirPath();
                    startActivityForResult(KeypadIntentFactory.getInstance().createIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom, true), 4132);
                } else if (purpose == 16432) {
                    startActivityForResult(KeypadIntentFactory.getInstance().createDefaultIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom), 4101);
                } else {
                    startActivityForResult(KeypadIntentFactory.getInstance().createDefaultIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom), 4101);
                }
                break;
            }
            case R.id.btnImport:
            case R.id.txtImport:
                openCertImport();
                break;
        }
    }

    /**
     * Copies the launch extras into fields and sets button text and visibility by purpose. Missing
     * extras leave the field defaults (empty strings, 0, false) in place.
     */
    private void initViews() {
        binding.txtImport.setOnClickListener(this);

        if (getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");
        }

        if (getIntent().hasExtra("CALL_FROM")) {
            callFrom = getIntent().getStringExtra("CALL_FROM");
        }

        // purpose decides the button label and title here, and later the request code, the result
        // branch and the action taken on the password.
        if (getIntent().hasExtra("PURPOSE")) {
            purpose = getIntent().getIntExtra("PURPOSE", 0);
            if(purpose == 16419 || purpose == 16420 || purpose == 16424) {
                binding.btnProcess.setText(R.string.cert_check);
            } else if(purpose == 16389) {
                if(binding.btnProcess != null) {
                    binding.btnProcess.setText(R.string.cert_check);
                }
                binding.txtImport.setVisibility(View.GONE);
            } else if(purpose == 16432) {
                binding.btnProcess.setText(R.string.title_cert_delete);
                binding.title1.setVisibility(View.GONE);
                binding.title2.setVisibility(View.VISIBLE);
                binding.txtImport.setVisibility(View.GONE);
            } else if(purpose == 16387 || purpose == 16643) {
                binding.btnProcess.setText(R.string.title_certificate);
                if (purpose == 16643) {
                    ucpidMode = true;
                } else {
                    ucpidMode = false;
                }
            } else {
                binding.title1.setVisibility(View.VISIBLE);
                binding.title2.setVisibility(View.GONE);
            }
        }

        if (getIntent().hasExtra("AUTH_TYPE")) {
            authType = getIntent().getIntExtra("AUTH_TYPE", 0);
        }

        if (getIntent().hasExtra("LOGINYN")) {
            loginYn = getIntent().getStringExtra("LOGINYN");
        }

        if (getIntent().hasExtra("CALLBACK")) {
            callback = getIntent().getStringExtra("CALLBACK");
        }

        if (getIntent().hasExtra("")) {
            extraFlag = getIntent().getBooleanExtra("", false);
        }

        if (getIntent().hasExtra("PARAM_SCRAPING_CERT_OWN_FILTER")) {
            ownFilterOnly = getIntent().getBooleanExtra("PARAM_SCRAPING_CERT_OWN_FILTER", false);
        }
        if (getIntent().hasExtra("PARAM_SCRAPING_CERT_SAVE_NEW")) {
            saveNew = getIntent().getBooleanExtra("PARAM_SCRAPING_CERT_SAVE_NEW", false);
        }
        if (getIntent().hasExtra("PARAM_SCRAPING_CERT_SAVE_LAST")) {
            saveLastKey = getIntent().getStringExtra("PARAM_SCRAPING_CERT_SAVE_LAST");
        }

        try {
            showCopyBtn = getIntent().getBooleanExtra("SHOW_COPY_BTN", false);
        } catch (NullPointerException e) {
            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
        } catch (NumberFormatException e) {
            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
        }

        if (getIntent().hasExtra("PLAIN_DATA")) {
            plainData = getIntent().getStringExtra("PLAIN_DATA");
        }

        binding.includeToolbar.btnClose.setOnClickListener(this);
        binding.includeToolbar.btnBack.setOnClickListener(this);
        // The empty-state layout and import button are looked up by id here; the loadCertList
        // toggles and the import click handler depend on these lookups.
        noCertLayout = (RelativeLayout)findViewById(R.id.no_cert_layout);
        importButton = (Button)findViewById(R.id.btnImport);
        importButton.setOnClickListener(this);
        if(binding.btnProcess != null) {
            binding.btnProcess.setOnClickListener(this);
        }
    }

    /**
     * Starts the import screen without waiting for a result; any new certificate is picked up by
     * the reload in onResume.
     */
    private void openCertImport() {
        Intent intent = new Intent(this, CertImportActivity.class);
        intent.putExtra("TITLE", getString(R.string.title_cert_center));
        startActivity(intent);
    }

    /**
     * Rebuilds certList, certItems, certIndexMap and the adapter from the cert manager, showing
     * the empty-state layout when nothing can be listed.
     */
    private void loadCertList() {
        try {
            // The old lists are emptied and the adapter notified first, so a failed reload does
            // not leave stale rows on screen.
            if(certList != null) {
                certList.clear();
                if(certItems != null) {
                    certItems.clear();
                }
                if(certAdapter != null) {
                    certAdapter.notifyDataSetChanged();
                }
            }

            RSKSWCertManager certManager = RSKSWCertManager.getInstance(this);
            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString("") + certManager.getCertLoadingMode());
            // The loading mode is chosen by SDK level, with one value for Android 11 (API 30) and
            // later and another for older releases.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                certManager.setCertLoadingMode(7);
            } else {
                certManager.setCertLoadingMode(11);
            }
            // Issuer and policy OID filters are only replaced when the app config response has a
            // data part; otherwise the manager keeps whatever filters it already had.
            if(AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getMsg().getBody() != null && AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                certManager.filterIssuer = AppConfigData.getInstance().getISSUER_CERT_FILTER().split(EventBannerList.decodeString(""));
                certManager.filterPolicyOid = AppConfigData.getInstance().getPOLICY_OID_CERT_FILTER_P().split(CreditInfo.xorDecodeString(""));
            }
            // If this throws, certList is left as the cleared old list or null, so the size check
            // below still shows the empty state.
            certList = certManager.getArrCert();
        } catch (RSKSWException e) {
            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
            showMessageDialog("", getString(R.string.dialog_cert_list_fail), 12289);
        }
        if (certList == null || certList.size() == 0) {
            binding.certListLayout.setVisibility(View.GONE);
            noCertLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.certListLayout.setVisibility(View.VISIBLE);
        noCertLayout.setVisibility(View.GONE);
        certItems = new ArrayList<>();
        // Each slot starts at -1, and the matched indices are packed at the front. Entries past
        // the match count stay -1.
        certIndexMap = new int[certList.size()];
        // idx counts kept certificates and never passes i, so certIndexMap[idx] always writes a
        // slot already set for an earlier or the current i.
        for (int i = 0, idx = 0; i < certList.size(); i++) {
            try {
                certIndexMap[i] = -1;
                if (!ownFilterOnly) {
                    certItems.add(new CertItem((RSKSWCertificate)certList.get(i)));
                } else if (!isLogin() || (isLogin() && ownFilterOnly && matchesLoginUser(new CertItem((RSKSWCertificate)certList.get(i))))) {
                    certItems.add(new CertItem((RSKSWCertificate)certList.get(i)));
                    certIndexMap[idx++] = i;
                }
            } catch (UnsupportedEncodingException e) {
                showMessageDialog("", getString(R.string.dialog_cert_list_fail), 12289);
            }
        }

        // Every certificate can be filtered out even though certList is not empty; the adapter is
        // still built so getSelectedPosition works in onResume.
        if (certItems.size() == 0) {
            binding.certListLayout.setVisibility(View.GONE);
            noCertLayout.setVisibility(View.VISIBLE);
        }
        // Delete mode (16432) passes true to the adapter, the only purpose that changes how it is
        // built.
        boolean mode = false;
        if (purpose == 16432) {
            mode = true;
        }
        certAdapter = new CertListAdapter(CertListActivity.this, certItems, mode);
        certAdapter.setListener(new EnableProcessCallback(CertListActivity.this));
        binding.certListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.certListView.setAdapter(certAdapter);
        if (certList.size() == 0 || certItems.size() == 0) {
            binding.certListLayout.setVisibility(View.GONE);
            noCertLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the two keypad request codes. 4101 goes to handleCertIntent; 4132 checks the
     * password and returns the certificate details, first storing scraping credentials for
     * purposes 16420 and 16424.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = "";

        if (requestCode == 4101) {
            // A cancel only logs the keypad's message when debug is on; the screen stays open for
            // another try.
            if (resultCode == RESULT_CANCELED) {
                processing = false;
                if (data == null) {
                    return;
                }
                result = data.getStringExtra(EventBannerList.decodeString(""));
                if (result == null) {
                    result = "";
                }
                if (Global.debug) {
                    AppLogger.logWarning(CertListActivity.this.TAG, result);
                }
            } else if (resultCode == RESULT_OK) {
                // processing is cleared after handleCertIntent returns, so taps stay blocked while
                // it derives the password and signs.
                if (data != null) {
                    handleCertIntent(data);
                }
                processing = false;
            }
        } else if (requestCode == 4132) {
            if (resultCode == RESULT_CANCELED) {
                if (data == null) {
                    return;
                }
                result = data.getStringExtra(CreditInfo.xorDecodeString(""));
                if (result == null) {
                    result = "";
                }
                if (Global.debug) {
                    AppLogger.logWarning(CertListActivity.this.TAG, result);
                }
            } else if (resultCode == RESULT_OK) {
                processing = false;
                // Runs the same key derivation as handleCertIntent, then asks the cert manager
                // whether the password opens the chosen certificate.
                boolean certOK = verifyCertPassword(data);
                if (certOK) {
                    if (purpose == 16420) {
                        try {
                            String bankcode = null;
                            String subjectDNTemp = null;
                            String certPath = null;
                            String certPwd = null;
                            byte[] mTranskey = new byte[0];

                            // The bank code comes from the launch intent; if it is missing, the
                            // fixed default below is used.
                            bankcode = getIntent().getStringExtra("PARAM_SCRAPING_BANKCODE");
                            subjectDNTemp = subjectDn;
                            certPath = certDirectory;
                            certPwd = data.getStringExtra(EventBannerList.decodeString(""));
                            mTranskey = data.getByteArrayExtra("PARAM_MTRANSKEY_KEY");
                            // The DN, path, password and keypad key are always stored through
                            // setMultiJsonCertification, whichever branch is taken below.
                            AppGlobalData.getInstance().setMultiJsonCertification(subjectDNTemp, certPath, certPwd, mTranskey);
                            if(bankcode == null) {
                                bankcode = CreditInfo.xorDecodeString("");
                            }
                            // Without saveNew, an entry is added to mAppMultiScrapingMap and its
                            // bank code to mScrapingMap only when the map exists and the bank code
                            // is not yet a key, so a duplicate bank keeps its first entry.
                            if(!saveNew) {
                                if(AppGlobalData.getInstance().mAppMultiScrapingMap != null && !AppGlobalData.getInstance().mAppMultiScrapingMap.containsKey(bankcode)) {
                                    AppGlobalData.getInstance().mTempScrapingData = null;
                                    AppGlobalData.getInstance().mTempScrapingData = new AppMultiScrapingData();
                                    AppGlobalData.getInstance().mTempScrapingData.mAppScrapingBankCode = bankcode;
                                    AppGlobalData.getInstance().mTempScrapingData.mAppScrapingCertDN = subjectDNTemp;
                                    AppGlobalData.getInstance().mTempScrapingData.mAppScrapingCertPath = certPath;
                                    AppGlobalData.getInstance().mTempScrapingData.mAppScrapingCertPwd = certPwd;
                                    AppGlobalData.getInstance().mTempScrapingData.mAppScrapingMTransKey = mTranskey;

                                    AppGlobalData.getInstance().mAppMultiScrapingMap.put(bankcode, AppGlobalData.getInstance().mTempScrapingData);
                                    AppGlobalData.getInstance().mScrapingMap.add(bankcode);
                                }
                            } else {
                                //add 시 마지막 추가된 것을 적용하기 위해 map clear 후 추가
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.clear();
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.mAppScrapingBankCode = bankcode;
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.mAppScrapingCertDN = subjectDNTemp;
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.mAppScrapingCertPath = certPath;
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.mAppScrapingCertPwd = certPwd;
                                AppGlobalData.getInstance().mTempAppMultiScrapingMap.mAppScrapingMTransKey = mTranskey;
                            }
                        } catch (NullPointerException e) {
                            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
                        } catch (IllegalStateException e) {
                            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
                        } catch (IndexOutOfBoundsException e) {
                            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
                        }
                    }
                    // Purpose 16424 stores the credentials only through setMultiJsonCertification,
                    // without touching the scraping maps.
                    if (purpose == 16424) {
                        try {
                            String subjectDNTemp = null;
                            String certPath = null;
                            String certPwd = null;
                            byte[] mTranskey = new byte[0];

                            subjectDNTemp = subjectDn;
                            certPath = certDirectory;
                            certPwd = data.getStringExtra(EventBannerList.decodeString(""));
                            mTranskey = data.getByteArrayExtra("PARAM_MTRANSKEY_KEY");
                            AppGlobalData.getInstance().setMultiJsonCertification(subjectDNTemp, certPath, certPwd, mTranskey);
                        } catch (NullPointerException e) {
                            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
                        } catch (IllegalStateException e) {
                            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
                        } catch (IndexOutOfBoundsException e) {
                            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
                        }
                    }
                    // The reply is built from several sources. putExtras copies and overwrites
                    // matching keys, so the launch intent's extras, added last, win over the
                    // keypad data and the fields set above.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("CALLBACK", callback);

                    returnIntent.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDn);
                    returnIntent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", certDirectory);

                    returnIntent.putExtras(data);
                    returnIntent.putExtras(getIntent());
                    setResult(RESULT_OK, returnIntent);

                    finish();
                } else {
                    // A wrong password keeps the activity open; processing was already cleared
                    // above, so the user can try again.
                    showMessageDialog("", getString(R.string.dialog_cert_incorrect_password), 12289);
                }
            }
        }
    }

    /**
     * Chooses the keypad flow for a tapped row. Purposes 16387 and 16389 ignore taps, the
     * 16419/16420/16424 group uses request 4132, and all others use 4101.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // certIndex is computed through certIndexMap as in the btnProcess handler, but nothing
        // below reads it.
        int certIndex = position;
        if (ownFilterOnly) {
            certIndex = certIndexMap[position];
        }

        if (purpose == 16387) return;
        if (purpose == 16389) return;

        if (purpose != 16419 && purpose != 16420 && purpose != 16424) {
            startActivityForResult(KeypadIntentFactory.getInstance().createDefaultIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom), 4101);
            return;
        }
        // The DN and directory come from the certificate field, which processCertAction last set,
        // rather than from the tapped row.
        subjectDn = certificate.getSubjectDn();
        certDirectory = certificate.getDirPath();
        startActivityForResult(KeypadIntentFactory.getInstance().createIntent(this, 5, 2, EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""), 32, EventBannerList.decodeString(""), 8, CreditInfo.xorDecodeString(""), -4, 20, secureRandom, true), 4132);
    }

    /**
     * Turns the keypad result into encryptedPassword, records the cipher data and key in slot 0,
     * then either finishes with CERT_TRANSKEY or hands off to processCertAction.
     */
    public void handleCertIntent(Intent data) {
        byte[] keyTemp;
        String RSTransKeyCipherData = data.getStringExtra(CreditInfo.xorDecodeString(""));
        String key = data.getStringExtra(EventBannerList.decodeString(""));
        int tempLen;
        int cipherDataSize = 0;
        int m_cipher = 0;
        keyTemp = data.getByteArrayExtra(CreditInfo.xorDecodeString(""));
        cipherDataSize = data.getIntExtra(EventBannerList.decodeString(""), 0);
        // A zero or absent cipher size stops here, so no password is derived and no action runs
        // for this result.
        if (cipherDataSize == 0) return;
        String value = data.getStringExtra(CreditInfo.xorDecodeString(""));
        AppLogger.logDebug(EventBannerList.decodeString(""), CreditInfo.xorDecodeString("") + value);

        final byte[] tempBuf;
        TransKeyCipher cipher = null;
        try {
            cipher = new TransKeyCipher(EventBannerList.decodeString(""));
            cipher.setSecureKey(keyTemp);

            // encryptedPassword is the PBKDF2-derived value that processCertAction later decodes
            // with RSKSWUtils.decode(…, 1) to get the password bytes.
            encryptedPassword = cipher.getPBKDF2DataEncryptCipherDataExWithPadding(RSTransKeyCipherData);
            tempBuf = new byte[cipherDataSize];
            tempLen = tempBuf.length;

            // The decrypted copy goes into a buffer sized by cipherDataSize and is used only to
            // report success.
            boolean nRet = cipher.getDecryptCipherDataExWithPadding(RSTransKeyCipherData, tempBuf);
            if (nRet) {
                // overwrite the decrypted buffer
                for (int i = 0; i < tempLen; i++) {
                    tempBuf[i] = 1;
                }
            }
        } catch (NullPointerException e) {
            if (Global.debug) {
                AppLogger.logDebug(CreditInfo.xorDecodeString(""), e.getStackTrace().toString());
            }
        } catch (IllegalStateException e) {
            if (Global.debug) {
                AppLogger.logDebug(EventBannerList.decodeString(""), e.getStackTrace().toString());
            }
        } catch (IndexOutOfBoundsException e) {
            if (Global.debug) {
                AppLogger.logDebug(CreditInfo.xorDecodeString(""), e.getStackTrace().toString());
            }
        }
        storeValues(m_cipher, RSTransKeyCipherData, key);
        // Delete (16432), export (16389) and every purpose not named here go to processCertAction;
        // 16419 and 16420 finish at once with the derived value and the original intent as
        // PARAM_BUNDLE.
        if (purpose == 16389 || purpose == 16432) {
            processCertAction(data);
        } else if (purpose == 16419 || purpose == 16420) {
            Intent result = new Intent();
            result.putExtra("PARAM_BUNDLE", getIntent());
            result.putExtra("CERT_TRANSKEY", encryptedPassword);
            setResult(RESULT_OK, result);
            finish();
        } else {
            processCertAction(data);
        }
    }

    /**
     * Returns the given signature string under SIGN_DATA with RESULT_OK and closes the activity.
     */
    public void finishWithSignData(String signData) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("SIGN_DATA", signData);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Uses the derived password on the certificate stored in CertificateHolder: signs (16387,
     * 16643), checks and returns it for export (16389), or checks and deletes it (16432). After
     * signing, the results go to shared preferences and a RESULT_OK reply.
     */
    public void processCertAction(Intent data) {
        String ucpidSignData = "";
        try {
            certificate = CertificateHolder.getCertificate();
            // Mode 1 reverses the encoding of encryptedPassword set by handleCertIntent, giving
            // the raw password bytes passed to every cert manager call below.
            byte[] certPwd = RSKSWUtils.decode(encryptedPassword, 1);
            if (purpose == 16387) {
                // When no PLAIN_DATA extra was supplied, a fixed fallback string is signed instead
                // of empty input.
                if (!"".equals(plainData)) {
                    signData = certManager.cmsSign(certificate, plainData.getBytes(), certPwd);
                } else {
                    signData = certManager.cmsSign(certificate, CreditInfo.xorDecodeString("").getBytes(), certPwd);
                }
                // getRandom is fetched alongside the signature and is saved below as
                // KEY_VID_RESULT when it is not empty.
                randomData = certManager.getRandom(certificate, certPwd);
            } else if (purpose == 16643) {
                if (!"".equals(plainData)) {
                    AppLogger.logDebug(CertListActivity.this.TAG, EventBannerList.decodeString("") + plainData);
                    ucpidSignData = certManager.cmsSignUCPID(certificate, certPwd, plainData, null);
                } else {
                    ucpidSignData = certManager.cmsSignUCPID(certificate, certPwd, CreditInfo.xorDecodeString(""), null);
                }
                AppLogger.logDebug(CertListActivity.this.TAG, EventBannerList.decodeString("") + ucpidSignData);
                randomData = certManager.getRandom(certificate, certPwd);
            } else if (purpose == 16389) {
                boolean nRet = certManager.checkPassword(certificate, certPwd);
                if (nRet) {
                    Intent certExportIntent = new Intent();
                    certExportIntent.putExtra(CreditInfo.xorDecodeString(""), 4166);
                    certExportIntent.putExtra("CERT_DATA", certPwd);
                    certExportIntent.putExtra("TITLE", getString(R.string.title_cert_export));
                    setResult(RESULT_OK, certExportIntent);
                    finish();
                } else {
                    showMessageDialog("", getString(R.string.dialog_cert_incorrect_password), 12289);
                }
            } else if (purpose == 16432) {
                boolean passwordCheckResult = certManager.checkPassword(certificate, certPwd);
                if (passwordCheckResult) {
                    int delcertResult = certManager.delCert(certificate);
                    AppLogger.logInfo(EventBannerList.decodeString("") + delcertResult);
                    // A zero result from delCert counts as success; any other value keeps the
                    // activity open with the delete error dialog.
                    if (delcertResult == 0) {
                        Intent certDeleteIntent = new Intent();
                        certDeleteIntent.putExtra(CreditInfo.xorDecodeString(""), 4198);
                        setResult(RESULT_OK, certDeleteIntent);
                        finish();
                    } else {
                        showMessageDialog("", getString(R.string.dialog_cert_delete_error), 12289);
                    }

                } else {
                    showMessageDialog("", getString(R.string.dialog_cert_incorrect_password), 12289);
                }

            }
            // Export, delete and a failed check leave both signatures empty, so they stop here and
            // skip the signing preferences and reply.
            if ((signData == null || signData.length == 0) && (ucpidSignData == null || ucpidSignData.length() == 0)) {
                return;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CALLBACK", callback);
            // The UCPID result is stored as the string it came back as; the CMS signature bytes
            // are encoded with RSKSWUtils.encode mode 3 first.
            if(purpose == 16643) {
                PrefsHelper.putString(this, "PREF_COMMON", "KEY_SIGN_RESULT", ucpidSignData);
                AppLogger.logDebug(CertListActivity.this.TAG, EventBannerList.decodeString("") + ucpidSignData);
            } else {
                PrefsHelper.putString(this, "PREF_COMMON", "KEY_SIGN_RESULT", RSKSWUtils.encode(signData, 3));
            }

            if(randomData != null && randomData.length != 0) {
                PrefsHelper.putString(this, "PREF_COMMON", "KEY_VID_RESULT", RSKSWUtils.encode(randomData, 3));
            }

            // PLAIN_DATA is saved even when it is empty, so KEY_PLAIN_DATA always reflects this
            // call and not an older one.
            PrefsHelper.putString(this, "PREF_COMMON", "KEY_PLAIN_DATA", plainData);

            subjectDn = certificate.getSubjectDn();
            certDirectory = certificate.getDirPath();

            returnIntent.putExtra("", extraFlag);
            returnIntent.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDn);
            returnIntent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", certDirectory);
            // The reply carries the keypad's data and key bytes from the result intent, next to
            // the DN and directory re-read from the certificate.
            returnIntent.putExtra(CreditInfo.xorDecodeString(""), data.getStringExtra(EventBannerList.decodeString("")));
            returnIntent.putExtra("PARAM_MTRANSKEY_KEY", data.getByteArrayExtra(CreditInfo.xorDecodeString("")));
            setResult(RESULT_OK, returnIntent);
            finish();
        } catch (RSKSWException e) {
            AppLogger.logException(e);
            if(e.errorCode == -8501) {
                errorMessage = getString(R.string.dialog_cert_not_equal_password);
            } else {
                errorMessage = e.getMessage();
            }
            signData = null;
            handler.sendMessage(handler.obtainMessage(-1));
        } catch (NullPointerException e) {
            AppLogger.logException(e);
            errorMessage = e.getMessage();
            signData = null;
            handler.sendMessage(handler.obtainMessage(-1));
        } catch (RuntimeException e) {
            AppLogger.logException(e);
            if(AppConfig2.shouldReportError()) {
                errorMessage = e.getMessage();
                signData = null;
                handler.sendMessage(handler.obtainMessage(-1));
            }
        }

    }

    /**
     * Returns true when the subject DN, after one pattern is stripped, contains the logged-in
     * customer name with another pattern stripped. A missing response part or name gives false,
     * and so does a NullPointerException.
     */
    public boolean matchesLoginUser(CertItem certItem) {
        try {
            // Each level of the login response is checked in turn, so an unfinished or absent
            // login simply fails the match.
            if (LoginResponse.getInstance().getMsg() == null || LoginResponse.getInstance().getMsg().getBody() == null || LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART()== null || LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm() == null) return false;
            String name = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm();
            String simpleName = name.trim().replace(EventBannerList.decodeString(""), "");

            String subjectDN = certItem.getCertificate().getSubjectDn().replace(CreditInfo.xorDecodeString(""), "");

            // This is a substring test, so a DN holding the name anywhere in its text counts as a
            // match.
            if (subjectDN.contains(simpleName)) return true;
        } catch (NullPointerException e) {
            AppLogger.logWarning(EventBannerList.decodeString(""), CreditInfo.xorDecodeString(""));
        }
        return false;
    }

    /**
     * Derives the password the same way handleCertIntent does and asks the cert manager whether it
     * opens the certificate in CertificateHolder; it also sets encryptedPassword.
     */
    private boolean verifyCertPassword(Intent data) {
        boolean result = false;
        RSKSWCertificate certificate = CertificateHolder.getCertificate();
        String TK255CipherData = "";
        byte[] keyTemp;
        int tempLen = 0;
        int cipherDataSize = 0;

        TK255CipherData = data.getStringExtra(EventBannerList.decodeString(""));
        String key = data.getStringExtra(CreditInfo.xorDecodeString(""));
        keyTemp = data.getByteArrayExtra(EventBannerList.decodeString(""));

        cipherDataSize = data.getIntExtra(CreditInfo.xorDecodeString(""), 0);
        // A zero or absent cipher size returns false at once, which the caller treats as a wrong
        // password.
        if (cipherDataSize == 0) return result;

        String value = data.getStringExtra(EventBannerList.decodeString(""));
        String logcatMsg = EventBannerList.decodeString("");
        AppLogger.logDebug(CreditInfo.xorDecodeString(""), logcatMsg + value);

        final byte[] tempBuf;
        TransKeyCipher cipher = null;
        try {
            cipher = new TransKeyCipher(CreditInfo.xorDecodeString(""));
            cipher.setSecureKey(keyTemp);

            // encryptedPassword is set here as well, so a later processCertAction in the same
            // activity would use this value.
            encryptedPassword = cipher.getPBKDF2DataEncryptCipherDataExWithPadding(TK255CipherData);

            tempBuf = new byte[cipherDataSize];
            tempLen = tempBuf.length;

            boolean nRet = cipher.getDecryptCipherDataExWithPadding(TK255CipherData, tempBuf);
            if (nRet) {
                // overwrite the decrypted buffer
                for (int i = 0; i < tempLen; i++) {
                    tempBuf[i] = 1;
                }
            }
        } catch (NullPointerException e) {
            if (Global.debug) {
                AppLogger.logDebug(EventBannerList.decodeString(""), e.getStackTrace().toString());
            }
        } catch (IllegalStateException e) {
            if (Global.debug) {
                AppLogger.logDebug(CreditInfo.xorDecodeString(""), e.getStackTrace().toString());
            }
        } catch (IndexOutOfBoundsException e) {
            if (Global.debug) {
                AppLogger.logDebug(EventBannerList.decodeString(""), e.getStackTrace().toString());
            }
        }

        // If decoding fails, an empty array is passed to checkPassword instead of null.
        byte[] certPwd = new byte[0];
        try {
            certPwd = RSKSWUtils.decode(encryptedPassword, 1);
        } catch (RSKSWException e) {
            AppLogger.logWarning(CreditInfo.xorDecodeString(""), EventBannerList.decodeString(""));
        }

        // Without a cert manager from an earlier btnProcess click, no check runs and the method
        // returns false.
        try {
            if (certManager != null) {
                result = certManager.checkPassword(certificate, certPwd);
            }
        } catch (IllegalStateException e) {
            AppLogger.logWarning(CreditInfo.xorDecodeString(""), e.getStackTrace().toString());
            // An IllegalStateException shows its message as a toast and returns false; other
            // runtime errors also toast and leave result at its earlier value.
            Toast.makeText(mContext, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            result = false;
        } catch (RuntimeException e) {
            AppLogger.logWarning(EventBannerList.decodeString(""), e.getStackTrace().toString());
            Toast.makeText(mContext, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Writes the cipher data to keys[i] and the key string to values[i]; i must be 0 or 1 because
     * both arrays have two slots.
     */
    private void storeValues(int i, String securedCipherData, String mTransKey) {
        if (Global.debug) {
            AppLogger.logDebug(EventBannerList.decodeString(""), CreditInfo.xorDecodeString("") + securedCipherData + EventBannerList.decodeString("") + mTransKey);
        }

        keys[i] = securedCipherData;
        values[i] = mTransKey;

        if (Global.debug) {
            String logString = CreditInfo.xorDecodeString("");
            AppLogger.logWarning(CertListActivity.this.TAG, logString + keys[i]);
            String logString2 = EventBannerList.decodeString("");
            AppLogger.logWarning(CertListActivity.this.TAG, logString2 + values[i]);
        }
    }
}
