package com.ai.ui;

import android.view.View;

/**
 * 아이템 뷰에 위치 값에 따른 표시를 적용하는 바인더.
 */
public abstract class ItemBinder {

    /**
     * 오프셋 값에 따른 표시를 바인딩함.
     * 
     * @param shell 대상 뷰
     * @param referenceOffset 오프셋 값
     * @param mode_snap 모드 플래그
     */
    public abstract void bindItem(View shell, float referenceOffset, Boolean mode_snap);

    /**
     * 아이템 인덱스에 따른 표시를 바인딩함.
     * 
     * @param shell 대상 뷰
     * @param position 아이템 인덱스
     */
    public abstract void bindIndex(View shell, int position);
}
