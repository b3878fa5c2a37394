/*
 * Click listener for an installment row. It starts the wait-icon rotation and asks the holder to
 * request an inquiry. If the request is accepted, it starts the inquiry for the holder's current
 * adapter position. Otherwise it clears the rotation.
 */
package com.ai.ui;

import android.view.View;
import android.view.animation.RotateAnimation;

public class InstallmentClickListener implements View.OnClickListener {
    public final AccountViewHolder owner;
    public final RotateAnimation animation;
    public final AccountCard item;
    public InstallmentClickListener(AccountViewHolder owner, RotateAnimation animation, AccountCard item) {
        this.owner = owner;
        this.animation = animation;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        AccountViewHolder.getBinding(owner).icInstallmentContent.accountInqueryWaitImageView.startAnimation(animation);
        // The animation starts before the request, so a refused request must stop it again.
        if (owner.requestInquiry(owner.itemView.getContext(), item)) {
            AccountViewHolder.startInquiry(owner, AccountViewHolder.getBinding(owner).icInstallmentContent.accountInqueryWaitImageView, owner.getAdapterPosition());
        } else {
            AccountViewHolder.getBinding(owner).icInstallmentContent.accountInqueryWaitImageView.clearAnimation();
        }
    }
}
