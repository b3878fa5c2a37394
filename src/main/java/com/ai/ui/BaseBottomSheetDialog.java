package com.ai.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 앱의 바텀시트 공통 부분: 닫히면 등록된 리스너에 알린다.
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    private ActionCallback2 closeListener;

    public void setBottomSheetCloseListener(ActionCallback2 closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null) {
            closeListener.onAction();
        }
    }
}
