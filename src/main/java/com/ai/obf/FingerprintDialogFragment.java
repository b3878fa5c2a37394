package com.ai.obf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.bratavex.omb.databinding.BottomSheetPayLoginFingerprintBinding;

/** The pay sign-in's fingerprint sheet. */
public class FingerprintDialogFragment extends BottomSheetDialogFragment {
    public static FingerprintDialogFragment newInstance() {
        return new FingerprintDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BottomSheetPayLoginFingerprintBinding.inflate(inflater, container, false).getRoot();
    }
}
