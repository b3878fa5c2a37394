/*
 * Bottom sheet offering pattern, biometric and bank-ID login. On creation it reads the calling
 * page from its arguments. It then sets which options and which divider are visible from the
 * bank-ID availability flag, a stored certificate state and a device biometric check. Each option
 * dismisses the sheet. When the caller page is "Web", the option starts the matching login screen,
 * carrying the call page and push flag, and finishes the current activity. Otherwise it asks
 * BaseMainActivity to select login method 0, 1 or 2. getInstance hands out one shared sheet.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cyralia.omnica.OmniCA;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.databinding.BottomSheetSelectLoginMethodBinding;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginActivity;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

public class LoginMethodSheet extends BaseBottomSheetDialog {

    /**
     * Created on the first getInstance call and then reused, so every caller gets the same sheet
     * object.
     */
    private static LoginMethodSheet instance;
    /**
     * Stays empty when no arguments are set, which sends every option down the BaseMainActivity
     * branch.
     */
    private String bankIdCallPage = "";

    private BottomSheetSelectLoginMethodBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_login_method, container, false);

        if(getArguments() != null) {
            bankIdCallPage = getArguments().getString("INTENT_BANKID_CALLPAGE","");

            AppLog.logWarning("TAG",PatternAuthResponse.decodeXorString("")+bankIdCallPage);
        }

        bindLoginOptions();

        return binding.getRoot();
    }

    /**
     * 생체 / 패턴 / 뱅크아이디 로그인 화면 표시
     */
    private void bindLoginOptions() {

        // Only a bioStatus of 1 shows the biometric option, and hasCert(3) must also be true.
        OmniCA oa = new OmniCA();
        int bioStatus = oa.FH_CheckBIO(getContext());

        // A true isBankIdAvailable hides the bank-ID option and the divider; false shows both.
        if(AppConfig2.isBankIdAvailable()) {
            binding.tvLoginBankid.setVisibility(View.GONE);
            binding.deviderSec.setVisibility(View.GONE);
        } else {
            binding.tvLoginBankid.setVisibility(View.VISIBLE);
            binding.deviderSec.setVisibility(View.VISIBLE);
        }

        // The divider ends up visible only when cert 3 is held, bioStatus is 1 and
        // isBankIdAvailable is false. Every other path hides it and overrides the earlier setting.
        if(AuthStateHolder.getInstance().hasCert(3)) {

            if (bioStatus == 1) {
                binding.tvLoginFingerprint.setVisibility(View.VISIBLE);

                if(AppConfig2.isBankIdAvailable()) {
                    binding.deviderSec.setVisibility(View.GONE);
                } else {
                    binding.deviderSec.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvLoginFingerprint.setVisibility(View.GONE);
                binding.deviderSec.setVisibility(View.GONE);
            }
        } else {
            binding.tvLoginFingerprint.setVisibility(View.GONE);
            binding.deviderSec.setVisibility(View.GONE);
        }

        binding.imgbtnClose.setOnClickListener(view -> dismiss());

        // 패턴로그인
        binding.tvLoginPattern.setOnClickListener(v -> {
            // dismiss runs before the early return, so tapping the option whose screen is already
            // open just closes the sheet.
            dismiss();

            if("Web".equals(bankIdCallPage)) {
                if(getActivity() instanceof PatternLoginActivity) return;

                Intent intent = new Intent(getContext(), PatternLoginActivity.class);
                intent.putExtra("INTENT_BANKID_CALLPAGE",bankIdCallPage);
                // getArguments() is used here without the null check from onCreateView. This is
                // sound because bankIdCallPage can equal "Web" only when arguments were present.
                intent.putExtra("INTENT_PUSH",getArguments().getBoolean("INTENT_PUSH",false));
                getActivity().startActivity(intent);
                getActivity().finish();
            } else {
                // The indices are 0 for pattern, 1 for biometric and 2 for bank ID. The current
                // activity is finished unless it is itself a BaseMainActivity.
                BaseMainActivity.getInstance().selectLoginMethod(0);

                if(!(getActivity() instanceof BaseMainActivity))
                    getActivity().finish();
            }
        });

        // 생체로그인
        binding.tvLoginFingerprint.setOnClickListener(v -> {
            dismiss();

            if("Web".equals(bankIdCallPage)) {
                if(getActivity() instanceof FingerprintLoginActivity) return;

                Intent intent = new Intent(getContext(), FingerprintLoginActivity.class);
                intent.putExtra("INTENT_BANKID_CALLPAGE", bankIdCallPage);
                intent.putExtra("INTENT_PUSH",getArguments().getBoolean("INTENT_PUSH",false));
                getActivity().startActivity(intent);
                getActivity().finish();
            } else {
                BaseMainActivity.getInstance().selectLoginMethod(1);

                if(!(getActivity() instanceof BaseMainActivity))
                    getActivity().finish();
            }
        });

        // BankiD 로그인
        binding.tvLoginBankid.setOnClickListener(v -> {
            dismiss();

            // Unlike the other two options, the WebActivity check applies whatever the call page
            // is.
            if(getActivity() instanceof WebActivity) return;

            if("Web".equals(bankIdCallPage)) {
                Intent agreeIntent = new Intent(getContext(), WebActivity.class);
                agreeIntent.putExtra("PARAM_URL", UrlEncoder.encodeUrl(RateCouponBoxMap.decodeString("")));
                agreeIntent.putExtra("INTENT_BANKID_CALLPAGE", bankIdCallPage);
                agreeIntent.putExtra("INTENT_PUSH",getArguments().getBoolean("INTENT_PUSH",false));
                getActivity().startActivity(agreeIntent);
                getActivity().finish();
            } else {
                BaseMainActivity.getInstance().selectLoginMethod(2);

                if(!(getActivity() instanceof BaseMainActivity))
                    getActivity().finish();
            }
        });
    }

    /**
     * Not synchronized; the first call creates the instance and later calls return that same
     * object.
     */
    public static LoginMethodSheet getInstance() {
        if(instance == null) instance = new LoginMethodSheet();
        return instance;
    }

}
