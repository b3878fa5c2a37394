/*
 * Starts dragging a list item through the ItemTouchHelper and, at the same time, fades the
 * fragment's MyData home button from 1 to 0 over 200 ms. A DragFadeListener that is given this
 * callback is attached to the fade animation.
 */
package com.ai.ui;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.data.bridge.SMSReceiveData;

/** Starts item dragging and fades out the MyData home button. */
public class DragStartCallback implements ItemDragListener {

    public final MyBankingFragment binding;
    public final ItemTouchHelper itemTouchHelper;

    public DragStartCallback(MyBankingFragment binding, ItemTouchHelper itemTouchHelper) {
        this.binding = binding;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the holder to the touch helper, which then moves it until the user releases it.
        itemTouchHelper.startDrag(viewHolder);
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.binding.ibMydataHome, SMSReceiveData.decodeXorString(""), 1F, 0F);
        anim.setDuration(200L);
        anim.start();
        anim.addListener(new DragFadeListener(this));
    }
}
