package com.ai.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.bratavex.omb.databinding.ItemMybankingCardsOpenBankingBinding;

/**
 * 나의 뱅킹 카드 탭의 다른 금융사(오픈뱅킹) 카드 행: 카드 이름과, 금액 표시 중이면 이용 금액을 보인다.
 * 행을 누르면 목록의 클릭 리스너에 알린다.
 */
public class OpenBankingViewHolder extends RecyclerView.ViewHolder {

    private final ItemMybankingCardsOpenBankingBinding binding;
    private List<CardItem> cards;
    private ItemClickListener6 listener;

    public OpenBankingViewHolder(View itemView) {
        super(itemView);
        binding = ItemMybankingCardsOpenBankingBinding.bind(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, getAdapterPosition());
            }
        });
    }

    public static ItemMybankingCardsOpenBankingBinding getBinding(OpenBankingViewHolder holder) {
        return holder.binding;
    }

    public static List<CardItem> getItems(OpenBankingViewHolder holder) {
        return holder.cards;
    }

    public void setListener(ItemClickListener6 listener) {
        this.listener = listener;
    }

    public void setCards(List<CardItem> cards) {
        this.cards = cards;
    }

    public void bind(int position, Context context, Boolean showAmount) {
        CardItem card = cards.get(position);
        binding.viewCardsName.setText(card.cardNumber + card.cardColor);
        // CardItem.fromHoldCard fills the month into openCardYn and the used amount into cardType
        binding.viewMonthsName.setText(card.openCardYn);
        if (Boolean.TRUE.equals(showAmount)) {
            binding.viewCardsNumber.setText(AppUtils2.styleLastCharacter(context, card.cardType));
            binding.viewCardsNumber.setVisibility(View.VISIBLE);
            binding.viewCardsNotNumber.setVisibility(View.GONE);
        } else {
            binding.viewCardsNumber.setVisibility(View.GONE);
            binding.viewCardsNotNumber.setVisibility(View.VISIBLE);
        }
    }
}
