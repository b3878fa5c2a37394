package com.ai.obf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.bratavex.omb.databinding.BottomSheetPayLoginPatternBinding;

/** The pay sign-in's certificate (pattern) sheet. */
public class SelfCertDialogFragment extends BottomSheetDialogFragment {
    public static SelfCertDialogFragment newInstance() {
        return new SelfCertDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BottomSheetPayLoginPatternBinding.inflate(inflater, container, false).getRoot();
    }
}
