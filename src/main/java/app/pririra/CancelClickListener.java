package app.pririra;

import android.content.DialogInterface;

import com.pririra.service.callquest.visualLink.VLWebView;

/** "Cancel" of the visual link's image dialog. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    private final VLWebView activity;

    public CancelClickListener(VLWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VLWebView.setLinkUrl(activity, null);
        dialog.dismiss();
    }
}
