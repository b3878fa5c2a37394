/*
 * Bottom sheet that asks the user to agree or decline. The close and decline buttons both run
 * submitAgree, which stores a false agreed flag, saves a one-entry preference map and dismisses
 * the sheet. The agree button builds an intent from a decoded action and a URI that ends with the
 * app's package name, starts it for result with request code 4194 and dismisses. onActivityResult
 * only logs the request code it receives.
 */
package com.ai.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.databinding.BottomSheetArsAgreeBinding;

public class ArsAgreeBottomSheet extends BaseBottomSheetDialog {

    private BottomSheetArsAgreeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_ars_agree, container, false);

        // The close button counts as a decline and takes the same submitAgree path as the decline
        // button.
        binding.imgbtnClose.setOnClickListener(view -> submitAgree());
        binding.btnNotAgree.setOnClickListener(view -> submitAgree());
        binding.btnAgree.setOnClickListener(view -> {
            Intent callIntent = new Intent(EmptyLoanMnuData.decodeString(""), Uri.parse(new StringBuilder().insert(0, PrefsHelper.unscramble("")).append(getActivity().getPackageName()).toString()));
            // This is called on the host activity, not on this fragment, so the result for code
            // 4194 goes to the activity's onActivityResult rather than to the one below.
            getActivity().startActivityForResult(callIntent, 4194);
            dismiss();
        });

        return binding.getRoot();
    }

    private void submitAgree() {
        // The flag is set to false whichever of the two buttons led here.
        AppConfig2.setArsAgreed(false);

        HashMap<String, String> params = new HashMap<>();
        params.put(EmptyLoanMnuData.decodeString(""), PrefsHelper.unscramble(""));

        UrlEncoder.savePreferenceMap(getContext(), params, "");
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.logInfo(new StringBuilder().insert(0, PrefsHelper.unscramble("")).append(requestCode).toString());
    }
}
