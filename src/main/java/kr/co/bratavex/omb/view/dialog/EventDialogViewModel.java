/*
 * Stores a flag that is true only when the display is wider than 1600 pixels, and exposes it
 * through a getter and a setter.
 */
package kr.co.bratavex.omb.view.dialog;

import android.content.Context;
import android.util.DisplayMetrics;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class EventDialogViewModel extends CommonViewModel {

    private Boolean isFold = false;

    public void checkFoldedDisplay(Context applicationContext) {
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        // When there are no display metrics, the flag stays false.
        if (dm == null) {
            this.isFold = false;
            return;
        }

        int widthPixels = dm.widthPixels;

        // The comparison is strict: a width of 1768 gives true, and exactly 1600 gives false.
        if (widthPixels > (1600)) {
            this.isFold = true;
        } else {
            this.isFold = false;
        }
    }

    public Boolean getIsFold() {
        return isFold;
    }

    public void setIsFold(Boolean fold) {
        isFold = fold;
    }
}
