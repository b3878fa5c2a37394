package ocs;

import android.view.View;

import com.pririra.service.visualars.textview.TVTopLayout;

/** The top bar's button closes the text view. */
public final class TopLayoutButtonListener implements View.OnClickListener {
    private final TVTopLayout layout;

    public TopLayoutButtonListener(TVTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        TVTopLayout.notifyMessage(layout, VarsHandler.MSG_HELP);
    }
}
