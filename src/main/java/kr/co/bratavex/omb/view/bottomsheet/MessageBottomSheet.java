package kr.co.bratavex.omb.view.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.BottomSheetLiveimageBinding;

/**
 * A message with a confirm button (the live image start screen shows the face check's outcome in
 * it); the message is set before it shows (the status code only names the case), the listener
 * hears the confirm.
 */
public class MessageBottomSheet extends BottomSheetDialogFragment {

    private String message = "";
    private Runnable onConfirm;

    public void setContent(String statusCode, String message) {
        this.message = message;
    }

    public void setOnConfirmListener(Runnable listener) {
        onConfirm = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = BottomSheetLiveimageBinding.inflate(inflater, container, false).getRoot();
        ((TextView) root.findViewById(R.id.tv_message)).setText(message);
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            } else {
                dismiss();
            }
        });
        return root;
    }
}
