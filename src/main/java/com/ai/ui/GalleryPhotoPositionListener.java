package com.ai.ui;

import android.widget.Toast;

import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.nftf.docu.GalleryActivity;
import kr.co.bratavex.omb.nftf.docu.PhotoAdapter;

/**
 * 디바이스 이미지 항목 선택 처리
 */
public class GalleryPhotoPositionListener implements PositionListener {

    public final GalleryActivity activity;

    public GalleryPhotoPositionListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(PhotoViewHolder holder, int position) {
        SettingsItem item = PhotoAdapter.getItems(GalleryActivity.getAdapter(activity)).get(position);
        if (item.isEnabled()) {
            // 이미 선택한 사진 선택을 해제 한다.
            item.setEnabled(false);
            AppLog.logWarning(AsetInfo.xorDecodeString(""), item.getName());
            GalleryActivity.getSelectedNames(activity).remove(item.getName());
            activity.selectedCount--;
        } else {
            if (activity.selectedCount >= 5) {
                Toast.makeText(activity, SettingsItem.transformText((Object) ""), Toast.LENGTH_SHORT).show();
            } else {
                // 사진을 선택한다.
                item.setEnabled(true);
                AppLog.logWarning(AsetInfo.xorDecodeString(""), item.getName());
                GalleryActivity.getSelectedNames(activity).add(item.getName());
                activity.selectedCount++;
            }
        }

        // Item을 수정한다.
        PhotoAdapter.getItems(GalleryActivity.getAdapter(activity)).set(position, item);
        GalleryActivity.getAdapter(activity).notifyItemChanged(position);
    }


}
