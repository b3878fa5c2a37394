/*
 * Long-click listener that calls the adapter's long-press listener with the holder only when three
 * checks pass. The callback must allow a transfer for the account at the stored position,
 * accountType must match the marker ignoring case, and transferFlag must not match it.
 */
package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LongPressTransferListener implements View.OnLongClickListener {
    public final AccountListAdapter owner;
    public final BaseViewHolder callback;
    /**
     * Captured at construction, so it indexes the adapter's list as it was when the listener was
     * created.
     */
    public final int position;
    public final String accountType;
    public final String transferFlag;
    public final RecyclerView.ViewHolder holder;
    public LongPressTransferListener(AccountListAdapter owner, BaseViewHolder callback, int position, String accountType, String transferFlag, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.callback = callback;
        this.position = position;
        this.accountType = accountType;
        this.transferFlag = transferFlag;
        this.holder = holder;
    }
    @Override
    public boolean onLongClick(View view) {
        if (((TransferChecker) callback).canTransfer(AccountListAdapter.getContext(owner), (AccountCard) AccountListAdapter.getAccounts(owner).get(position)) && "".equalsIgnoreCase(accountType) && !"".equalsIgnoreCase(transferFlag)) {
            AccountListAdapter.getLongPressListener(owner).onLongPress(holder);
        }
        // Always returns false, so the long click is never consumed, even after notifying.
        return false;
    }
}
