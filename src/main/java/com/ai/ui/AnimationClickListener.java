/*
 * Starts a rotation on the account card's waiting image when the card is tapped, then either
 * requests the balance or stops the rotation at once. The holder's isInquiryAvailable decides, for
 * this card's item, which of the two happens.
 */
package com.ai.ui;

import android.view.View;
import android.view.animation.RotateAnimation;

public class AnimationClickListener implements View.OnClickListener {
    public final AccountInquiryViewHolder owner;
    public final RotateAnimation animation;
    public final AccountCard item;

    public AnimationClickListener(AccountInquiryViewHolder viewHolder, RotateAnimation animation, AccountCard item) {
        this.owner = viewHolder;
        this.animation = animation;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The animation starts before the check so the image is already turning while
        // inquireBalance runs; when no inquiry follows, the else branch clears it straight away.
        AccountInquiryViewHolder.getBinding(this.owner).icAccount.icAccountContent.accountInqueryMoneyWaitImageView.startAnimation(this.animation);

        if (this.owner.isInquiryAvailable(this.owner.itemView.getContext(), this.item)) {
            AccountInquiryViewHolder.inquireBalance(this.owner, AccountInquiryViewHolder.getBinding(this.owner).icAccount.icAccountContent.accountInqueryMoneyWaitImageView, this.owner.getAdapterPosition());
        } else {
            AccountInquiryViewHolder.getBinding(this.owner).icAccount.icAccountContent.accountInqueryMoneyWaitImageView.clearAnimation();
        }
    }
}
