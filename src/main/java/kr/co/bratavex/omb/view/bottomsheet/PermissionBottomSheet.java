package kr.co.bratavex.omb.view.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ai.ui.StringCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.BottomSheetFakefinderAgreeBinding;

/**
 * Asks the user's consent to the fake-app finder's check of the installed apps (the intro shows it
 * once the permissions are settled); the listener hears the consent.
 */
public class PermissionBottomSheet extends BottomSheetDialogFragment {

    private StringCallback onConfirm;

    public void setOnConfirmListener(StringCallback listener) {
        onConfirm = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetFakefinderAgreeBinding binding = BottomSheetFakefinderAgreeBinding.inflate(inflater, container, false);
        binding.getRoot().findViewById(R.id.btn_agree).setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.onResult("");
            }
        });
        return binding.getRoot();
    }
}
