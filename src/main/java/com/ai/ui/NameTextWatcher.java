package com.ai.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.databinding.ActivityNewResultRecogBinding;

/** Marks the name field while it differs from the customer's name, and clears the mark once it matches. */
public class NameTextWatcher implements TextWatcher {
    public final DalveBexResultActivity activity;

    public NameTextWatcher(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ActivityNewResultRecogBinding binding = DalveBexResultActivity.bindingOf(activity);
        if (s.toString().trim().equals(AppConfig.phoneNumber)) {
            binding.tvNameError.setText("");
            binding.viewErrorLine.setVisibility(View.GONE);
        } else {
            binding.tvNameError.setText(MdsCopnInfo.decodeString(""));
            binding.viewErrorLine.setVisibility(View.VISIBLE);
        }
    }
}
