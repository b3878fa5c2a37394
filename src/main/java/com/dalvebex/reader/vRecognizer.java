package com.dalvebex.reader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dalvebex.idcr.AndroidConfig;
import com.dalvebex.idcr.IDCRParallelScanner;
import com.dalvebex.idcr.ScannerController;
import com.dalvebex.idcr.data.Rect;
import com.dalvebex.idcr.data.RequestTask;
import com.dalvebex.idcr.data.ScanConfig;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.IDCRScanResult;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.reader.callback.RecognizerCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The reader's camera view: a preview of the camera with the app's overlay on top. While started
 * it takes a frame from the preview every FRAME_INTERVAL_MS, scans it with the IDCR scanner of
 * the configured type (ScannerController) and reports guidance messages, and the result once
 * idVerificationCnt frames in a row read the same fields inside the guide frame. Without a
 * result within the COMPLETE_TIME_OUT of jsonThresholdInfo (seconds) it reports IDMSG006 and stops,
 * unless timeoutDisabled is set.
 */
public class vRecognizer extends FrameLayout implements TextureView.SurfaceTextureListener {
    static final long FRAME_INTERVAL_MS = 100;
    private final RecognizerCode.CameraFacingEnum facing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::scanFrame;
    private TextureView preview;
    private RectViewLayer overlay;
    private AndroidConfig config;
    private RecognizerCallback callback;
    private Camera camera;
    private boolean running;
    private long startTime;
    private long completeTimeoutMs = 60_000;
    private String lastRead;
    private int sameReads;

    public vRecognizer(Activity activity, RecognizerCode.CameraFacingEnum facing) {
        super(activity);
        this.facing = facing;
    }

    public void setRecognizerCallback(RecognizerCallback callback) {
        this.callback = callback;
    }

    public void initView(Activity activity, AndroidConfig config, RectViewLayer overlay) {
        this.config = config;
        this.overlay = overlay;
        preview = new TextureView(activity);
        preview.setSurfaceTextureListener(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            completeTimeoutMs = new JSONObject(config.jsonThresholdInfo).optLong("COMPLETE_TIME_OUT", 60) * 1000;
        } catch (JSONException | NullPointerException e) {
            completeTimeoutMs = 60_000;
        }
    }

    /** true lets the preview fill the view; false keeps it at 3:4 from the top. */
    public void configFullScreen(boolean fullScreen) {
        post(() -> {
            LayoutParams p = (LayoutParams) preview.getLayoutParams();
            p.height = fullScreen ? LayoutParams.MATCH_PARENT : getWidth() * 4 / 3;
            preview.setLayoutParams(p);
        });
    }

    /** Places the guide frame's centre (shares of the view) and size; frameType 1 marks a card's back. */
    public void configGuideLayer(float centerX, float centerY, float scale, int frameType) {
        overlay.configGuide(centerX, centerY, scale, frameType);
    }

    /** Makes the scanner ready (registering it on first use) and opens the camera once it can show. */
    public boolean resume() throws NotInitializedException, UnavailableException {
        if (!ScannerController.getRegisteredScannerTypes().contains(config.scannerType)) {
            IDCRParallelScanner.IDCREngineConfig engineConfig = new IDCRParallelScanner.IDCREngineConfig();
            engineConfig.setScannerType(config.scannerType);
            ScannerController.registerScanner(config.scannerType, engineConfig);
        }
        if (preview.isAvailable()) openCamera(preview.getSurfaceTexture());
        return ScannerController.getNumberOfValidEngine(config.scannerType) > 0;
    }

    public void startRecognizer() {
        running = true;
        startTime = System.currentTimeMillis();
        overlay.setScanning(true);
        handler.removeCallbacks(frameTask);
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    public void stopRecognizer() {
        running = false;
        overlay.setScanning(false);
        handler.removeCallbacks(frameTask);
    }

    /** Releases the camera. */
    public void pause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void clearAllData() {
        lastRead = null;
        sameReads = 0;
    }

    /** Stops scanning for good: the camera and the scanner's engines are released. */
    public void endScan() {
        stopRecognizer();
        pause();
        ScannerController.unregisterScanner(config.scannerType);
    }

    private void openCamera(SurfaceTexture texture) {
        if (camera != null) return;
        int want = facing == RecognizerCode.CameraFacingEnum.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == want) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewTexture(texture);
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    message(RecognizerCode.MessageCode.IDMSG007);
                    pause();
                }
                return;
            }
        }
    }

    private void scanFrame() {
        if (!running) return;
        if (!config.timeoutDisabled && System.currentTimeMillis() - startTime > completeTimeoutMs) {
            stopRecognizer();
            message(RecognizerCode.MessageCode.IDMSG006);
            return;
        }
        Bitmap frame = preview.getBitmap();
        if (frame != null) read(frame);
        if (running) handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    private void read(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        ScanConfig scanConfig = new ScanConfig();
        scanConfig.applyMask = config.applyMask;
        IDCRScanResult r = ScannerController.scan(config.scannerType, new RequestTask(pixels, w, h, scanConfig));
        if (r == null) {
            stopRecognizer();
            message(RecognizerCode.MessageCode.IDMSG007);
            return;
        }
        if (r.getCode() == ResultCode.NOT_DETECTED) {
            message(RecognizerCode.MessageCode.IDMSG001);
            return;
        } else if (r.getCode() != ResultCode.OK) {
            message(RecognizerCode.MessageCode.IDMSG002);
            return;
        }
        if (!insideGuide(r.cardRect, w, h)) {
            message(RecognizerCode.MessageCode.IDMSG003);
            return;
        }
        String read = r.idType + "|" + r.name + "|" + r.rrn + "|" + r.issueDate + "|" + r.licenseNumber;
        if (read.equals(lastRead)) {
            sameReads++;
        } else {
            if (lastRead != null) message(RecognizerCode.MessageCode.IDMSG005);
            lastRead = read;
            sameReads = 1;
        }
        if (sameReads < Math.max(1, config.idVerificationCnt)) {
            message(RecognizerCode.MessageCode.IDMSG004);
            return;
        }
        stopRecognizer();
        message(RecognizerCode.MessageCode.IDMSG008);
        if (callback != null) callback.onResult(buildResult(frame, r));
    }

    /** Whether every edge of the card, shown in this view, lies within the distance limit of the guide's. */
    private boolean insideGuide(Rect card, int frameWidth, int frameHeight) {
        android.graphics.Rect guide = overlay.getGuideRect();
        if (guide.isEmpty() || config.guide_rect_distance_limit <= 0) return true;
        float sx = (float) getWidth() / frameWidth, sy = (float) getHeight() / frameHeight;
        float limit = config.guide_rect_distance_limit * getWidth();
        return Math.abs(card.left * sx - guide.left) <= limit && Math.abs(card.right * sx - guide.right) <= limit
                && Math.abs(card.top * sy - guide.top) <= limit && Math.abs(card.bottom * sy - guide.bottom) <= limit;
    }

    private vRecognizerResult buildResult(Bitmap frame, IDCRScanResult r) {
        vRecognizerResult result = new vRecognizerResult();
        result.idType = r.idType;
        result.name = r.name;
        result.rrn = r.rrn;
        result.issueDate = r.issueDate;
        result.dln = r.licenseNumber;
        result.complete = true;
        result.scannerName = config.scannerType.getScannerName();
        result.elapsedMillis = System.currentTimeMillis() - startTime;
        Bitmap masked = frame.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(masked);
        Paint black = new Paint();
        black.setColor(0xFF000000);
        for (Rect m : r.maskRects) {
            result.fullFrameMasks.add(m);
            canvas.drawRect(m.left, m.top, m.right, m.bottom, black);
        }
        int mx = (int) (r.cardRect.width() * config.extendRatio / 2), my = (int) (r.cardRect.height() * config.extendRatio / 2);
        int l = Math.max(0, r.cardRect.left - mx), t = Math.max(0, r.cardRect.top - my);
        int cw = Math.min(frame.getWidth(), r.cardRect.right + mx) - l, ch = Math.min(frame.getHeight(), r.cardRect.bottom + my) - t;
        result.cropImageData = Bitmap.createScaledBitmap(Bitmap.createBitmap(frame, l, t, cw, ch), config.cropWidth, config.cropHeight, true);
        result.maskedCropImageData = Bitmap.createScaledBitmap(Bitmap.createBitmap(masked, l, t, cw, ch), config.cropWidth, config.cropHeight, true);
        result.maskedFullFrameImageData = config.applyMask ? masked : null;
        result.photoData = Bitmap.createBitmap(frame, r.photoRect.left, r.photoRect.top, r.photoRect.width(), r.photoRect.height());
        return result;
    }

    private void message(RecognizerCode.MessageCode code) {
        if (callback != null) callback.onMessage(code);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        pause();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
