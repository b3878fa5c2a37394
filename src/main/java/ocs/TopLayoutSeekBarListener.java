package ocs;

import android.widget.SeekBar;

import com.pririra.service.visualars.textview.TVTopLayout;

/** The top bar's seek bar sets the text view's opacity in percent. */
public final class TopLayoutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final TVTopLayout layout;

    public TopLayoutSeekBarListener(TVTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) TVTopLayout.notifyMessageWithData(layout, VarsHandler.MSG_ALPHA, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
