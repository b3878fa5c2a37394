/*
 * Passes the answer to a rooting prompt to the intro view model: confirm posts true and cancel
 * posts false to isRootingOK. postValue delivers the value to observers on the main thread.
 */
package com.ai.ui;

import kr.co.bratavex.omb.view.intro.IntroViewModel;

public class RootCheckListener implements SimpleCallback {
    public final IntroViewModel model;

    public RootCheckListener(IntroViewModel m) {
        this.model = m;
    }

    @Override
    public void onConfirm() {
        model.isRootingOK.postValue(true);
    }

    @Override
    public void onCancel() {
        model.isRootingOK.postValue(false);
    }
}
