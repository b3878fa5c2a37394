/*
 * Opens a page for whichever of its two sources it was built with; a null item selects the
 * message-row form.
 */
package com.ai.ui;

import android.view.View;

import com.ai.obf.LinkHelper;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

/** A card's product tooltip (CardViewHolder), or a product message row (ProductMsgViewHolder): opens its page. */
public class ProductClickListener implements View.OnClickListener {
    public final CardViewHolder holder;
    public final CardItem item;
    public final int position;

    public ProductClickListener(CardViewHolder cardViewHolder, CardItem cardItem) {
        this.holder = cardViewHolder;
        this.item = cardItem;
        this.position = -1;
    }

    public ProductClickListener(ProductMsgViewHolder msgViewHolder, int position) {
        this.holder = null;
        this.item = null;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            // The index is fixed at construction, but the shared list is read on each click, so
            // the list must still hold an entry at that index. Its actUrl is URL-decoded, unlike
            // cardUrl below.
            LinkHelper.openLink(v.getContext(), AppUtils.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getActUrl()));
            return;
        }
        CardViewHolder.startWebPage(holder, item.cardUrl);
    }
}
