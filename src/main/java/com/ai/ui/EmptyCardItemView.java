/*
 * Placeholder card holder with no content view, whose bind methods and setters all do nothing.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 아무 데이터도 바인딩하지 않는 빈 카드 ViewHolder.
 */
public class EmptyCardItemView extends CardItemBase {

    public EmptyCardItemView(View itemView) {
        super(itemView);
    }

    @Override
    public View getContentView() {
        // Returns null, so callers that read the content view must handle its absence.
        return null;
    }

    @Override
    public void bind(int position, Context context) {

    }

    @Override
    public void bindData(String companyName, String iconUrl, int list) {

    }

    @Override
    public void bindList(List<AccountCard> items) {

    }

    @Override
    public boolean isChecked() {
        // Always reports checked, and isActive always reports inactive, because the setters store
        // nothing that could change either answer.
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setChecked(boolean isChecked) {

    }
    @Override
    public void setActive(boolean isActive) {

    }

    @Override
    public void setEnabledFlag(boolean isEnabled) {

    }

    @Override
    public void setVisibleFlag(boolean isVisible) {

    }

}
