package kr.co.bratavex.omb.nftf.docu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ai.obf.BitmapItem;
import com.ai.ui.CameraBackClickListener;
import com.ai.ui.CameraHost;
import com.ai.ui.CameraRetryClickListener;
import com.ai.ui.CameraViewsAdder;
import com.ai.ui.LayoutMeasureTask;
import com.ai.ui.ObjectRegistry;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.nftf.docu.wiget.ResizeImageView;

/**
 * The document camera (the web page's capture, SignHost.startCameraCapture): the device camera
 * takes a photo of the document, which shows here in the photo area, sized once the area is
 * measured. Back ends the screen cancelled, retry takes the photo again, OK ends it with the
 * photo for the page.
 */
public class CameraResultActivity extends BaseActivity {
    /** What a photo row shows. */
    public enum Content { DEFAULT }

    private final List<View> cameraViews = new ArrayList<>();
    private RelativeLayout photoLayout;
    private int layoutWidth;
    private int layoutHeight;
    private Bitmap photo;
    final ActivityResultLauncher<Void> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::showPhoto);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_result);
        photoLayout = findViewById(R.id.camera_result_layout);
        findViewById(R.id.camera_result_back).setOnClickListener(new CameraBackClickListener(this));
        findViewById(R.id.camera_result_retry).setOnClickListener(new CameraRetryClickListener(this));
        findViewById(R.id.camera_result_ok).setOnClickListener(v -> done());
        retry();
    }

    public void goBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void retry() {
        cameraLauncher.launch(null);
    }

    private void showPhoto(Bitmap bitmap) {
        if (bitmap == null) {
            if (photo == null) goBack();
            return;
        }
        photo = bitmap;
        cameraViews.clear();
        photoLayout.removeAllViews();
        cameraViews.add(new ResizeImageView(this, new BitmapItem(bitmap), null, "", 0f, 0, Content.DEFAULT, (ResizeImageView.OnDeleteCallback) null, false));
        photoLayout.post(new LayoutMeasureTask(this, photoLayout));
        photoLayout.post(new CameraViewsAdder(new CameraHost(this, photoLayout)));
    }

    /** Gives each photo row the measured size of the photo area. */
    void applyLayoutSize() {
        for (View view : cameraViews) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight));
        }
    }

    /** Hands the photo (JPEG bytes, through ObjectRegistry) back to the page that asked for it. */
    private void done() {
        if (photo == null) {
            retry();
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        setResult(RESULT_OK, new Intent().putExtra("", ObjectRegistry.register(jpeg.toByteArray())));
        finish();
    }

    public static List<View> getCameraViews(CameraResultActivity activity) {
        return activity.cameraViews;
    }

    public static int getLayoutWidth(CameraResultActivity activity) {
        return activity.layoutWidth;
    }

    public static void setLayoutWidth(CameraResultActivity activity, int width) {
        activity.layoutWidth = width;
    }

    public static void setLayoutHeight(CameraResultActivity activity, int height) {
        activity.layoutHeight = height;
    }

    public static void applyLayoutSize(CameraResultActivity activity) {
        activity.applyLayoutSize();
    }
}
