package kr.co.bratavex.omb.view.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ai.ui.PermissionCallback;
import com.ai.ui.PermissionDenyListener;
import com.ai.ui.PermissionRequestClickListener;
import com.ai.ui.XorStringDecoder;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

public class WebExtChromeClient extends WebChromeClient {
    public final WebExtActivity activity;

    public WebExtChromeClient(WebExtActivity activity) { this.activity = activity; }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppLogger.logInfo(MileageInfo.decodeString(""));
        AppLogger.logInfo(XorStringDecoder.decode("") + Build.VERSION.SDK_INT + MileageInfo.decodeString(""));

        if (WebExtActivity.filePathCallbacks != null) {
            WebExtActivity.filePathCallbacks.onReceiveValue(null);
        }
        WebExtActivity.filePathCallbacks = filePathCallback;
        TedPermission.with(activity)
                .setPermissionListener(new PermissionCallback(this))
                .setDeniedMessage(activity.getString(R.string.permission_denied_message))
                .setPermissions(XorStringDecoder.decode(""))
                .check();

        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialogHelper.showAlert(activity, message, (which, dialog) -> {
            if(which == 0) {
                result.confirm();
            } else {
                result.cancel();
            }
        });

        if(activity.isFinishing()){
            result.cancel();
        }

        return true;
    }
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialogHelper.showConfirm(activity, message, (which, dialog) -> {
            if(which == 0) {
                result.confirm();
            } else {
                result.cancel();
            }
        });

        if(activity.isFinishing()){
            result.cancel();
        }

        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (ContextCompat.checkSelfPermission(activity, XorStringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(activity)
                    .setTitle(MileageInfo.decodeString(""))
                    .setMessage(request.getOrigin() + XorStringDecoder.decode(""))
                    .setPositiveButton(MileageInfo.decodeString(""), new PermissionRequestClickListener(this, request))
                    .setNegativeButton(XorStringDecoder.decode(""), new PermissionDenyListener(this, request))
                    .create()
                    .show();
        } else {
            String[] resources = request.getResources();
            for(String res : resources) {
                if (res.equals(MileageInfo.decodeString(""))) {
                    request.grant(new String[]{XorStringDecoder.decode("")});
                }
            }
        }
    }

    private void launchFileChooser() {
        Intent takePictureIntent = new Intent(MileageInfo.decodeString(""));
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    photoFile = createCacheFile();
                } else {
                    photoFile = createPictureFile();
                }

                takePictureIntent.putExtra(XorStringDecoder.decode(""), WebExtActivity.fallbackUrl);
            } catch (IOException ex) {
                // Error occurred while creating the File
                AppLogger.logInfo(MileageInfo.decodeString(""));
            }

            if (photoFile != null) {
                WebExtActivity.fallbackUrl = XorStringDecoder.decode("") + photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName(), photoFile);
                    takePictureIntent.putExtra(MileageInfo.decodeString(""), photoURI);
                } else {
                    takePictureIntent.putExtra(XorStringDecoder.decode(""), Uri.fromFile(photoFile));
                }
            } else {
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(MileageInfo.decodeString(""));
        contentSelectionIntent.addCategory(XorStringDecoder.decode(""));
        contentSelectionIntent.setType("");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(MileageInfo.decodeString(""));
        chooserIntent.putExtra(XorStringDecoder.decode(""), contentSelectionIntent);
        chooserIntent.putExtra(MileageInfo.decodeString(""), XorStringDecoder.decode(""));
        chooserIntent.putExtra(MileageInfo.decodeString(""), intentArray);
        activity.startActivityForResult(chooserIntent, WebExtActivity.FILE_CHOOSER_REQUEST_CODE);
    }

    private File createPictureFile() throws IOException {
        String timeStamp = new SimpleDateFormat(XorStringDecoder.decode("")).format(new Date());
        String imageFileName = MileageInfo.decodeString("") + timeStamp + "";
        File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, XorStringDecoder.decode(""), pictureDirectory);
    }

    private File createCacheFile(){
        String timeStamp = new SimpleDateFormat(MileageInfo.decodeString("")).format(new Date());
        String imageFileName = XorStringDecoder.decode("") + timeStamp + MileageInfo.decodeString("");
        return new File(activity.getCacheDir(), imageFileName);
    }

    public static void startFileChooser(WebExtChromeClient webChromeClient) {
        webChromeClient.launchFileChooser();
    }
}
