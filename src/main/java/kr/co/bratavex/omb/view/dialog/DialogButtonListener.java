package kr.co.bratavex.omb.view.dialog;

import com.ai.ui.DialogListener;

/** A message dialog's button listener, as the adapters name it. */
public interface DialogButtonListener extends DialogListener {
}
