/*
 * Gives typed access to the views of the dialog_alert layout: a title, two message lines, a timer
 * text, a message container and cancel/confirm buttons. inflate creates the layout unattached,
 * adds it to a parent if asked, and passes it to bind. bind finds seven required children in a
 * fixed order. It constructs the binding only when all seven exist, otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class DialogAlertBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final MaterialTextView cancelButton;
    public final MaterialTextView confirmButton;
    /**
     * The container that holds the message views, looked up as a child like the text views.
     */
    public final LinearLayoutCompat llMsg;
    public final MaterialTextView messageText;
    public final MaterialTextView messageText2;
    public final MaterialTextView timerTextView;
    public final MaterialTextView titleText;

    private DialogAlertBinding(LinearLayoutCompat rootView, MaterialTextView cancelButton, MaterialTextView confirmButton, LinearLayoutCompat llMsg, MaterialTextView messageText, MaterialTextView messageText2, MaterialTextView timerTextView, MaterialTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.llMsg = llMsg;
        this.messageText = messageText;
        this.messageText2 = messageText2;
        this.timerTextView = timerTextView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
        // is then done by hand, which requires a non-null parent.
        View view = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogAlertBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so that, if the chain stops, it names the view that was
        // missing.
        id = R.id.cancel_button;
        MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.confirm_button;
            MaterialTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
            if (confirmButton != null) {
                id = R.id.ll_msg;
                LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, R.id.ll_msg);
                if (llMsg != null) {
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
                                    // All seven lookups succeeded. The root itself is cast to
                                    // LinearLayoutCompat, so the layout's root must be that type.
                                    return new DialogAlertBinding((LinearLayoutCompat) rootView, cancelButton, confirmButton, llMsg, messageText, messageText2, timerTextView, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through here as soon as any lookup is null. For example, if title_text is absent,
        // id still equals R.id.title_text and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
