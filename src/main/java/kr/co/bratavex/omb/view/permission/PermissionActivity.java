/*
 * Asks the user for the runtime permissions the app lacks before the flow goes on. Tapping confirm
 * has the view model work out which essential and optional permissions are not granted. If any are
 * missing, they are all requested under code 4104; if none are, the screen ends with RESULT_OK.
 * The result handler sorts denials into essential and optional. All granted ends with RESULT_OK.
 * An essential denial offers app settings or closing the app, and an optional-only denial offers
 * settings or continuing.
 */
package kr.co.bratavex.omb.view.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.databinding.ActivityPermissionBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.LogLabels;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

public class PermissionActivity extends BaseActivity {
    private ActivityPermissionBinding binding = null;
    private PermissionViewModel viewModel = new PermissionViewModel();

    private Animation shakeAnimation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        // FLAG_SECURE blocks screenshots and keeps this window's content out of recent-apps
        // previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        AuthSessionManager.getInstance().initialize();

        // init
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot_bold);
        // The red dot keeps shaking until the user taps confirm or presses back.
        binding.redDot.startAnimation(shakeAnimation);

        //버튼
        binding.confirmButton.setOnClickListener(v -> {
            PrefUtil.putString(PermissionActivity.this, "", "", "");
            shakeAnimation.cancel();

            // checkTotalPermission returns true when anything is missing. It also refreshes the
            // notAgree arrays that requestNotAgreePermissions and onRequestPermissionsResult read,
            // so it must run before either of them.
            if (viewModel.checkTotalPermission(this)) {
                requestNotAgreePermissions();
            } else {
                setResult(RESULT_OK);
                PermissionActivity.this.finish();
            }

        });
    }

    protected void requestNotAgreePermissions() {
        // Every missing permission goes into one system request. 4104 must match the code checked
        // in onRequestPermissionsResult.
        requestPermissions(viewModel.notAgree_totalPermission, 4104);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4104) {
            boolean isAllPermitted = false;
            boolean isEssentialSuccess = true;
            boolean isOptionalSuccess = true;

            List<String> rejectedPermissions = new ArrayList<>();
            // Each denied permission is matched against both missing lists. Example: denying only
            // an optional permission leaves isEssentialSuccess true and sets isOptionalSuccess
            // false. If Android interrupts the request and passes empty arrays, the loop does
            // nothing and the screen ends with RESULT_OK.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    for (int j = 0; j < viewModel.notAgree_essentialPermissions.length; j++) {
                        if (permissions[i].equals(viewModel.notAgree_essentialPermissions[j])) {
                            rejectedPermissions.add(permissions[i]);
                            AppLogger.write(TotLoanList.decodeXor(""), new StringBuilder().insert(0, LogLabels.decode((Object) "")).append(permissions[i]).toString());
                            isEssentialSuccess = false;
                            break;
                        }
                    }
                    for (int j = 0; j < viewModel.notAgree_optionalPermissions.length; j++) {
                        if (permissions[i].equals(viewModel.notAgree_optionalPermissions[j])) {
                            rejectedPermissions.add(permissions[i]);
                            AppLogger.write(TotLoanList.decodeXor(""), new StringBuilder().insert(0, LogLabels.decode((Object) "")).append(permissions[i]).toString());
                            isOptionalSuccess = false;
                            break;
                        }
                    }
                }
            }
            if (isEssentialSuccess && isOptionalSuccess) {
                isAllPermitted = true;
            }

            if (isAllPermitted) {
                setResult(RESULT_OK);
                PermissionActivity.this.finish();
            } else {
                // An essential denial takes priority: when both kinds are denied, only the
                // essential dialog is shown.
                if (!isEssentialSuccess) {
                    //필수권한 거절시
                    AlertDialogHelper.show(this,
                            getString(R.string.permission_essential),
                            getString(R.string.permission_essential_msg),
                            6,
                            (which, dialog) -> {
                                // 앱 설정 화면으로 이동 또는 앱 종료
                                if (which == 0) {
                                    moveAppDetailSettings();
                                } else if (which == 1) {
                                    finishActivityAll();
                                }
                            },
                            R.string.permission_setting,
                            R.string.app_terminate);
                } else if (!isOptionalSuccess) {
                    //선택권한 거절시
                    AlertDialogHelper.show(this,
                            String.format(TotLoanList.decodeXor(""), getString(R.string.permission_optional), getString(R.string.permission_optional_msg)),
                            2,
                            (which, dialog) -> {
                                // 앱 설정 화면으로 이동 또는 다음 단계 진행
                                if (which == 0) {
                                    moveAppDetailSettings();
                                } else if (which == 1) {
                                    // Optional permissions may stay denied and the caller still
                                    // gets RESULT_OK.
                                    setResult(RESULT_OK);
                                    PermissionActivity.this.finish();
                                }
                            }, R.string.permission_setting,
                            R.string.permission_next);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only stops the animation and the screen cannot be left this
        // way.
        shakeAnimation.cancel();
    }
}
