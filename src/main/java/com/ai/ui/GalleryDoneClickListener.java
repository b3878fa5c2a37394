package com.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.data.welboard.IntReductionInfo;
import kr.co.bratavex.omb.nftf.docu.GalleryActivity;

public class GalleryDoneClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryDoneClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (GalleryActivity.getSelectedList(activity).size() == 0) {
            Toast.makeText(activity, PreferenceKeys.decodeString(""), Toast.LENGTH_SHORT).show();
        } else {
            AppLogger.logWarning(IntReductionInfo.xorDecodeString(""), GalleryActivity.getSelectedList(activity) + "");
            GalleryActivity.setSelectedPaths(activity, new String[GalleryActivity.getSelectedList(activity).size()]);

            for (int i = 0; i < GalleryActivity.getSelectedList(activity).size(); i++) {
                GalleryActivity.getSelectedPaths(activity)[i] = GalleryActivity.getSelectedList(activity).get(i);
            }
            Intent intent = new Intent();
            intent.putExtra(PreferenceKeys.decodeString(""), GalleryActivity.getSelectedPaths(activity));
            activity.setResult(Activity.RESULT_OK, intent);

            activity.finish();


        }
    }
}
