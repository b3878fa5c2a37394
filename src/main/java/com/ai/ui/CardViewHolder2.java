package com.ai.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kr.co.bratavex.omb.R;

public class CardViewHolder2 extends CardItemBase {

    public CardViewHolder2(View itemView) {
        super(itemView);

        hideEmptyViews(itemView);
    }

    @Override
    public void bindList(List<AccountCard> items) {
    }


    @Override
    public void bind(int position, Context context) {
    }


    @Override
    public void setChecked(boolean checked) {

    }
    @Override
    public boolean isChecked(){return false;}

    @Override
    public void setActive(boolean active){

    }


    @Override
    public boolean isActive() {
        return false;
    }

    // Hides every leaf view except the shadow background, which gets the empty card image.
    private void hideEmptyViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                hideEmptyViews(viewGroup.getChildAt(i));
            }
            if (viewGroup.getChildCount() == 0) {

                view.setVisibility(View.GONE);
            }
        } else {

            if (view.getId() != View.NO_ID && view.getId()==R.id.bg_shadow_color) {
                view.setBackgroundResource(R.drawable.img_card_empty);

            } else {
                view.setVisibility(View.GONE);
            }


        }
    }

    public void setShadowBackground(boolean isShadow){

        View shadowView = itemView.findViewById(R.id.bg_shadow_color);
        if(isShadow){
            shadowView.setBackgroundResource(R.drawable.mybanking_default_card_bg);
        } else{
            shadowView.setBackgroundResource(R.drawable.img_card_empty);
        }


    }


    @Override
    public void setVisibleFlag(boolean visibal){
        if (visibal ){
            int defaultLeft = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_left);
            int defaultTop = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_top);
            int defaultRight = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_right);
            int defaultBottom =AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_bottom);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
            params.setMargins(defaultLeft, defaultTop, defaultRight, defaultBottom);
        }
    }
    @Override
    public void setEnabledFlag(boolean enabled) {
    }


    @Override
    public View getContentView() {return null;}

    @Override
    public void bindData(String first, String second, int position){
    }

}
