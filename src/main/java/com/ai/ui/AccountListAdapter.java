package com.ai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mybanking.adapter.MyBankingAdapter;

/**
 * 나의 뱅킹 예금 탭 목록: 보유 계좌(AccountCard)마다 계좌 행(AccountViewHolder2)을 보인다.
 * 잔액 표시 여부와 행 클릭 리스너를 행에 넘기고, 행을 길게 누르면 끌기를 시작하며, 끌기를 놓으면 숨긴 버튼을 다시 보인다.
 */
public class AccountListAdapter extends MyBankingAdapter<BaseViewHolder> {

    public final Context context;
    public List<AccountCard> items;
    private boolean balanceVisible;
    private ReadyCallback fadeAction;
    private ItemClickListener6 emptyItemClickListener;
    private ItemDragListener dragListener;

    public AccountListAdapter(Context context, ArrayList<AccountCard> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public static Context getContext(AccountListAdapter adapter) {
        return adapter.context;
    }

    public static List<AccountCard> getAccounts(AccountListAdapter adapter) {
        return adapter.items;
    }

    public void setBalanceVisible(boolean visible) {
        balanceVisible = visible;
    }

    public void setFadeAction(ReadyCallback fadeAction) {
        this.fadeAction = fadeAction;
    }

    public void setEmptyItemClickListener(ItemClickListener6 listener) {
        emptyItemClickListener = listener;
    }

    public void setDragStartCallback(ItemDragListener listener) {
        dragListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybanking_banking, parent, false);
        return new AccountViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setBalanceVisible(balanceVisible);
        ((AccountViewHolder2) holder).setClickListener(emptyItemClickListener);
        holder.bindList(items);
        holder.bind(position, context);
        holder.itemView.setOnLongClickListener(v -> {
            if (dragListener == null) {
                return false;
            }
            dragListener.onStartDrag(holder);
            return true;
        });
    }

    @Override
    public void onDragFinished() {
        super.onDragFinished();
        if (fadeAction != null) {
            fadeAction.onReady();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
