package com.ai.ui;

import android.view.View;

/**
 * Click listener that calls StopContinue on the player's Quavifen, or dismisses the dialog when
 * the player has none. A NullPointerException or IllegalStateException thrown along the way is
 * logged as a warning and the click ends there.
 */
public class StopContinueClickListener implements View.OnClickListener {
    public final QuavifenDialog dialog;
    public final QuavifenDialog player;

    public StopContinueClickListener(QuavifenDialog outer, QuavifenDialog dialog) {
        // The first argument is stored as player, the one whose Quavifen is checked, and the
        // second as the dialog that is dismissed.
        this.player = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // getQuavifen is read twice, so a value that becomes null between the check and the
            // call ends up in the NullPointerException handler.
            if (QuavifenDialog.getQuavifen(this.player) == null) {
                this.dialog.dismiss();
            } else {
                QuavifenDialog.getQuavifen(this.player).StopContinue();
            }
        } catch (NullPointerException npe) {
            AppLogger.logWarning(XorStringDecoder.decode(""), npe.getMessage());
        } catch (IllegalStateException e) {
            AppLogger.logWarning(FaceprintEngine.decodeString(""), XorStringDecoder.decode(""));
        }
    }
}
