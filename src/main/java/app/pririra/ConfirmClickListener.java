package app.pririra;

import android.content.DialogInterface;

import com.pririra.service.callquest.visualLink.VLWebView;

import java.io.File;

/** "Save" of the visual link's image dialog: downloads the pressed image. */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final VLWebView activity;

    public ConfirmClickListener(VLWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = VLWebView.getLinkUrl(activity);
        if (!StringUtils.isEmpty(url)) {
            new DownloadTask(activity).execute(url, new File(url).getName());
        }
        dialog.dismiss();
    }
}
