/*
 * Gives typed access to the views of the dialog_confirm layout: a title, two message lines, a
 * timer text and cancel/confirm buttons. inflate produces the layout unattached, adds it to a
 * parent on request, and hands it to bind. bind resolves six required children in sequence. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing child.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

public final class DialogConfirmBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the root to LinearLayoutCompat, so the layout's root
     * must be that class.
     */
    private final LinearLayoutCompat rootView;
    public final MaterialTextView cancelButton;
    public final MaterialTextView confirmButton;
    public final MaterialTextView messageText;
    public final MaterialTextView messageText2;
    public final MaterialTextView timerTextView;
    public final MaterialTextView titleText;

    private DialogConfirmBinding(LinearLayoutCompat rootView, MaterialTextView cancelButton, MaterialTextView confirmButton, MaterialTextView messageText, MaterialTextView messageText2, MaterialTextView timerTextView, MaterialTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.messageText2 = messageText2;
        this.timerTextView = timerTextView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned view must be the layout root, so inflation does not attach. Manual
        // attachment needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogConfirmBinding bind(View rootView) {
        int id;
        // Each lookup first records its id, so a failure reports the child being searched for at
        // that moment.
        id = R.id.cancel_button;
        MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.confirm_button;
            MaterialTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
            if (confirmButton != null) {
                id = R.id.message_text;
                MaterialTextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
                if (messageText != null) {
                    id = R.id.message_text_2;
                    MaterialTextView messageText2 = ViewBindings.findChildViewById(rootView, R.id.message_text_2);
                    if (messageText2 != null) {
                        id = R.id.timer_text_view;
                        MaterialTextView timerTextView = ViewBindings.findChildViewById(rootView, R.id.timer_text_view);
                        if (timerTextView != null) {
                            id = R.id.title_text;
                            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                            if (titleText != null) {
                                // All six lookups returned non-null views, so every public field
                                // is set.
                                return new DialogConfirmBinding((LinearLayoutCompat) rootView, cancelButton, confirmButton, messageText, messageText2, timerTextView, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing child. For example, if message_text is absent, the chain
        // stops there and the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
