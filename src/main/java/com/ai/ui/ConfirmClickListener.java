package com.ai.ui;

import android.view.View;

import java.util.ArrayList;

import kr.co.bratavex.omb.base.BaseActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final LoanDialog owner;

    public ConfirmClickListener(LoanDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!LoanDialog.isClickEnabled(owner)) {
            return;
        }

        LoanDialog.setClickEnabled(owner, false);

        owner.dismiss();

        AppConfig2.popupShowing = false;

        if (LoanDialog.callbackOf(owner) != null) {
            LoanDialog.callbackOf(owner).onResult((ArrayList) null);
        }

        ((BaseActivity) LoanDialog.contextOf(owner)).finishActivityAll();
    }
}
