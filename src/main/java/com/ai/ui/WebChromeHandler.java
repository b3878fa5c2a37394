package com.ai.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.view.web.WebExtActivity;

public class WebChromeHandler extends WebChromeClient {
    public final WebExtActivity activity;

    private WebChromeHandler(WebExtActivity activity) { this.activity = activity; }

    public WebChromeHandler(WebExtActivity activity, ActivityCloseListener activityCloseListener) {
        this(activity);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppLogger.logInfo(MileageInfo.decodeString(""));
        AppLogger.logInfo(XorStringDecoder.decode("") + Build.VERSION.SDK_INT + MileageInfo.decodeString(""));

        if (WebExtActivity.filePathCallback != null) {
            WebExtActivity.filePathCallback.onReceiveValue(null);
        }
        WebExtActivity.filePathCallback = filePathCallback;
        TedPermission.with(activity)
                .setPermissionListener(new PermissionCallback(this))
                .setDeniedMessage(activity.getString(R.string.permission_denied_message))
                .setPermissions(XorStringDecoder.decode(""))
                .check();

        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        DialogUtil.showAlert(activity, message, (which, dialog) -> {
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
        DialogUtil.showConfirm(activity, message, (which, dialog) -> {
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
        if (!TextUtil.hasPermission(activity, XorStringDecoder.decode(""))) {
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
                if (Build.VERSION.SDK_INT >= 30) {
                    photoFile = createCacheFile();
                } else {
                    photoFile = createPictureFile();
                }

                takePictureIntent.putExtra(XorStringDecoder.decode(""), WebExtActivity.cameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                AppLogger.logInfo(MileageInfo.decodeString(""));
            }

            if (photoFile != null) {
                WebExtActivity.cameraPhotoPath = XorStringDecoder.decode("") + photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri photoURI = FileProvider.getUriForFile(WebExtActivity.contextOf(activity), activity.getPackageName(), photoFile);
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
        activity.startActivityForResult(chooserIntent, 0x5000);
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
        File cacheDirectory = new File(activity.getCacheDir(), imageFileName);
        return cacheDirectory;
    }

    public static void startFileChooser(WebChromeHandler webChromeClient) {
        webChromeClient.launchFileChooser();
    }
}
