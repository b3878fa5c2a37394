package kr.co.bratavex.omb.view.dialog;

import com.ai.ui.DialogListener;

/**
 * What a message dialog's button does: which is 0 for the confirm button, 1 for the cancel button;
 * the dialog is the one shown.
 */
public interface DialogClickListener extends DialogListener {
}
