/*
 * Shows the message passed in by the caller beside a shaking red-dot animation and, when the check
 * button is tapped, returns RESULT_OK and closes. The layout is bound in onCreate before the
 * intent extras are read, because loadIntentExtras writes into the bound views.
 */
package kr.co.bratavex.omb.view.cert;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.databinding.ActivityCertCompletedBinding;

/**
 * 인증서 작업 완료 화면
 */
public class CertCompletedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key whose string is shown in tvMsg by loadIntentExtras.
     */
    public static String EXTRA_MSG = "msg";

    private ActivityCertCompletedBinding binding = null;
    private String title = "";
    private Animation dotAnimation = null;
    private int counter = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // The animation is loaded again on every resume and cancelled in onPause, so it only runs
        // while the screen is in the foreground.
        dotAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        binding.redDot.startAnimation(dotAnimation);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // dotAnimation is assigned in onResume, which Android always runs before onPause, so it is
        // not null here.
        dotAnimation.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheck:
                // Tells the starting activity the user acknowledged the result before this screen
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cert_completed);

        loadIntentExtras();
    }

    public void loadIntentExtras() {
        // Without the "TITLE" extra, title keeps its empty default.
        if (getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");
        }

        // getStringExtra returns null when the extra is missing, which leaves tvMsg with no text.
        String msg = getIntent().getStringExtra(EXTRA_MSG);
        binding.tvMsg.setText(msg);

        binding.btnCheck.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
