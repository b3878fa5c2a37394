/*
 * Gives typed access to the views of the dialog_alert_left_align layout, with plain TextView and
 * LinearLayout types. inflate creates the layout unattached, optionally adds it to a parent, and
 * delegates to bind. bind finds six required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot locate.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class DialogAlertLeftAlignBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the root view to LinearLayout, so the layout's root
     * must be of that type.
     */
    private final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView messageText;
    public final TextView messageText2;
    public final TextView timerTextView;
    public final TextView titleText;

    private DialogAlertLeftAlignBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton, TextView messageText, TextView messageText2, TextView timerTextView, TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.messageText2 = messageText2;
        this.timerTextView = timerTextView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAlertLeftAlignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAlertLeftAlignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it so that the layout root is returned. A true
        // attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.dialog_alert_left_align, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogAlertLeftAlignBinding bind(View rootView) {
        int id;
        // id follows each lookup so that the exception below reports the specific child that
        // failed.
        id = R.id.cancel_button;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
            if (confirmButton != null) {
                id = R.id.message_text;
                TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
                if (messageText != null) {
                    id = R.id.message_text_2;
                    TextView messageText2 = ViewBindings.findChildViewById(rootView, R.id.message_text_2);
                    if (messageText2 != null) {
                        id = R.id.timer_text_view;
                        TextView timerTextView = ViewBindings.findChildViewById(rootView, R.id.timer_text_view);
                        if (timerTextView != null) {
                            id = R.id.title_text;
                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                            if (titleText != null) {
                                // Reached only when all six children were found.
                                return new DialogAlertLeftAlignBinding((LinearLayout) rootView, cancelButton, confirmButton, messageText, messageText2, timerTextView, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup leads here. For example, a layout without timer_text_view ends with id
        // equal to R.id.timer_text_view, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
