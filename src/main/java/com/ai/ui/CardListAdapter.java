/*
 * Shows a mixed list in a RecyclerView, choosing one of five row kinds from each item's card name.
 * getItemViewType maps the name to a type, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then hands the holder the whole item list, the position and the
 * context; card rows also get the click listener and the edit flag. The adapter also implements
 * the click interface itself and forwards clicks to whatever listener was set.
 */
package com.ai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.data.bridge.SMSReceiveData;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener6 {
    private Context context;
    /**
     * Replaced by the constructor and by setItems. The adapter keeps the caller's list itself
     * rather than a copy, so outside changes show after the next refresh.
     */
    private List<CardItem> items = new ArrayList();
    private static int VIEW_TYPE_MSG = 111;
    private static int VIEW_TYPE_CARD = 1;
    private static int VIEW_TYPE_CARDS_MENU = 0;
    private static int VIEW_TYPE_CARDS_MENU_ALT = 2;
    private static int VIEW_TYPE_OPEN_BANKING = 3;

    public ItemClickListener6 itemClickListener;
    private boolean editable = false;

    public CardListAdapter(Context context, List<CardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Names are tested in order and the first match wins. The literal msg picks the message
        // row, and any name that matches none of the tests is drawn as an ordinary card.
        if ("msg".equals(items.get(position).getCardName())) {
            return VIEW_TYPE_MSG;
        } else if (SMSReceiveData.decodeXorString("").equals(items.get(position).getCardName())) {
            return VIEW_TYPE_CARDS_MENU;
        } else if (LiveImageResBody.decodeString("").equals(items.get(position).getCardName())) {
            return VIEW_TYPE_CARD;
        } else if (SMSReceiveData.decodeXorString("").equals(items.get(position).getCardName())) {
            return VIEW_TYPE_CARDS_MENU_ALT;
        } else if (LiveImageResBody.decodeString("").equals(items.get(position).getCardName())) {
            return VIEW_TYPE_OPEN_BANKING;
        } else {
            return VIEW_TYPE_CARD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CARDS_MENU) { // 상단 카드메뉴
            View viewCardsMenu = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mybanking_cards_menu, parent, false);
            return new CardsMenuViewHolder(viewCardsMenu);
        } else if (viewType == VIEW_TYPE_CARD) { // 일반 카드
            View viewMybankingCards = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mybanking_cards, parent, false);
            return new CardViewHolder(viewMybankingCards);

        } else if (viewType == VIEW_TYPE_CARDS_MENU_ALT) { // 상단 카드메뉴
            // Uses the same layout and holder as the top menu; only the binding differs, calling
            // showCardsMenu instead of showCardsSummary.
            View viewCardsMenu = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mybanking_cards_menu, parent, false);
            return new CardsMenuViewHolder(viewCardsMenu);

        } else if (viewType == VIEW_TYPE_OPEN_BANKING) { // 오픈뱅킹
            View viewOpenBanking = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mybanking_cards_open_banking, parent, false);
            return new OpenBankingViewHolder(viewOpenBanking);

        } else if (viewType == VIEW_TYPE_MSG) { // 메시지
            View viewMsg = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mybanking_product_msg, parent, false);
            return new ProductMsgViewHolder(viewMsg);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == VIEW_TYPE_MSG) {
            ProductMsgViewHolder viewHolderMsg = (ProductMsgViewHolder) viewHolder;
            viewHolderMsg.bindItem(position, this.context);

        } else if (viewHolder.getItemViewType() == VIEW_TYPE_CARDS_MENU) {
            CardsMenuViewHolder viewHolderCardsMenu = (CardsMenuViewHolder) viewHolder;
            viewHolderCardsMenu.setItems(items);
            viewHolderCardsMenu.showCardsSummary(position, this.context);

        } else if (viewHolder.getItemViewType() == VIEW_TYPE_CARD) {
            CardViewHolder viewHolderCard = (CardViewHolder) viewHolder;
            viewHolderCard.setListener(itemClickListener);
            viewHolderCard.setCards(items);
            viewHolderCard.bind(position, this.context, getEditable());

        } else if (viewHolder.getItemViewType() == VIEW_TYPE_CARDS_MENU_ALT) {
            CardsMenuViewHolder viewHolderCardsMenu = (CardsMenuViewHolder) viewHolder;
            viewHolderCardsMenu.setItems(items);
            viewHolderCardsMenu.showCardsMenu(position, this.context, true);

        }  else if (viewHolder.getItemViewType() == VIEW_TYPE_OPEN_BANKING) {
            OpenBankingViewHolder viewHolderOpenBanking = (OpenBankingViewHolder) viewHolder;
            viewHolderOpenBanking.setListener(itemClickListener);
            viewHolderOpenBanking.setCards(items);
            viewHolderOpenBanking.bind(position, this.context, getEditable());

        }
    }

    public boolean getEditable() {
        return editable;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public void setItems(ArrayList<CardItem> items) {
        this.items = items;  // 리스트 전체를 새 리스트로 변경
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void addItem(CardItem item) {
        // Does not notify the RecyclerView, so the caller must call a notify method for the new
        // row to appear.
        this.items.add(item);
    }

    public void setItemAt(int position, CardItem item) {
        // Also leaves notification to the caller. The position must lie within the current list,
        // or set throws.
        this.items.set(position, item);
    }

    public CardItem getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(ItemClickListener6 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewHolder, view, position);
        }
    }

    public void setEditable(boolean editable) {
        // Only stores the flag. Rows already on screen keep the old value until they are rebound,
        // for example after notifyDataSetChanged.
        this.editable = editable;
    }
}
